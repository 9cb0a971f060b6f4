/*
 * Maps the two wire strings to constants; fromValue needs an exact, case-sensitive match, so
 * "save" throws IllegalArgumentException.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class ProcessBehavior(public val value: String) {
  SAVE("SAVE"),
  BUILD("BUILD");

  public companion object {
    public fun fromValue(value: String): ProcessBehavior =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown ProcessBehavior value: $value")
  }
}
