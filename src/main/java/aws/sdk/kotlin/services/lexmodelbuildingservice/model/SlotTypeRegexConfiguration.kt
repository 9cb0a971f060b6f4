/*
 * Carries one optional pattern string inside a value object that offers Builder-based
 * construction, copy, and value equality on that string.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class SlotTypeRegexConfiguration private constructor(builder: Builder) {
  /**
   * Held as plain text; nothing here compiles it or checks it as a regular expression.
   */
  public val pattern: String? = builder.pattern

  override fun toString(): String = buildString {
    append("SlotTypeRegexConfiguration(")
    append("pattern=$pattern)")
  }

  override fun hashCode(): Int {
    var result = pattern?.hashCode() ?: 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class check keeps equals symmetric, and two instances with null patterns are
    // equal.
    if (other == null || this::class != other::class) return false

    other as SlotTypeRegexConfiguration

    if (pattern != other.pattern) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SlotTypeRegexConfiguration = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SlotTypeRegexConfiguration =
        Builder().apply(block).build()
  }

  public class Builder {
    public var pattern: String? = null

    public constructor()

    /**
     * Backs the inline copy, which is why it is marked PublishedApi.
     */
    @PublishedApi
    internal constructor(x: SlotTypeRegexConfiguration) : this() {
      this.pattern = x.pattern
    }

    @PublishedApi
    internal fun build(): SlotTypeRegexConfiguration = SlotTypeRegexConfiguration(this)
  }
}
