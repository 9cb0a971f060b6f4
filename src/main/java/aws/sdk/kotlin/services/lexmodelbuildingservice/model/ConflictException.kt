/*
 * Exception holding only an optional message, which its internal Builder hands to
 * LexModelBuildingException.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class ConflictException private constructor(builder: Builder) : LexModelBuildingException(builder.message) {
  public class Builder {
    public var message: String? = null

    internal fun build(): ConflictException = ConflictException(this)
  }
}
