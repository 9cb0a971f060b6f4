/*
 * Holds a nullable name and version as an immutable value that can only be built through the
 * nested Builder. The companion invoke applies a block to a new Builder, and build hands that
 * Builder to the private constructor, which reads each field once. equals and hashCode both use
 * the two fields, so requests with the same name and version are equal.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class DeleteIntentVersionRequest private constructor(builder: Builder) {
  public val name: String? = builder.name

  public val version: String? = builder.version

  override fun toString(): String = buildString {
    append("DeleteIntentVersionRequest(")
    append("name=$name,")
    append("version=$version)")
  }

  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = 31 * result + (version?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as DeleteIntentVersionRequest

    if (name != other.name) return false
    if (version != other.version) return false

    return true
  }

  /**
   * copy starts a Builder from this request's fields, so the block changes only what it sets, and
   * this request stays as it was.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteIntentVersionRequest = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteIntentVersionRequest =
        Builder().apply(block).build()
  }

  public class Builder {
    public var name: String? = null

    public var version: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: DeleteIntentVersionRequest) : this() {
      this.name = x.name
      this.version = x.version
    }

    @PublishedApi
    internal fun build(): DeleteIntentVersionRequest = DeleteIntentVersionRequest(this)
  }
}
