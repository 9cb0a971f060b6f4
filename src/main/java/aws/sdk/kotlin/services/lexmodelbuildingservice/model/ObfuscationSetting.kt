/*
 * Maps two wire strings to entries; fromValue matches exactly, case included, and throws
 * IllegalArgumentException for any other string.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class ObfuscationSetting(public val value: String) {
  NONE("NONE"),
  DEFAULT_OBFUSCATION("DEFAULT_OBFUSCATION");

  public companion object {
    public fun fromValue(value: String): ObfuscationSetting =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown ObfuscationSetting value: $value")
  }
}
