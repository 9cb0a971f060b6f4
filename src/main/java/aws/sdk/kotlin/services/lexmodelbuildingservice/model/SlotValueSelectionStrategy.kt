/*
 * Two strategy constants whose wire strings are the same as their constant names.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class SlotValueSelectionStrategy(public val value: String) {
  ORIGINAL_VALUE("ORIGINAL_VALUE"),
  TOP_RESOLUTION("TOP_RESOLUTION");

  public companion object {
    /**
     * Scans both entries in a linear pass, and any other string, including a lowercase one, throws
     * IllegalArgumentException.
     */
    public fun fromValue(value: String): SlotValueSelectionStrategy =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown SlotValueSelectionStrategy value: $value")
  }
}
