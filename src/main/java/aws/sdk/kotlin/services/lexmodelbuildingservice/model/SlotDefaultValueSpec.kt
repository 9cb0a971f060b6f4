/*
 * Holds an ordered list of SlotDefaultValue entries, built and copied through a nested Builder.
 * Equality and hashing delegate to the list, so the order matters and so does each element's own
 * equals.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class SlotDefaultValueSpec private constructor(builder: Builder) {
  /**
   * A null list and an empty list are not equal here: null hashes to 0, while an empty list hashes
   * to 1.
   */
  public val defaultValueList: List<SlotDefaultValue>? = builder.defaultValueList

  override fun toString(): String = buildString {
    append("SlotDefaultValueSpec(")
    append("defaultValueList=$defaultValueList)")
  }

  override fun hashCode(): Int {
    var result = defaultValueList?.hashCode() ?: 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SlotDefaultValueSpec

    if (defaultValueList != other.defaultValueList) return false

    return true
  }

  /**
   * The new instance shares the same list reference unless the block assigns a new list.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SlotDefaultValueSpec = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SlotDefaultValueSpec =
        Builder().apply(block).build()
  }

  public class Builder {
    public var defaultValueList: List<SlotDefaultValue>? = null

    public constructor()

    @PublishedApi
    internal constructor(x: SlotDefaultValueSpec) : this() {
      this.defaultValueList = x.defaultValueList
    }

    @PublishedApi
    internal fun build(): SlotDefaultValueSpec = SlotDefaultValueSpec(this)
  }
}
