/*
 * Response with no fields: every instance equals any other of this class, hashCode is the class's
 * hash so equal instances agree, and toString is fixed.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class DeleteBotVersionResponse private constructor(builder: Builder) {
  override fun toString(): String = "DeleteBotVersionResponse()"

  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  /**
   * copy runs block on an empty Builder, so the result always equals this.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteBotVersionResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteBotVersionResponse =
        Builder().apply(block).build()
  }

  public class Builder {
    public constructor()

    @PublishedApi
    internal constructor(x: DeleteBotVersionResponse) : this()

    @PublishedApi
    internal fun build(): DeleteBotVersionResponse = DeleteBotVersionResponse(this)
  }
}
