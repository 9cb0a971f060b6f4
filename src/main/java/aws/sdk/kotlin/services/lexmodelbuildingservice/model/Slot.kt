/*
 * Holds one slot's settings in read-only properties, all of which are nullable. Instances come
 * from the nested Builder. The companion invoke runs a configuring block on a fresh Builder. copy
 * seeds a Builder from an existing Slot, so the block changes only what it sets. In both cases
 * build passes the Builder to the private constructor. equals and hashCode cover all eleven
 * properties, so two Slots with the same values can stand in for each other as map keys or set
 * members.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * The private constructor reads each property from the Builder once, so reassigning a Builder
 * property later does not change a Slot that is already built.
 */
public class Slot private constructor(builder: Builder) {
  public val defaultValueSpec: SlotDefaultValueSpec? = builder.defaultValueSpec

  public val description: String? = builder.description

  public val name: String? = builder.name

  public val obfuscationSetting: ObfuscationSetting? = builder.obfuscationSetting

  public val priority: Int? = builder.priority

  public val responseCard: String? = builder.responseCard

  /**
   * This is the same list reference the Builder held, and no copy is made here.
   */
  public val sampleUtterances: List<String>? = builder.sampleUtterances

  public val slotConstraint: SlotConstraint? = builder.slotConstraint

  public val slotType: String? = builder.slotType

  public val slotTypeVersion: String? = builder.slotTypeVersion

  public val valueElicitationPrompt: Prompt? = builder.valueElicitationPrompt

  override fun toString(): String = buildString {
    append("Slot(")
    append("defaultValueSpec=$defaultValueSpec,")
    append("description=$description,")
    append("name=$name,")
    append("obfuscationSetting=$obfuscationSetting,")
    append("priority=$priority,")
    append("responseCard=$responseCard,")
    append("sampleUtterances=$sampleUtterances,")
    append("slotConstraint=$slotConstraint,")
    append("slotType=$slotType,")
    append("slotTypeVersion=$slotTypeVersion,")
    append("valueElicitationPrompt=$valueElicitationPrompt)")
  }

  /**
   * A 31-multiplier fold in declaration order, with each null field contributing 0 and Int
   * overflow wrapping. For example, a Slot with only name set hashes to name.hashCode() times
   * 31^8, because eight more steps follow name.
   */
  override fun hashCode(): Int {
    var result = defaultValueSpec?.hashCode() ?: 0
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (obfuscationSetting?.hashCode() ?: 0)
    result = 31 * result + (priority?.hashCode() ?: 0)
    result = 31 * result + (responseCard?.hashCode() ?: 0)
    result = 31 * result + (sampleUtterances?.hashCode() ?: 0)
    result = 31 * result + (slotConstraint?.hashCode() ?: 0)
    result = 31 * result + (slotType?.hashCode() ?: 0)
    result = 31 * result + (slotTypeVersion?.hashCode() ?: 0)
    result = 31 * result + (valueElicitationPrompt?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class match, rather than an is-check, keeps equality symmetric. Each field is then
    // compared with ==, which treats two nulls as equal and compares lists element by element in
    // order.
    if (other == null || this::class != other::class) return false

    other as Slot

    if (defaultValueSpec != other.defaultValueSpec) return false
    if (description != other.description) return false
    if (name != other.name) return false
    if (obfuscationSetting != other.obfuscationSetting) return false
    if (priority != other.priority) return false
    if (responseCard != other.responseCard) return false
    if (sampleUtterances != other.sampleUtterances) return false
    if (slotConstraint != other.slotConstraint) return false
    if (slotType != other.slotType) return false
    if (slotTypeVersion != other.slotTypeVersion) return false
    if (valueElicitationPrompt != other.valueElicitationPrompt) return false

    return true
  }

  /**
   * The Builder starts from this Slot's values, so a block that sets only priority yields a new
   * Slot that differs in priority alone. The default empty block gives an equal but distinct
   * instance that shares the same sampleUtterances list.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Slot = Builder(this).apply(block).build()

  public companion object {
    // Lets callers write Slot { name = ... }, and every field the block does not set stays null.
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Slot =
        Builder().apply(block).build()
  }

  /**
   * A mutable staging area in which every property defaults to null and nothing is validated
   * before build.
   */
  public class Builder {
    public var defaultValueSpec: SlotDefaultValueSpec? = null

    public var description: String? = null

    public var name: String? = null

    public var obfuscationSetting: ObfuscationSetting? = null

    public var priority: Int? = null

    public var responseCard: String? = null

    public var sampleUtterances: List<String>? = null

    public var slotConstraint: SlotConstraint? = null

    public var slotType: String? = null

    public var slotTypeVersion: String? = null

    public var valueElicitationPrompt: Prompt? = null

    public constructor()

    /**
     * The public inline copy can only call this internal constructor because of PublishedApi. The
     * constructor copies each of the eleven references across.
     */
    @PublishedApi
    internal constructor(x: Slot) : this() {
      this.defaultValueSpec = x.defaultValueSpec
      this.description = x.description
      this.name = x.name
      this.obfuscationSetting = x.obfuscationSetting
      this.priority = x.priority
      this.responseCard = x.responseCard
      this.sampleUtterances = x.sampleUtterances
      this.slotConstraint = x.slotConstraint
      this.slotType = x.slotType
      this.slotTypeVersion = x.slotTypeVersion
      this.valueElicitationPrompt = x.valueElicitationPrompt
    }

    @PublishedApi
    internal fun build(): Slot = Slot(this)
  }
}
