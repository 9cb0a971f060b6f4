/*
 * Writes a SlotTypeRegexConfiguration as a JSON object holding its pattern string, the mirror of
 * deserializeSlotTypeRegexConfigurationDocument; serializeSlotTypeConfigurationDocument calls it
 * for the nested regexConfiguration.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeRegexConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSlotTypeRegexConfigurationDocument(
    serializer: Serializer,
    input: SlotTypeRegexConfiguration
) {
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pattern"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PATTERN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null pattern emits no key at all, so the result is {}.
        input.pattern?.let { field(PATTERN_DESCRIPTOR, it) }
    }
}
