/*
 * Maps locale tags to constants whose names differ from their values. fromValue matches the value
 * only, so fromValue("en-US") gives EN_US, while fromValue("EN_US") throws
 * IllegalArgumentException.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

public enum class Locale(public val value: String) {
  DE_DE("de-DE"),
  EN_AU("en-AU"),
  EN_GB("en-GB"),
  EN_IN("en-IN"),
  EN_US("en-US"),
  ES_419("es-419"),
  ES_ES("es-ES"),
  ES_US("es-US"),
  FR_CA("fr-CA"),
  FR_FR("fr-FR"),
  IT_IT("it-IT"),
  JA_JP("ja-JP"),
  KO_KR("ko-KR");

  public companion object {
    public fun fromValue(value: String): Locale =
        entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown Locale value: $value")
  }
}
