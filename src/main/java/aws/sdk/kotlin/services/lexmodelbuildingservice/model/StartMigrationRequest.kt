/*
 * A request value for starting a migration, carrying a migration strategy and four strings, two
 * with a v1 prefix and two with a v2 prefix. Callers fill a Builder through the companion invoke,
 * or through copy to vary an existing request. build then passes the Builder to the private
 * constructor. No field is checked for presence, so a request with every field null can still be
 * built.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public class StartMigrationRequest private constructor(builder: Builder) {
  public val migrationStrategy: MigrationStrategy? = builder.migrationStrategy

  public val v1BotName: String? = builder.v1BotName

  public val v1BotVersion: String? = builder.v1BotVersion

  public val v2BotName: String? = builder.v2BotName

  public val v2BotRole: String? = builder.v2BotRole

  override fun toString(): String = buildString {
    append("StartMigrationRequest(")
    append("migrationStrategy=$migrationStrategy,")
    append("v1BotName=$v1BotName,")
    append("v1BotVersion=$v1BotVersion,")
    append("v2BotName=$v2BotName,")
    append("v2BotRole=$v2BotRole)")
  }

  /**
   * A 31-fold over five fields in declaration order, counting nulls as 0. A request with only
   * migrationStrategy set hashes to that value's hash times 31^4, with Int wrap-around.
   */
  override fun hashCode(): Int {
    var result = migrationStrategy?.hashCode() ?: 0
    result = 31 * result + (v1BotName?.hashCode() ?: 0)
    result = 31 * result + (v1BotVersion?.hashCode() ?: 0)
    result = 31 * result + (v2BotName?.hashCode() ?: 0)
    result = 31 * result + (v2BotRole?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as StartMigrationRequest

    if (migrationStrategy != other.migrationStrategy) return false
    if (v1BotName != other.v1BotName) return false
    if (v1BotVersion != other.v1BotVersion) return false
    if (v2BotName != other.v2BotName) return false
    if (v2BotRole != other.v2BotRole) return false

    return true
  }

  /**
   * Reuses a request with, for example, only v2BotName changed, while the other four values carry
   * over unchanged.
   */
  public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StartMigrationRequest = Builder(this).apply(block).build()

  public companion object {
    public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StartMigrationRequest =
        Builder().apply(block).build()
  }

  /**
   * All five properties are plain mutable vars that default to null.
   */
  public class Builder {
    public var migrationStrategy: MigrationStrategy? = null

    public var v1BotName: String? = null

    public var v1BotVersion: String? = null

    public var v2BotName: String? = null

    public var v2BotRole: String? = null

    public constructor()

    @PublishedApi
    internal constructor(x: StartMigrationRequest) : this() {
      this.migrationStrategy = x.migrationStrategy
      this.v1BotName = x.v1BotName
      this.v1BotVersion = x.v1BotVersion
      this.v2BotName = x.v2BotName
      this.v2BotRole = x.v2BotRole
    }

    @PublishedApi
    internal fun build(): StartMigrationRequest = StartMigrationRequest(this)
  }
}
