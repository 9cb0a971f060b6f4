/*
 * Holds five nullable values, two Instant timestamps and three strings, in an object built through
 * its Builder. toString, hashCode and equals each go through the fields in the order createdDate,
 * description, lastUpdatedDate, name and version.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

public class IntentMetadata private constructor(builder: Builder) {
  public val createdDate: Instant? = builder.createdDate

  public val description: String? = builder.description

  public val lastUpdatedDate: Instant? = builder.lastUpdatedDate

  public val name: String? = builder.name

  public val version: String? = builder.version

  override fun toString(): String = buildString {
    append("IntentMetadata(")
    append("createdDate=$createdDate,")
    append("description=$description,")
    append("lastUpdatedDate=$lastUpdatedDate,")
    append("name=$name,")
    append("version=$version)")
  }

  /**
   * Suppose only createdDate is set and its hash is 1. The four later steps each multiply by 31,
   * giving 31^4 = 923521. If only version is set, the result is simply the hash of version.
   */
  override fun hashCode(): Int {
    var result = createdDate?.hashCode() ?: 0
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as IntentMetadata

    // The Instant fields compare through Instant's own equals. Two null dates are equal, but a
    // null date never equals a set one.
    if (createdDate != other.createdDate) return false
    if (description != other.description) return false
    if (lastUpdatedDate != other.lastUpdatedDate) return false
    if (name != other.name) return false
    if (version != other.version) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): IntentMetadata = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): IntentMetadata =
        Builder().apply(block).build()
  }

  /**
   * Starts with every property null. Any subset can be set before build, and no combination is
   * rejected.
   */
  public class Builder {
    public var createdDate: Instant? = null

    public var description: String? = null

    public var lastUpdatedDate: Instant? = null

    public var name: String? = null

    public var version: String? = null

    public constructor()

    /**
     * Copies all five references from an existing instance so the inline copy can change some of
     * them and rebuild.
     */
    @PublishedApi
    internal constructor(x: IntentMetadata) : this() {
      this.createdDate = x.createdDate
      this.description = x.description
      this.lastUpdatedDate = x.lastUpdatedDate
      this.name = x.name
      this.version = x.version
    }

    @PublishedApi
    internal fun build(): IntentMetadata = IntentMetadata(this)
  }
}
