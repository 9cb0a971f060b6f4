/*
 * Immutable pair of an optional CodeHook and an optional FulfillmentActivityType, created through
 * Builder by invoke or copy.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class FulfillmentActivity private constructor(builder: Builder) {
  public val codeHook: CodeHook? = builder.codeHook

  public val type: FulfillmentActivityType? = builder.type

  override fun toString(): String = buildString {
    append("FulfillmentActivity(")
    append("codeHook=$codeHook,")
    append("type=$type)")
  }

  /**
   * Computes 31*hash(codeHook)+hash(type), a null adding 0; on the JVM the enum contributes its
   * identity-based hashCode, which can differ between runs.
   */
  override fun hashCode(): Int {
    var result = codeHook?.hashCode() ?: 0
    result = 31 * result + (type?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as FulfillmentActivity

    // type compares by enum identity, and codeHook compares by CodeHook.equals.
    if (codeHook != other.codeHook) return false
    if (type != other.type) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FulfillmentActivity = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): FulfillmentActivity =
        Builder().apply(block).build()
  }

  public class Builder {
    public var codeHook: CodeHook? = null

    public var type: FulfillmentActivityType? = null

    public constructor()

    @PublishedApi
    internal constructor(x: FulfillmentActivity) : this() {
      this.codeHook = x.codeHook
      this.type = x.type
    }

    @PublishedApi
    internal fun build(): FulfillmentActivity = FulfillmentActivity(this)
  }
}
