/*
 * Wraps a single nullable name in an object built through its Builder. Equality, hashing and
 * printing depend only on that field.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class InputContext private constructor(builder: Builder) {
  public val name: String? = builder.name

  override fun toString(): String = buildString {
    append("InputContext(")
    append("name=$name)")
  }

  /**
   * With one field the hash is just the hash of name, or 0 when name is null. So two contexts
   * without a name are equal and hash alike.
   */
  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as InputContext

    if (name != other.name) return false

    return true
  }

  /**
   * copy { name = null } gives a context equal to every other context whose name is null.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InputContext = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InputContext =
        Builder().apply(block).build()
  }

  public class Builder {
    public var name: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: InputContext) : this() {
      this.name = x.name
    }

    @PublishedApi
    internal fun build(): InputContext = InputContext(this)
  }
}
