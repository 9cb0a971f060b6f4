/*
 * Maps four mixed-case wire strings to constants. fromValue("Bot") returns BOT, but "BOT" throws
 * IllegalArgumentException because matching is exact.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class ReferenceType(public val value: String) {
  INTENT("Intent"),
  BOT("Bot"),
  BOT_ALIAS("BotAlias"),
  BOT_CHANNEL("BotChannel");

  public companion object {
    public fun fromValue(value: String): ReferenceType =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown ReferenceType value: $value")
  }
}
