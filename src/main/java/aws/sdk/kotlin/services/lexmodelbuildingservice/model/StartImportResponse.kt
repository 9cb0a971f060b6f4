/*
 * The result record for starting an import, holding the creation time, import id and status, merge
 * strategy, name, resource type and tags. Like the other models, it is filled on a Builder through
 * the companion invoke or copy. build then passes that Builder to the private constructor, which
 * reads each field once. Every property is nullable, so callers must check each one before use.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

public class StartImportResponse private constructor(builder: Builder) {
  public val createdDate: Instant? = builder.createdDate

  public val importId: String? = builder.importId

  public val importStatus: ImportStatus? = builder.importStatus

  public val mergeStrategy: MergeStrategy? = builder.mergeStrategy

  public val name: String? = builder.name

  /**
   * Typed as the ResourceType enum declared alongside, so this holds BOT, INTENT, SLOT_TYPE or
   * null.
   */
  public val resourceType: ResourceType? = builder.resourceType

  /**
   * The list of Tag pairs is held by reference. Because equality compares tags in order, the same
   * tags in a different order make two responses unequal.
   */
  public val tags: List<Tag>? = builder.tags

  override fun toString(): String = buildString {
    append("StartImportResponse(")
    append("createdDate=$createdDate,")
    append("importId=$importId,")
    append("importStatus=$importStatus,")
    append("mergeStrategy=$mergeStrategy,")
    append("name=$name,")
    append("resourceType=$resourceType,")
    append("tags=$tags)")
  }

  /**
   * A seven-field fold with multiplier 31 in declaration order, counting nulls as 0. Reordering
   * the steps would change the hash values but would still be consistent with equals.
   */
  override fun hashCode(): Int {
    var result = createdDate?.hashCode() ?: 0
    result = 31 * result + (importId?.hashCode() ?: 0)
    result = 31 * result + (importStatus?.hashCode() ?: 0)
    result = 31 * result + (mergeStrategy?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (resourceType?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    return result
  }

  /**
   * Requires the exact same class, then compares field by field and returns false at the first
   * difference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as StartImportResponse

    if (createdDate != other.createdDate) return false
    if (importId != other.importId) return false
    if (importStatus != other.importStatus) return false
    if (mergeStrategy != other.mergeStrategy) return false
    if (name != other.name) return false
    if (resourceType != other.resourceType) return false
    if (tags != other.tags) return false

    return true
  }

  /**
   * The new Builder starts from all seven current values, shared by reference.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StartImportResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StartImportResponse =
        Builder().apply(block).build()
  }

  public class Builder {
    public var createdDate: Instant? = null

    public var importId: String? = null

    public var importStatus: ImportStatus? = null

    public var mergeStrategy: MergeStrategy? = null

    public var name: String? = null

    public var resourceType: ResourceType? = null

    public var tags: List<Tag>? = null

    public constructor()

    @PublishedApi
    internal constructor(x: StartImportResponse) : this() {
      this.createdDate = x.createdDate
      this.importId = x.importId
      this.importStatus = x.importStatus
      this.mergeStrategy = x.mergeStrategy
      this.name = x.name
      this.resourceType = x.resourceType
      this.tags = x.tags
    }

    @PublishedApi
    internal fun build(): StartImportResponse = StartImportResponse(this)
  }
}
