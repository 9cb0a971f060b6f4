/*
 * A LexModelBuildingException subtype carrying an example reference and its reference type. Its
 * Builder's build is internal, so only this module constructs it.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class ResourceInUseException private constructor(builder: Builder) : LexModelBuildingException() {
  public val exampleReference: ResourceReference? = builder.exampleReference

  public val referenceType: ReferenceType? = builder.referenceType

  public class Builder {
    public var exampleReference: ResourceReference? = null

    public var referenceType: ReferenceType? = null

    internal fun build(): ResourceInUseException = ResourceInUseException(this)
  }
}
