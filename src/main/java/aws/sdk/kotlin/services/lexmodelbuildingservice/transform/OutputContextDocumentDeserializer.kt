/*
 * Reads one OutputContext from a Deserializer that the caller has placed at a JSON object. It is
 * the reverse of serializeOutputContextDocument. Descriptors name the three known keys, and a loop
 * matches each key found against them. It stores name as a string and both counts as integers,
 * then returns the built object.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.OutputContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOutputContextDocument(deserializer: Deserializer): OutputContext {
    val builder = OutputContext.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TIMETOLIVEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("timeToLiveInSeconds"))
    val TURNSTOLIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("turnsToLive"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(TIMETOLIVEINSECONDS_DESCRIPTOR)
        field(TURNSTOLIVE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Keys may arrive in any order, and unknown keys are skipped. A key missing from the
            // input leaves that builder property unset.
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                TIMETOLIVEINSECONDS_DESCRIPTOR.index -> builder.timeToLiveInSeconds = deserializeInt()
                TURNSTOLIVE_DESCRIPTOR.index -> builder.turnsToLive = deserializeInt()
                null -> break
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
