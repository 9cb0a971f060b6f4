/*
 * Wraps an optional regex configuration for a slot type and is created through a Builder-based
 * invoke or copy. Equality and hashing follow the nested SlotTypeRegexConfiguration value.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class SlotTypeConfiguration private constructor(builder: Builder) {
  /**
   * When this is unset, toString prints regexConfiguration=null.
   */
  public val regexConfiguration: SlotTypeRegexConfiguration? = builder.regexConfiguration

  override fun toString(): String = buildString {
    append("SlotTypeConfiguration(")
    append("regexConfiguration=$regexConfiguration)")
  }

  override fun hashCode(): Int {
    // Equals the nested value's hash, which is in turn its pattern's hash, or 0 when either is
    // null.
    var result = regexConfiguration?.hashCode() ?: 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SlotTypeConfiguration

    if (regexConfiguration != other.regexConfiguration) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SlotTypeConfiguration = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SlotTypeConfiguration =
        Builder().apply(block).build()
  }

  public class Builder {
    public var regexConfiguration: SlotTypeRegexConfiguration? = null

    public constructor()

    /**
     * This constructor is internal but marked PublishedApi because the public inline copy must
     * call it.
     */
    @PublishedApi
    internal constructor(x: SlotTypeConfiguration) : this() {
      this.regexConfiguration = x.regexConfiguration
    }

    @PublishedApi
    internal fun build(): SlotTypeConfiguration = SlotTypeConfiguration(this)
  }
}
