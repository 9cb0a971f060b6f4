/*
 * Immutable pair of optional strings, built only through Builder: invoke applies a block to a
 * fresh Builder, copy seeds one from an existing instance, and both call build. Equality and
 * hashing use both fields.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class CodeHook private constructor(builder: Builder) {
  public val messageVersion: String? = builder.messageVersion

  public val uri: String? = builder.uri

  override fun toString(): String = buildString {
    append("CodeHook(")
    append("messageVersion=$messageVersion,")
    append("uri=$uri)")
  }

  /**
   * Mixes field hashes with 31, a null counting as 0; for example, messageVersion null and uri "a"
   * give 31*0+97 = 97.
   */
  override fun hashCode(): Int {
    var result = messageVersion?.hashCode() ?: 0
    result = 31 * result + (uri?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CodeHook

    if (messageVersion != other.messageVersion) return false
    if (uri != other.uri) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CodeHook = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CodeHook =
        Builder().apply(block).build()
  }

  public class Builder {
    public var messageVersion: String? = null

    public var uri: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: CodeHook) : this() {
      this.messageVersion = x.messageVersion
      this.uri = x.uri
    }

    @PublishedApi
    internal fun build(): CodeHook = CodeHook(this)
  }
}
