/*
 * Immutable result of ten optional fields, including two Instant timestamps, two lists and an
 * enum, built only via Builder through the companion invoke or copy. toString, hashCode and equals
 * cover the ten fields in declaration order, and the Builder copy constructor copies each one, so
 * a new field must be added in all of these places.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Fields are read from the Builder once, when build calls the private constructor.
 */
public class CreateSlotTypeVersionResponse private constructor(builder: Builder) {
  public val checksum: String? = builder.checksum

  public val createdDate: Instant? = builder.createdDate

  public val description: String? = builder.description

  public val enumerationValues: List<EnumerationValue>? = builder.enumerationValues

  public val lastUpdatedDate: Instant? = builder.lastUpdatedDate

  public val name: String? = builder.name

  public val parentSlotTypeSignature: String? = builder.parentSlotTypeSignature

  public val slotTypeConfigurations: List<SlotTypeConfiguration>? = builder.slotTypeConfigurations

  public val valueSelectionStrategy: SlotValueSelectionStrategy? = builder.valueSelectionStrategy

  public val version: String? = builder.version

  /**
   * The output is the class name, then name=value pairs separated by commas; a null prints as
   * null.
   */
  override fun toString(): String = buildString {
    append("CreateSlotTypeVersionResponse(")
    append("checksum=$checksum,")
    append("createdDate=$createdDate,")
    append("description=$description,")
    append("enumerationValues=$enumerationValues,")
    append("lastUpdatedDate=$lastUpdatedDate,")
    append("name=$name,")
    append("parentSlotTypeSignature=$parentSlotTypeSignature,")
    append("slotTypeConfigurations=$slotTypeConfigurations,")
    append("valueSelectionStrategy=$valueSelectionStrategy,")
    append("version=$version)")
  }

  /**
   * Applies result = 31*result + hash for each field, a null adding 0 and overflow wrapping; with
   * only checksum "a" set, 97 is multiplied by 31 nine times.
   */
  override fun hashCode(): Int {
    var result = checksum?.hashCode() ?: 0
    result = 31 * result + (createdDate?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (enumerationValues?.hashCode() ?: 0)
    result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (parentSlotTypeSignature?.hashCode() ?: 0)
    result = 31 * result + (slotTypeConfigurations?.hashCode() ?: 0)
    result = 31 * result + (valueSelectionStrategy?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    return result
  }

  /**
   * The class check makes an object of any other class unequal even if its fields match; lists
   * compare element by element through List.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CreateSlotTypeVersionResponse

    if (checksum != other.checksum) return false
    if (createdDate != other.createdDate) return false
    if (description != other.description) return false
    if (enumerationValues != other.enumerationValues) return false
    if (lastUpdatedDate != other.lastUpdatedDate) return false
    if (name != other.name) return false
    if (parentSlotTypeSignature != other.parentSlotTypeSignature) return false
    if (slotTypeConfigurations != other.slotTypeConfigurations) return false
    if (valueSelectionStrategy != other.valueSelectionStrategy) return false
    if (version != other.version) return false

    return true
  }

  /**
   * The Builder starts as a field-by-field copy of this, so block only overrides what it assigns;
   * lists are shared, not copied.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSlotTypeVersionResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSlotTypeVersionResponse =
        Builder().apply(block).build()
  }

  /**
   * All properties default to null, and nothing is validated before build.
   */
  public class Builder {
    public var checksum: String? = null

    public var createdDate: Instant? = null

    public var description: String? = null

    public var enumerationValues: List<EnumerationValue>? = null

    public var lastUpdatedDate: Instant? = null

    public var name: String? = null

    public var parentSlotTypeSignature: String? = null

    public var slotTypeConfigurations: List<SlotTypeConfiguration>? = null

    public var valueSelectionStrategy: SlotValueSelectionStrategy? = null

    public var version: String? = null

    public constructor()

    /**
     * Published so the inline copy may call it despite being internal.
     */
    @PublishedApi
    internal constructor(x: CreateSlotTypeVersionResponse) : this() {
      this.checksum = x.checksum
      this.createdDate = x.createdDate
      this.description = x.description
      this.enumerationValues = x.enumerationValues
      this.lastUpdatedDate = x.lastUpdatedDate
      this.name = x.name
      this.parentSlotTypeSignature = x.parentSlotTypeSignature
      this.slotTypeConfigurations = x.slotTypeConfigurations
      this.valueSelectionStrategy = x.valueSelectionStrategy
      this.version = x.version
    }

    /**
     * The only path to the private constructor, reached through invoke and copy.
     */
    @PublishedApi
    internal fun build(): CreateSlotTypeVersionResponse = CreateSlotTypeVersionResponse(this)
  }
}
