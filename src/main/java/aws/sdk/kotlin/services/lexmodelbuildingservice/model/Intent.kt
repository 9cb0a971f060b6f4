/*
 * Holds an intentName and an intentVersion, both nullable strings, in an object built through its
 * Builder. Both fields take part in equality, hashing and the printed form.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class Intent private constructor(builder: Builder) {
  public val intentName: String? = builder.intentName

  public val intentVersion: String? = builder.intentVersion

  override fun toString(): String = buildString {
    append("Intent(")
    append("intentName=$intentName,")
    append("intentVersion=$intentVersion)")
  }

  /**
   * Order matters here. If intentName hashes to 2 and intentVersion to 3, the result is 31 * 2 + 3
   * = 65. With the two hashes swapped it is 31 * 3 + 2 = 95.
   */
  override fun hashCode(): Int {
    var result = intentName?.hashCode() ?: 0
    result = 31 * result + (intentVersion?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as Intent

    // Both name and version must match, so an Intent whose version is null is not equal to the
    // same name with a version set.
    if (intentName != other.intentName) return false
    if (intentVersion != other.intentVersion) return false

    return true
  }

  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Intent = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Intent =
        Builder().apply(block).build()
  }

  public class Builder {
    public var intentName: String? = null

    public var intentVersion: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: Intent) : this() {
      this.intentName = x.intentName
      this.intentVersion = x.intentVersion
    }

    @PublishedApi
    internal fun build(): Intent = Intent(this)
  }
}
