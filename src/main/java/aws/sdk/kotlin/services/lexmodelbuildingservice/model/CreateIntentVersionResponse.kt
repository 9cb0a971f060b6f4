/*
 * Immutable result of eighteen optional fields, mostly nested model types, lists and two Instant
 * timestamps. Instances come only from Builder.build, reached through the companion invoke or
 * copy. copy first loads every field of an existing instance into a Builder, so the block changes
 * just what it assigns. toString, hashCode and equals each walk all eighteen fields in the same
 * declaration order, so a new field must be added to the class, the Builder, its copy constructor
 * and all three methods to keep them in step.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Each val reads its Builder field once at construction, so later changes to that Builder do not
 * reach a built instance.
 */
public class CreateIntentVersionResponse private constructor(builder: Builder) {
  public val checksum: String? = builder.checksum

  /**
   * Nested values such as Statement and Prompt are held as given; equality and hashing below rely
   * on their own equals and hashCode.
   */
  public val conclusionStatement: Statement? = builder.conclusionStatement

  public val confirmationPrompt: Prompt? = builder.confirmationPrompt

  public val createdDate: Instant? = builder.createdDate

  public val description: String? = builder.description

  public val dialogCodeHook: CodeHook? = builder.dialogCodeHook

  public val followUpPrompt: FollowUpPrompt? = builder.followUpPrompt

  public val fulfillmentActivity: FulfillmentActivity? = builder.fulfillmentActivity

  /**
   * Lists are kept by reference, not copied, so copy shares them with the source instance.
   */
  public val inputContexts: List<InputContext>? = builder.inputContexts

  public val kendraConfiguration: KendraConfiguration? = builder.kendraConfiguration

  public val lastUpdatedDate: Instant? = builder.lastUpdatedDate

  public val name: String? = builder.name

  public val outputContexts: List<OutputContext>? = builder.outputContexts

  public val parentIntentSignature: String? = builder.parentIntentSignature

  public val rejectionStatement: Statement? = builder.rejectionStatement

  public val sampleUtterances: List<String>? = builder.sampleUtterances

  public val slots: List<Slot>? = builder.slots

  public val version: String? = builder.version

  /**
   * Each field is printed through its own toString, so nested objects and lists expand inline, and
   * a null field prints as null.
   */
  override fun toString(): String = buildString {
    append("CreateIntentVersionResponse(")
    append("checksum=$checksum,")
    append("conclusionStatement=$conclusionStatement,")
    append("confirmationPrompt=$confirmationPrompt,")
    append("createdDate=$createdDate,")
    append("description=$description,")
    append("dialogCodeHook=$dialogCodeHook,")
    append("followUpPrompt=$followUpPrompt,")
    append("fulfillmentActivity=$fulfillmentActivity,")
    append("inputContexts=$inputContexts,")
    append("kendraConfiguration=$kendraConfiguration,")
    append("lastUpdatedDate=$lastUpdatedDate,")
    append("name=$name,")
    append("outputContexts=$outputContexts,")
    append("parentIntentSignature=$parentIntentSignature,")
    append("rejectionStatement=$rejectionStatement,")
    append("sampleUtterances=$sampleUtterances,")
    append("slots=$slots,")
    append("version=$version)")
  }

