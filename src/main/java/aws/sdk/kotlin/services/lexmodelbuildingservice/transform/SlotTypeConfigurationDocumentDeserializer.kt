/*
 * Reads a SlotTypeConfiguration from a Deserializer by walking the fields of a JSON object and
 * filling a builder. Only regexConfiguration is recognized, and its value goes to the regex
 * configuration deserializer. The value of any other key is skipped, and the builder is built once
 * the object has no more fields.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSlotTypeConfigurationDocument(deserializer: Deserializer): SlotTypeConfiguration {
    val builder = SlotTypeConfiguration.Builder()
    val REGEXCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("regexConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGEXCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null when the object ends, and the labeled break then leaves
        // the while loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                REGEXCONFIGURATION_DESCRIPTOR.index -> builder.regexConfiguration = deserializeSlotTypeRegexConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
