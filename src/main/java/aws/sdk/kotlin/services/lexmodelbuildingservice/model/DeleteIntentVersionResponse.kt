/*
 * Carries no data: all instances are equal to one another, share the class's hash code and print
 * the same fixed text.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class DeleteIntentVersionResponse private constructor(builder: Builder) {
  override fun toString(): String = "DeleteIntentVersionResponse()"

  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  /**
   * The block can set nothing, since Builder has no properties; copy still yields a new, equal
   * instance.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteIntentVersionResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteIntentVersionResponse =
        Builder().apply(block).build()
  }

  public class Builder {
    public constructor()

    @PublishedApi
    internal constructor(x: DeleteIntentVersionResponse) : this()

    @PublishedApi
    internal fun build(): DeleteIntentVersionResponse = DeleteIntentVersionResponse(this)
  }
}
