/*
 * Wraps a single nullable default value string behind the same Builder pattern as the other
 * models. invoke or copy runs a block on a Builder, and build hands that Builder to the private
 * constructor.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class SlotDefaultValue private constructor(builder: Builder) {
  public val defaultValue: String? = builder.defaultValue

  override fun toString(): String = buildString {
    append("SlotDefaultValue(")
    append("defaultValue=$defaultValue)")
  }

  /**
   * With only one field, the hash is that string's hash, or 0 when it is null.
   */
  override fun hashCode(): Int {
    var result = defaultValue?.hashCode() ?: 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // After the exact class check, the single field decides equality, so two instances with null
    // defaultValue are equal.
    if (other == null || this::class != other::class) return false

    other as SlotDefaultValue

    if (defaultValue != other.defaultValue) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SlotDefaultValue = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SlotDefaultValue =
        Builder().apply(block).build()
  }

  public class Builder {
    public var defaultValue: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: SlotDefaultValue) : this() {
      this.defaultValue = x.defaultValue
    }

    @PublishedApi
    internal fun build(): SlotDefaultValue = SlotDefaultValue(this)
  }
}
