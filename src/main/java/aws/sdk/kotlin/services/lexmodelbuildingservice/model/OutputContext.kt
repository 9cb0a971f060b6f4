/*
 * Holds a name and two optional Int values, timeToLiveInSeconds and turnsToLive, in an object
 * built through its Builder. Equality, hashing and printing use all three fields in declaration
 * order.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class OutputContext private constructor(builder: Builder) {
  public val name: String? = builder.name

  public val timeToLiveInSeconds: Int? = builder.timeToLiveInSeconds

  public val turnsToLive: Int? = builder.turnsToLive

  override fun toString(): String = buildString {
    append("OutputContext(")
    append("name=$name,")
    append("timeToLiveInSeconds=$timeToLiveInSeconds,")
    append("turnsToLive=$turnsToLive)")
  }

  /**
   * Example: with name null, timeToLiveInSeconds 60 and turnsToLive 5, the steps give 0, then 31 *
   * 0 + 60 = 60, then 31 * 60 + 5 = 1865.
   */
  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = 31 * result + (timeToLiveInSeconds?.hashCode() ?: 0)
    result = 31 * result + (turnsToLive?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as OutputContext

    if (name != other.name) return false
    // A null count and a count of 0 compare unequal here, even though both add 0 to the hash.
    if (timeToLiveInSeconds != other.timeToLiveInSeconds) return false
    if (turnsToLive != other.turnsToLive) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): OutputContext = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): OutputContext =
        Builder().apply(block).build()
  }

  public class Builder {
    public var name: String? = null

    /**
     * Unset counts stay null rather than 0. Nothing here checks that a count is positive.
     */
    public var timeToLiveInSeconds: Int? = null

    public var turnsToLive: Int? = null

    public constructor()

    @PublishedApi
    internal constructor(x: OutputContext) : this() {
      this.name = x.name
      this.timeToLiveInSeconds = x.timeToLiveInSeconds
      this.turnsToLive = x.turnsToLive
    }

    @PublishedApi
    internal fun build(): OutputContext = OutputContext(this)
  }
}
