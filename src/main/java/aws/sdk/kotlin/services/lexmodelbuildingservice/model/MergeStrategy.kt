/*
 * Maps two strategy strings to constants. fromValue throws IllegalArgumentException on any string
 * that is not an exact, case-sensitive match.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class MergeStrategy(public val value: String) {
  OVERWRITE_LATEST("OVERWRITE_LATEST"),
  FAIL_ON_CONFLICT("FAIL_ON_CONFLICT");

  public companion object {
    public fun fromValue(value: String): MergeStrategy =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown MergeStrategy value: $value")
  }
}
