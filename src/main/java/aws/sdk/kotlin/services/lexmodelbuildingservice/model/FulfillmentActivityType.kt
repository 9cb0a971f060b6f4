/*
 * Two constants, each with its wire string; fromValue needs an exact match and throws
 * IllegalArgumentException for any other value.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class FulfillmentActivityType(public val value: String) {
  RETURN_INTENT("ReturnIntent"),
  CODE_HOOK("CodeHook");

  public companion object {
    public fun fromValue(value: String): FulfillmentActivityType =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown FulfillmentActivityType value: $value")
  }
}
