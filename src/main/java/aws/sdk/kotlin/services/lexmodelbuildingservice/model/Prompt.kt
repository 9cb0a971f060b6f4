/*
 * Carries a prompt's attempt limit, messages and response card as an immutable value. The
 * constructor is private, so instances come only from Builder: invoke starts from a fresh builder,
 * and copy starts from one preloaded with an existing prompt. equals, hashCode and toString all
 * cover the same three fields.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class Prompt private constructor(builder: Builder) {
  public val maxAttempts: Int? = builder.maxAttempts

  public val messages: List<Message>? = builder.messages

  public val responseCard: String? = builder.responseCard

  override fun toString(): String = buildString {
    append("Prompt(")
    append("maxAttempts=$maxAttempts,")
    append("messages=$messages,")
    append("responseCard=$responseCard)")
  }

  /**
   * Starts from maxAttempts and folds in each later field as 31 * result + hash, with null giving
   * 0. For example, maxAttempts 2 alone yields 2, then 62, then 1922.
   */
  override fun hashCode(): Int {
    var result = maxAttempts?.hashCode() ?: 0
    result = 31 * result + (messages?.hashCode() ?: 0)
    result = 31 * result + (responseCard?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as Prompt

    if (maxAttempts != other.maxAttempts) return false
    if (messages != other.messages) return false
    if (responseCard != other.responseCard) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Prompt = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Prompt =
        Builder().apply(block).build()
  }

  public class Builder {
    public var maxAttempts: Int? = null

    public var messages: List<Message>? = null

    public var responseCard: String? = null

    public constructor()

    /**
     * PublishedApi lets the public inline copy call this internal constructor.
     */
    @PublishedApi
    internal constructor(x: Prompt) : this() {
      this.maxAttempts = x.maxAttempts
      this.messages = x.messages
      this.responseCard = x.responseCard
    }

    @PublishedApi
    internal fun build(): Prompt = Prompt(this)
  }
}
