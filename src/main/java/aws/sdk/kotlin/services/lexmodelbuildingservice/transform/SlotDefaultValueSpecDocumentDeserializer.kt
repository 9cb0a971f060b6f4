/*
 * Reads a SlotDefaultValueSpec whose only known field is defaultValueList, a JSON array of
 * SlotDefaultValue objects. Each array element is passed to deserializeSlotDefaultValueDocument on
 * the same deserializer, and the collected list is assigned to the builder. Other keys are
 * skipped.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValue
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValueSpec
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSlotDefaultValueSpecDocument(deserializer: Deserializer): SlotDefaultValueSpec {
    val builder = SlotDefaultValueSpec.Builder()
    val DEFAULTVALUELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultValueList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTVALUELIST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The value the lambda returns becomes defaultValueList, so an empty array gives
                // an empty list, while a missing key leaves the property unset.
                DEFAULTVALUELIST_DESCRIPTOR.index -> builder.defaultValueList = deserializer.deserializeList(DEFAULTVALUELIST_DESCRIPTOR) {
                    val col0 = mutableListOf<SlotDefaultValue>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeSlotDefaultValueDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
