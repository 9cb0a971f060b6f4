/*
 * Writes a SlotTypeConfiguration as a JSON object whose only possible member is
 * regexConfiguration, and hands that nested object to serializeSlotTypeRegexConfigurationDocument.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSlotTypeConfigurationDocument(
    serializer: Serializer,
    input: SlotTypeConfiguration
) {
    val REGEX_CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("regexConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REGEX_CONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When regexConfiguration is null the key is left out, so such a configuration serializes
        // as {}; otherwise the nested writer runs with this struct serializer as its receiver.
        input.regexConfiguration?.let { field(REGEX_CONFIGURATION_DESCRIPTOR, it) { t1 -> serializeSlotTypeRegexConfigurationDocument(this, t1) } }
    }
}
