/*
 * Maps two strategy strings to constants. fromValue scans the entries for an exact value match and
 * throws IllegalArgumentException when none matches.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class MigrationStrategy(public val value: String) {
  CREATE_NEW("CREATE_NEW"),
  UPDATE_EXISTING("UPDATE_EXISTING");

  public companion object {
    public fun fromValue(value: String): MigrationStrategy =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown MigrationStrategy value: $value")
  }
}
