/*
 * Holds three nullable strings, kendraIndex, queryFilterString and role, in an object built
 * through its Builder. hashCode and equals both cover the fields in that order, and toString
 * prints all three.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class KendraConfiguration private constructor(builder: Builder) {
  public val kendraIndex: String? = builder.kendraIndex

  public val queryFilterString: String? = builder.queryFilterString

  public val role: String? = builder.role

  override fun toString(): String = buildString {
    append("KendraConfiguration(")
    append("kendraIndex=$kendraIndex,")
    append("queryFilterString=$queryFilterString,")
    append("role=$role)")
  }

  /**
   * Suppose only kendraIndex is set and its hash is 1. The two later steps give 1 * 31 * 31 = 961.
   * With all three fields null the result is 0.
   */
  override fun hashCode(): Int {
    var result = kendraIndex?.hashCode() ?: 0
    result = 31 * result + (queryFilterString?.hashCode() ?: 0)
    result = 31 * result + (role?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as KendraConfiguration

    // All three strings must match exactly. A configuration with role null differs from one with
    // any role set.
    if (kendraIndex != other.kendraIndex) return false
    if (queryFilterString != other.queryFilterString) return false
    if (role != other.role) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): KendraConfiguration = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): KendraConfiguration =
        Builder().apply(block).build()
  }

  public class Builder {
    public var kendraIndex: String? = null

    public var queryFilterString: String? = null

    public var role: String? = null

    public constructor()

    /**
     * Copies the three strings from the source instance, so copy can change just one of them, such
     * as role, and rebuild.
     */
    @PublishedApi
    internal constructor(x: KendraConfiguration) : this() {
      this.kendraIndex = x.kendraIndex
      this.queryFilterString = x.queryFilterString
      this.role = x.role
    }

    @PublishedApi
    internal fun build(): KendraConfiguration = KendraConfiguration(this)
  }
}
