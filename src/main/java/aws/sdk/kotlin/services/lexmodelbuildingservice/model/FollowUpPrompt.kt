/*
 * Immutable pair of a nested Prompt and a Statement, both optional, built through Builder by the
 * companion invoke or by copy.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class FollowUpPrompt private constructor(builder: Builder) {
  public val prompt: Prompt? = builder.prompt

  public val rejectionStatement: Statement? = builder.rejectionStatement

  override fun toString(): String = buildString {
    append("FollowUpPrompt(")
    append("prompt=$prompt,")
    append("rejectionStatement=$rejectionStatement)")
  }

  /**
   * Combines the nested objects' own hashes as 31*hash(prompt)+hash(rejectionStatement), a null
   * counting as 0.
   */
  override fun hashCode(): Int {
    var result = prompt?.hashCode() ?: 0
    result = 31 * result + (rejectionStatement?.hashCode() ?: 0)
    return result
  }

  /**
   * Nested fields compare with their own equals, so two FollowUpPrompts are equal when both parts
   * are equal or both null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as FollowUpPrompt

    if (prompt != other.prompt) return false
    if (rejectionStatement != other.rejectionStatement) return false

    return true
  }

  /**
   * Builder(this) holds the same nested objects, so the unchanged parts of the copy are the very
   * same instances.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FollowUpPrompt = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): FollowUpPrompt =
        Builder().apply(block).build()
  }

  public class Builder {
    public var prompt: Prompt? = null

    public var rejectionStatement: Statement? = null

    public constructor()

    @PublishedApi
    internal constructor(x: FollowUpPrompt) : this() {
      this.prompt = x.prompt
      this.rejectionStatement = x.rejectionStatement
    }

    @PublishedApi
    internal fun build(): FollowUpPrompt = FollowUpPrompt(this)
  }
}
