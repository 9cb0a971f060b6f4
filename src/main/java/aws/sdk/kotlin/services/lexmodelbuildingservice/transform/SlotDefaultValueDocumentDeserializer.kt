/*
 * Reads one JSON object into a SlotDefaultValue, keeping only the defaultValue string and skipping
 * any other key. Callers pass the deserializer already positioned at that object, as the spec
 * parser does for each list element.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSlotDefaultValueDocument(deserializer: Deserializer): SlotDefaultValue {
    val builder = SlotDefaultValue.Builder()
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                DEFAULTVALUE_DESCRIPTOR.index -> builder.defaultValue = deserializeString()
                // The loop runs until findNextFieldIndex reports no further key, so an empty
                // object builds a SlotDefaultValue with defaultValue unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
