/*
 * Reads one JSON object into an EnumerationValue, taking the value key as a string and synonyms as
 * a list of strings, and skipping any other key. Like the CodeHook reader, it works on a
 * Deserializer it is handed rather than on raw bytes.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.EnumerationValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEnumerationValueDocument(deserializer: Deserializer): EnumerationValue {
    val builder = EnumerationValue.Builder()
    val SYNONYMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("synonyms"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SYNONYMS_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is read through the outer deserializer using the synonyms descriptor,
                // and the fresh mutable list the block returns becomes the Builder's synonyms.
                SYNONYMS_DESCRIPTOR.index -> builder.synonyms = deserializer.deserializeList(SYNONYMS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // For synonyms ["big", null, "large"] the result is ["big", "large"], and
                        // an empty JSON array gives an empty list rather than null.
                        col0.add(el0)
                    }
                    col0
                }
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing synonyms key leaves synonyms null, which differs from the empty list an empty
    // array produces.
    return builder.build()
}
