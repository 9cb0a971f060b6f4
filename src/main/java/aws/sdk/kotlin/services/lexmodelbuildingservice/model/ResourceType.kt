/*
 * Enum of three resource kinds, each carrying its exact wire string.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class ResourceType(public val value: String) {
  BOT("BOT"),
  INTENT("INTENT"),
  SLOT_TYPE("SLOT_TYPE");

  public companion object {
    /**
     * Case-sensitive exact match, so an unknown string such as "bot" throws
     * IllegalArgumentException.
     */
    public fun fromValue(value: String): ResourceType =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown ResourceType value: $value")
  }
}