  /**
   * Folds field hashes left to right as result = 31*result + hash, a null adding 0 and Int
   * overflow wrapping; if only version is "a", every earlier step stays 0 and the result is 97.
   */
  override fun hashCode(): Int {
    var result = checksum?.hashCode() ?: 0
    result = 31 * result + (conclusionStatement?.hashCode() ?: 0)
    result = 31 * result + (confirmationPrompt?.hashCode() ?: 0)
    result = 31 * result + (createdDate?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (dialogCodeHook?.hashCode() ?: 0)
    result = 31 * result + (followUpPrompt?.hashCode() ?: 0)
    result = 31 * result + (fulfillmentActivity?.hashCode() ?: 0)
    result = 31 * result + (inputContexts?.hashCode() ?: 0)
    result = 31 * result + (kendraConfiguration?.hashCode() ?: 0)
    result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (outputContexts?.hashCode() ?: 0)
    result = 31 * result + (parentIntentSignature?.hashCode() ?: 0)
    result = 31 * result + (rejectionStatement?.hashCode() ?: 0)
    result = 31 * result + (sampleUtterances?.hashCode() ?: 0)
    result = 31 * result + (slots?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    return result
  }

  /**
   * Nested values and lists are compared with their own equals; the first differing field returns
   * false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CreateIntentVersionResponse

    if (checksum != other.checksum) return false
    if (conclusionStatement != other.conclusionStatement) return false
    if (confirmationPrompt != other.confirmationPrompt) return false
    if (createdDate != other.createdDate) return false
    if (description != other.description) return false
    if (dialogCodeHook != other.dialogCodeHook) return false
    if (followUpPrompt != other.followUpPrompt) return false
    if (fulfillmentActivity != other.fulfillmentActivity) return false
    if (inputContexts != other.inputContexts) return false
    if (kendraConfiguration != other.kendraConfiguration) return false
    if (lastUpdatedDate != other.lastUpdatedDate) return false
    if (name != other.name) return false
    if (outputContexts != other.outputContexts) return false
    if (parentIntentSignature != other.parentIntentSignature) return false
    if (rejectionStatement != other.rejectionStatement) return false
    if (sampleUtterances != other.sampleUtterances) return false
    if (slots != other.slots) return false
    if (version != other.version) return false

    return true
  }

  /**
   * Builder(this) copies all eighteen fields before block runs, so an empty block yields an equal
   * but separate instance.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateIntentVersionResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateIntentVersionResponse =
        Builder().apply(block).build()
  }

  /**
   * Every property starts null and build checks nothing, so an instance with no fields set can be
   * built.
   */
  public class Builder {
    public var checksum: String? = null

    public var conclusionStatement: Statement? = null

    public var confirmationPrompt: Prompt? = null

    public var createdDate: Instant? = null

    public var description: String? = null

    public var dialogCodeHook: CodeHook? = null

    public var followUpPrompt: FollowUpPrompt? = null

    public var fulfillmentActivity: FulfillmentActivity? = null

    public var inputContexts: List<InputContext>? = null

    public var kendraConfiguration: KendraConfiguration? = null

    public var lastUpdatedDate: Instant? = null

    public var name: String? = null

    public var outputContexts: List<OutputContext>? = null

    public var parentIntentSignature: String? = null

    public var rejectionStatement: Statement? = null

    public var sampleUtterances: List<String>? = null

    public var slots: List<Slot>? = null

    public var version: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: CreateIntentVersionResponse) : this() {
      this.checksum = x.checksum
      this.conclusionStatement = x.conclusionStatement
      this.confirmationPrompt = x.confirmationPrompt
      this.createdDate = x.createdDate
      this.description = x.description
      this.dialogCodeHook = x.dialogCodeHook
      this.followUpPrompt = x.followUpPrompt
      this.fulfillmentActivity = x.fulfillmentActivity
      this.inputContexts = x.inputContexts
      this.kendraConfiguration = x.kendraConfiguration
      this.lastUpdatedDate = x.lastUpdatedDate
      this.name = x.name
      this.outputContexts = x.outputContexts
      this.parentIntentSignature = x.parentIntentSignature
      this.rejectionStatement = x.rejectionStatement
      this.sampleUtterances = x.sampleUtterances
      this.slots = x.slots
      this.version = x.version
    }

    /**
     * Internal but published for the inline invoke and copy; with the constructor private, this is
     * the only way to create an instance.
     */
    @PublishedApi
    internal fun build(): CreateIntentVersionResponse = CreateIntentVersionResponse(this)
  }
}
