/*
 * Holds a content string, a ContentType and an optional Int groupNumber in an object built through
 * its Builder. toString, hashCode and equals cover all three fields in that order.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class Message private constructor(builder: Builder) {
  public val content: String? = builder.content

  public val contentType: ContentType? = builder.contentType

  public val groupNumber: Int? = builder.groupNumber

  override fun toString(): String = buildString {
    append("Message(")
    append("content=$content,")
    append("contentType=$contentType,")
    append("groupNumber=$groupNumber)")
  }

  /**
   * An Int hashes to its own value. So with content and contentType null and groupNumber 2, the
   * result is (31 * 0 + 0) * 31 + 2 = 2.
   */
  override fun hashCode(): Int {
    var result = content?.hashCode() ?: 0
    result = 31 * result + (contentType?.hashCode() ?: 0)
    result = 31 * result + (groupNumber?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as Message

    if (content != other.content) return false
    if (contentType != other.contentType) return false
    // A null groupNumber and a groupNumber of 0 both add 0 to the hash, but here they compare
    // unequal. Equal hashes therefore do not imply equal messages.
    if (groupNumber != other.groupNumber) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Message = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Message =
        Builder().apply(block).build()
  }

  public class Builder {
    public var content: String? = null

    public var contentType: ContentType? = null

    /**
     * Stays null unless set. Nothing checks its range.
     */
    public var groupNumber: Int? = null

    public constructor()

    @PublishedApi
    internal constructor(x: Message) : this() {
      this.content = x.content
      this.contentType = x.contentType
      this.groupNumber = x.groupNumber
    }

    @PublishedApi
    internal fun build(): Message = Message(this)
  }
}
