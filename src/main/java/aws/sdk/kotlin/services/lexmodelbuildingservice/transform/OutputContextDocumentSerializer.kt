/*
 * Writes an OutputContext as a JSON object, using the same key names and kinds that
 * deserializeOutputContextDocument reads back.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.OutputContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOutputContextDocument(serializer: Serializer, input: OutputContext) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TIMETOLIVEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("timeToLiveInSeconds"))
    val TURNSTOLIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("turnsToLive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(TIMETOLIVEINSECONDS_DESCRIPTOR)
        field(TURNSTOLIVE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out rather than written as null. For example, with name "ctx",
        // timeToLiveInSeconds null and turnsToLive 5, the object holds only the keys "name" and
        // "turnsToLive".
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.timeToLiveInSeconds?.let { field(TIMETOLIVEINSECONDS_DESCRIPTOR, it) }
        input.turnsToLive?.let { field(TURNSTOLIVE_DESCRIPTOR, it) }
    }
}
