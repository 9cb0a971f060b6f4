/*
 * Holds the fields returned after saving a bot alias: names and version, checksum, description,
 * timestamps and tags. They are read-only properties taken once from a Builder at construction.
 * The companion invoke runs a configuration block on an empty Builder. copy starts a Builder from
 * this object's values, so the block overrides only what it sets. equals, hashCode and toString
 * each walk the eight properties in the same order.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

public class PutBotAliasResponse private constructor(builder: Builder) {
  public val botName: String? = builder.botName

  public val botVersion: String? = builder.botVersion

  public val checksum: String? = builder.checksum

  public val createdDate: Instant? = builder.createdDate

  public val description: String? = builder.description

  public val lastUpdatedDate: Instant? = builder.lastUpdatedDate

  public val name: String? = builder.name

  public val tags: List<Tag>? = builder.tags

  /**
   * Prints the fields in declaration order, separated by commas with no spaces, e.g.
   * PutBotAliasResponse(botName=null,botVersion=null,...). A null list prints as null, not [].
   */
  override fun toString(): String = buildString {
    append("PutBotAliasResponse(")
    append("botName=$botName,")
    append("botVersion=$botVersion,")
    append("checksum=$checksum,")
    append("createdDate=$createdDate,")
    append("description=$description,")
    append("lastUpdatedDate=$lastUpdatedDate,")
    append("name=$name,")
    append("tags=$tags)")
  }

  /**
   * Eight steps of 31 * result + hash, with null counting as 0 and Int overflow wrapping silently.
   * With only name = "a" set, result is 0 until that step, becomes 97, and the tags step then
   * gives 97 * 31 = 3007.
   */
  override fun hashCode(): Int {
    var result = botName?.hashCode() ?: 0
    result = 31 * result + (botVersion?.hashCode() ?: 0)
    result = 31 * result + (checksum?.hashCode() ?: 0)
    result = 31 * result + (createdDate?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    return result
  }

  /**
   * The exact class check means an instance can equal only another PutBotAliasResponse. After
   * that, the field checks stop at the first difference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PutBotAliasResponse

    if (botName != other.botName) return false
    if (botVersion != other.botVersion) return false
    if (checksum != other.checksum) return false
    if (createdDate != other.createdDate) return false
    if (description != other.description) return false
    if (lastUpdatedDate != other.lastUpdatedDate) return false
    if (name != other.name) return false
    if (tags != other.tags) return false

    return true
  }

  /**
   * The new object shares the tags list with this one, because the Builder constructor assigns the
   * reference rather than cloning the list.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutBotAliasResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutBotAliasResponse =
        Builder().apply(block).build()
  }

  public class Builder {
    public var botName: String? = null

    public var botVersion: String? = null

    public var checksum: String? = null

    public var createdDate: Instant? = null

    public var description: String? = null

    public var lastUpdatedDate: Instant? = null

    public var name: String? = null

    public var tags: List<Tag>? = null

    public constructor()

    /**
     * Assigns all eight fields by reference, so nested values and lists end up shared with the
     * source.
     */
    @PublishedApi
    internal constructor(x: PutBotAliasResponse) : this() {
      this.botName = x.botName
      this.botVersion = x.botVersion
      this.checksum = x.checksum
      this.createdDate = x.createdDate
      this.description = x.description
      this.lastUpdatedDate = x.lastUpdatedDate
      this.name = x.name
      this.tags = x.tags
    }

    @PublishedApi
    internal fun build(): PutBotAliasResponse = PutBotAliasResponse(this)
  }
}
