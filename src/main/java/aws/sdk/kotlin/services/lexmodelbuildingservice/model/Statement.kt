/*
 * Pairs a list of Message values with an optional responseCard string. It uses the shared Builder
 * pattern for construction and copying, and its equals and hashCode are value-based over both
 * fields.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class Statement private constructor(builder: Builder) {
  /**
   * Holds the list reference from the Builder, and element order counts toward equality.
   */
  public val messages: List<Message>? = builder.messages

  public val responseCard: String? = builder.responseCard

  override fun toString(): String = buildString {
    append("Statement(")
    append("messages=$messages,")
    append("responseCard=$responseCard)")
  }

  /**
   * Computes the messages hash times 31 plus the responseCard hash, so the result is 0 when both
   * are null.
   */
  override fun hashCode(): Int {
    var result = messages?.hashCode() ?: 0
    result = 31 * result + (responseCard?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as Statement

    if (messages != other.messages) return false
    if (responseCard != other.responseCard) return false

    return true
  }

  /**
   * Both fields carry over, and the messages list is shared rather than duplicated.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Statement = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Statement =
        Builder().apply(block).build()
  }

  public class Builder {
    public var messages: List<Message>? = null

    public var responseCard: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: Statement) : this() {
      this.messages = x.messages
      this.responseCard = x.responseCard
    }

    @PublishedApi
    internal fun build(): Statement = Statement(this)
  }
}
