/*
 * Writes a SlotDefaultValue as a JSON object, mirroring deserializeSlotDefaultValueDocument with
 * the same defaultValue field name.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeSlotDefaultValueDocument(serializer: Serializer, input: SlotDefaultValue) {
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTVALUE_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null defaultValue writes no key at all, so the output is an empty object rather
            // than one holding an explicit null.
            input.defaultValue?.let { field(DEFAULTVALUE_DESCRIPTOR, it) }}
        .endStruct()
}
