/*
 * Five build states whose wire strings are identical to the constant names.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class Status(public val value: String) {
  BUILDING("BUILDING"),
  READY("READY"),
  READY_BASIC_TESTING("READY_BASIC_TESTING"),
  FAILED("FAILED"),
  NOT_BUILT("NOT_BUILT");

  public companion object {
    /**
     * An unknown string throws IllegalArgumentException instead of returning null.
     */
    public fun fromValue(value: String): Status =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown Status value: $value")
  }
}
