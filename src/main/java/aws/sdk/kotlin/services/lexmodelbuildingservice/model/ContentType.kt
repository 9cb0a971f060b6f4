/*
 * Maps three wire strings to constants; fromValue matches exactly, case included, and throws
 * IllegalArgumentException for anything else.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class ContentType(public val value: String) {
  PLAIN_TEXT("PlainText"),
  SSML("SSML"),
  CUSTOM_PAYLOAD("CustomPayload");

  public companion object {
    public fun fromValue(value: String): ContentType =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown ContentType value: $value")
  }
}
