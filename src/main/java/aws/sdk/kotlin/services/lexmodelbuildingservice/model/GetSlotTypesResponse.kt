/*
 * Holds a nullable nextToken and a nullable list of SlotTypeMetadata, built through its Builder.
 * Equality, hashing and printing are defined over those two fields in that order.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class GetSlotTypesResponse private constructor(builder: Builder) {
  public val nextToken: String? = builder.nextToken

  public val slotTypes: List<SlotTypeMetadata>? = builder.slotTypes

  override fun toString(): String = buildString {
    append("GetSlotTypesResponse(")
    append("nextToken=$nextToken,")
    append("slotTypes=$slotTypes)")
  }

  /**
   * Under the List hash contract an empty list hashes to 1. So a null nextToken with an empty
   * slotTypes gives 31 * 0 + 1 = 1, while both null gives 0.
   */
  override fun hashCode(): Int {
    var result = nextToken?.hashCode() ?: 0
    result = 31 * result + (slotTypes?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A GetSlotTypeVersionsResponse with identical fields still fails this check, because the
    // runtime classes differ.
    if (other == null || this::class != other::class) return false

    other as GetSlotTypesResponse

    if (nextToken != other.nextToken) return false
    if (slotTypes != other.slotTypes) return false

    return true
  }

  /**
   * For example, copy { nextToken = null } keeps the same slotTypes list reference and clears only
   * the token.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetSlotTypesResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSlotTypesResponse =
        Builder().apply(block).build()
  }

  public class Builder {
    public var nextToken: String? = null

    public var slotTypes: List<SlotTypeMetadata>? = null

    public constructor()

    @PublishedApi
    internal constructor(x: GetSlotTypesResponse) : this() {
      this.nextToken = x.nextToken
      this.slotTypes = x.slotTypes
    }

    @PublishedApi
    internal fun build(): GetSlotTypesResponse = GetSlotTypesResponse(this)
  }
}
