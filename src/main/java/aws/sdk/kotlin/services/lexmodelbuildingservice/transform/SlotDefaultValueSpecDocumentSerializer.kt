/*
 * Writes a SlotDefaultValueSpec as a JSON object whose one key, defaultValueList, holds an array.
 * Each element is wrapped with asSdkSerializable and handed to serializeSlotDefaultValueDocument,
 * which writes it as a nested object.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValueSpec
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSlotDefaultValueSpecDocument(serializer: Serializer, input: SlotDefaultValueSpec) {
    val DEFAULTVALUELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultValueList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTVALUELIST_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out, while an empty one is written as [].
        input.defaultValueList?.let {
            listField(DEFAULTVALUELIST_DESCRIPTOR) {
                // Elements are written in list order. Each wrapped element is written through
                // serializeSlotDefaultValueDocument, so it becomes one object in the array.
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSlotDefaultValueDocument))
                }
            }
        }
    }
}
