/*
 * Immutable value pairing an optional string with an optional list of synonym strings, built via
 * invoke or copy through Builder.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class EnumerationValue private constructor(builder: Builder) {
  public val synonyms: List<String>? = builder.synonyms

  public val value: String? = builder.value

  override fun toString(): String = buildString {
    append("EnumerationValue(")
    append("synonyms=$synonyms,")
    append("value=$value)")
  }

  /**
   * Computes 31*hash(synonyms)+hash(value); the list hash depends on its elements in order, and a
   * null list or value adds 0.
   */
  override fun hashCode(): Int {
    var result = synonyms?.hashCode() ?: 0
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as EnumerationValue

    // Lists compare element by element in order, so the same synonyms in another order are
    // unequal.
    if (synonyms != other.synonyms) return false
    if (value != other.value) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnumerationValue = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): EnumerationValue =
        Builder().apply(block).build()
  }

  public class Builder {
    public var synonyms: List<String>? = null

    public var value: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: EnumerationValue) : this() {
      // The list reference is shared, not copied, between the source and the copy.
      this.synonyms = x.synonyms
      this.value = x.value
    }

    @PublishedApi
    internal fun build(): EnumerationValue = EnumerationValue(this)
  }
}
