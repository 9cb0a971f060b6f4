/*
 * Reads a JSON object into a SlotTypeRegexConfiguration through its builder; pattern is the only
 * recognized key and every other key is skipped.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeRegexConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSlotTypeRegexConfigurationDocument(deserializer: Deserializer): SlotTypeRegexConfiguration {
    val builder = SlotTypeRegexConfiguration.Builder()
        val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pattern"))
                val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(PATTERN_DESCRIPTOR)
                    
                }
                deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                    loop@while (true) {
                        // For an object with no pattern key, e.g. {}, the first lookup returns
                        // null and ends the loop, yielding a configuration whose pattern was never
                        // assigned; any unknown key goes to skipValue instead of raising an error.
                        when (findNextFieldIndex()) {
                            PATTERN_DESCRIPTOR.index -> builder.pattern = deserializeString()
                            null -> break@loop
                            else -> skipValue()
                        }
                    }
                }

    return builder.build()
}
