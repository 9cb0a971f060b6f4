/*
 * Carries the inputs for fetching one page of versions of a named slot type as an immutable value.
 * It is built only through its nested Builder, and copy and the companion invoke both run a caller
 * block on a builder before calling build. Equality, hashing and toString cover all three fields,
 * with nulls allowed throughout.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class GetSlotTypeVersionsRequest private constructor(builder: Builder) {
  /**
   * The maximum number of slot type versions to return in the response.
   */
  public val maxResults: Int? = builder.maxResults

  /**
   * The name of the slot type for which versions are returned.
   */
  public val name: String? = builder.name

  /**
   * A pagination token that fetches the next page of slot type versions.
   */
  public val nextToken: String? = builder.nextToken

  override fun toString(): String = buildString {
    append("GetSlotTypeVersionsRequest(")
    append("maxResults=$maxResults,")
    append("name=$name,")
    append("nextToken=$nextToken)")
  }

  /**
   * For example, maxResults = 5 with name and nextToken null gives 5, then 31·5 = 155, then 31·155
   * = 4805.
   */
  override fun hashCode(): Int {
    var result = maxResults?.hashCode() ?: 0
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (nextToken?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GetSlotTypeVersionsRequest

    if (maxResults != other.maxResults) return false
    if (name != other.name) return false
    if (nextToken != other.nextToken) return false

    return true
  }

  /**
   * Handy for the next page: copy { nextToken = token } keeps maxResults and name unchanged.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetSlotTypeVersionsRequest =
      Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSlotTypeVersionsRequest =
        Builder().apply(block).build()
  }

  public class Builder {
    public var maxResults: Int? = null

    public var name: String? = null

    public var nextToken: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: GetSlotTypeVersionsRequest) : this() {
      this.maxResults = x.maxResults
      this.name = x.name
      this.nextToken = x.nextToken
    }

    @PublishedApi
    internal fun build(): GetSlotTypeVersionsRequest = GetSlotTypeVersionsRequest(this)
  }
}
