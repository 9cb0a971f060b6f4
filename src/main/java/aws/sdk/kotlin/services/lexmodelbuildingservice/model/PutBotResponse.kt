/*
 * Carries the same bot settings as PutBotRequest except processBehavior, plus createdDate,
 * failureReason, lastUpdatedDate, status and version. The private constructor snapshots a
 * Builder's twenty properties. invoke builds from a fresh Builder, and copy builds from one seeded
 * with this object. toString, hashCode and equals traverse the twenty fields in one fixed order.
 * Adding a field therefore touches the property, the Builder var, the Builder copy constructor,
 * toString, hashCode and equals.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

public class PutBotResponse private constructor(builder: Builder) {
  public val abortStatement: Statement? = builder.abortStatement

  public val checksum: String? = builder.checksum

  public val childDirected: Boolean? = builder.childDirected

  public val clarificationPrompt: Prompt? = builder.clarificationPrompt

  public val createVersion: Boolean? = builder.createVersion

  /**
   * Uses the smithy runtime Instant, so equality and hashing of both timestamps follow that type's
   * own equals and hashCode.
   */
  public val createdDate: Instant? = builder.createdDate

  public val description: String? = builder.description

  public val detectSentiment: Boolean? = builder.detectSentiment

  public val enableModelImprovements: Boolean? = builder.enableModelImprovements

  public val failureReason: String? = builder.failureReason

  public val idleSessionTtlInSeconds: Int? = builder.idleSessionTtlInSeconds

  public val intents: List<Intent>? = builder.intents

  public val lastUpdatedDate: Instant? = builder.lastUpdatedDate

  public val locale: Locale? = builder.locale

  public val name: String? = builder.name

  public val nluIntentConfidenceThreshold: Double? = builder.nluIntentConfidenceThreshold

  /**
   * A nullable enum; it stays null when the Builder never set a status.
   */
  public val status: Status? = builder.status

  public val tags: List<Tag>? = builder.tags

  public val version: String? = builder.version

  public val voiceId: String? = builder.voiceId

  /**
   * Produces one line in field order, e.g. PutBotResponse(abortStatement=null,checksum=null,...,
   * with a closing parenthesis after the last field. Nested objects such as prompts and intents
   * print through their own toString.
   */
  override fun toString(): String = buildString {
    append("PutBotResponse(")
    append("abortStatement=$abortStatement,")
    append("checksum=$checksum,")
    append("childDirected=$childDirected,")
    append("clarificationPrompt=$clarificationPrompt,")
    append("createVersion=$createVersion,")
    append("createdDate=$createdDate,")
    append("description=$description,")
    append("detectSentiment=$detectSentiment,")
    append("enableModelImprovements=$enableModelImprovements,")
    append("failureReason=$failureReason,")
    append("idleSessionTtlInSeconds=$idleSessionTtlInSeconds,")
    append("intents=$intents,")
    append("lastUpdatedDate=$lastUpdatedDate,")
    append("locale=$locale,")
    append("name=$name,")
    append("nluIntentConfidenceThreshold=$nluIntentConfidenceThreshold,")
    append("status=$status,")
    append("tags=$tags,")
    append("version=$version,")
    append("voiceId=$voiceId)")
  }

  /**
   * Twenty steps of 31 * result + hash, wrapping on overflow. With only version = "1" set, every
   * step before it gives 0. The version step adds "1".hashCode() = 49, and the voiceId step then
   * yields 49 * 31 = 1519.
   */
  override fun hashCode(): Int {
    var result = abortStatement?.hashCode() ?: 0
    result = 31 * result + (checksum?.hashCode() ?: 0)
    result = 31 * result + (childDirected?.hashCode() ?: 0)
    result = 31 * result + (clarificationPrompt?.hashCode() ?: 0)
    result = 31 * result + (createVersion?.hashCode() ?: 0)
    result = 31 * result + (createdDate?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (detectSentiment?.hashCode() ?: 0)
    result = 31 * result + (enableModelImprovements?.hashCode() ?: 0)
    result = 31 * result + (failureReason?.hashCode() ?: 0)
    result = 31 * result + (idleSessionTtlInSeconds?.hashCode() ?: 0)
    result = 31 * result + (intents?.hashCode() ?: 0)
    result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
    result = 31 * result + (locale?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (nluIntentConfidenceThreshold?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    result = 31 * result + (voiceId?.hashCode() ?: 0)
    return result
  }

  /**
   * After the identity shortcut and the exact class check, fields are compared in declaration
   * order and the first mismatch returns false. Timestamps compare by Instant equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PutBotResponse

    if (abortStatement != other.abortStatement) return false
    if (checksum != other.checksum) return false
    if (childDirected != other.childDirected) return false
    if (clarificationPrompt != other.clarificationPrompt) return false
    if (createVersion != other.createVersion) return false
    if (createdDate != other.createdDate) return false
    if (description != other.description) return false
    if (detectSentiment != other.detectSentiment) return false
    if (enableModelImprovements != other.enableModelImprovements) return false
    if (failureReason != other.failureReason) return false
    if (idleSessionTtlInSeconds != other.idleSessionTtlInSeconds) return false
    if (intents != other.intents) return false
    if (lastUpdatedDate != other.lastUpdatedDate) return false
    if (locale != other.locale) return false
    if (name != other.name) return false
    if (nluIntentConfidenceThreshold != other.nluIntentConfidenceThreshold) return false
    if (status != other.status) return false
    if (tags != other.tags) return false
    if (version != other.version) return false
    if (voiceId != other.voiceId) return false

    return true
  }

  /**
   * The block runs on a Builder already holding this object's values, so resp.copy { status = null
   * } changes only status.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutBotResponse = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutBotResponse =
        Builder().apply(block).build()
  }

  /**
   * All twenty properties default to null and build performs no validation, so an empty invoke
   * block yields an all-null response.
   */
  public class Builder {
    public var abortStatement: Statement? = null

    public var checksum: String? = null

    public var childDirected: Boolean? = null

    public var clarificationPrompt: Prompt? = null

    public var createVersion: Boolean? = null

    public var createdDate: Instant? = null

    public var description: String? = null

    public var detectSentiment: Boolean? = null

    public var enableModelImprovements: Boolean? = null

    /**
     * Free text with no structure enforced here; it stays null unless set.
     */
    public var failureReason: String? = null

    public var idleSessionTtlInSeconds: Int? = null

    public var intents: List<Intent>? = null

    public var lastUpdatedDate: Instant? = null

    public var locale: Locale? = null

    public var name: String? = null

    public var nluIntentConfidenceThreshold: Double? = null

    public var status: Status? = null

    public var tags: List<Tag>? = null

    public var version: String? = null

    public var voiceId: String? = null

    public constructor()

    /**
     * Used by copy. It assigns by reference, so the intents and tags lists are shared between the
     * two objects.
     */
    @PublishedApi
    internal constructor(x: PutBotResponse) : this() {
      this.abortStatement = x.abortStatement
      this.checksum = x.checksum
      this.childDirected = x.childDirected
      this.clarificationPrompt = x.clarificationPrompt
      this.createVersion = x.createVersion
      this.createdDate = x.createdDate
      this.description = x.description
      this.detectSentiment = x.detectSentiment
      this.enableModelImprovements = x.enableModelImprovements
      this.failureReason = x.failureReason
      this.idleSessionTtlInSeconds = x.idleSessionTtlInSeconds
      this.intents = x.intents
      this.lastUpdatedDate = x.lastUpdatedDate
      this.locale = x.locale
      this.name = x.name
      this.nluIntentConfidenceThreshold = x.nluIntentConfidenceThreshold
      this.status = x.status
      this.tags = x.tags
      this.version = x.version
      this.voiceId = x.voiceId
    }

    /**
     * Hands the Builder itself to the private constructor, which reads each property once during
     * initialization.
     */
    @PublishedApi
    internal fun build(): PutBotResponse = PutBotResponse(this)
  }
}
