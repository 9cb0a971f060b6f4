/*
 * Two slot constraint values whose wire strings are capitalised words, not the constant names.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class SlotConstraint(public val value: String) {
  REQUIRED("Required"),
  OPTIONAL("Optional");

  public companion object {
    /**
     * Matches exact case only, so "REQUIRED" throws.
     */
    public fun fromValue(value: String): SlotConstraint =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown SlotConstraint value: $value")
  }
}
