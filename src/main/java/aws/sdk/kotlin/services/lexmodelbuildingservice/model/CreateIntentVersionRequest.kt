/*
 * Immutable request with an optional checksum and name; callers build it by passing a block to the
 * companion invoke, or derive a changed one with copy.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class CreateIntentVersionRequest private constructor(builder: Builder) {
  public val checksum: String? = builder.checksum

  public val name: String? = builder.name

  override fun toString(): String = buildString {
    append("CreateIntentVersionRequest(")
    append("checksum=$checksum,")
    append("name=$name)")
  }

  /**
   * The hash is 31 times the checksum hash plus the name hash, nulls counting 0; with checksum "a"
   * and name null that is 31*97 = 3007.
   */
  override fun hashCode(): Int {
    var result = checksum?.hashCode() ?: 0
    result = 31 * result + (name?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CreateIntentVersionRequest

    // Fields are compared in declaration order, and the first difference returns false.
    if (checksum != other.checksum) return false
    if (name != other.name) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateIntentVersionRequest = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateIntentVersionRequest =
        Builder().apply(block).build()
  }

  public class Builder {
    public var checksum: String? = null

    public var name: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: CreateIntentVersionRequest) : this() {
      this.checksum = x.checksum
      this.name = x.name
    }

    @PublishedApi
    internal fun build(): CreateIntentVersionRequest = CreateIntentVersionRequest(this)
  }
}
