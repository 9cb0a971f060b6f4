/*
 * Writes a Statement as a JSON object that holds a messages array and a responseCard string. Each
 * element of the array is written as a nested Message object by serializeMessageDocument. The
 * field descriptors are private top-level values, initialized once rather than on each call, and
 * the object descriptor registers them as messages, then responseCard.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Statement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeStatementDocument(serializer: Serializer, input: Statement) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGES_DESCRIPTOR)
        field(RESPONSECARD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out. An empty list is still written as [].
        input.messages?.let {
            listField(MESSAGES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is written through the Message document serializer as a nested
                    // object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeMessageDocument))
                }
            }
        }
        // A null responseCard is left out. The keys are written in the order of these calls,
        // messages first.
        input.responseCard?.let { field(RESPONSECARD_DESCRIPTOR, it) }
    }
}

private val MESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("messages"))
private val RESPONSECARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseCard"))
