/*
 * Maps three status strings to constants. fromValue needs an exact, case-sensitive match and
 * throws IllegalArgumentException for any other string, including lowercase forms.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class ImportStatus(public val value: String) {
  IN_PROGRESS("IN_PROGRESS"),
  COMPLETE("COMPLETE"),
  FAILED("FAILED");

  public companion object {
    public fun fromValue(value: String): ImportStatus =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown ImportStatus value: $value")
  }
}
