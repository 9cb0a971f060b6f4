/*
 * Writes a Prompt as a struct using the same three field names the matching deserializer reads.
 * Each property is written only when it is non-null, so an unset value produces no key at all.
 * Messages are written first, with each element wrapped by asSdkSerializable so
 * serializeMessageDocument emits it, followed by maxAttempts and responseCard.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Prompt
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePromptDocument(serializer: Serializer, input: Prompt) {
    val MAXATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxAttempts"))
    val MESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("messages"))
    val RESPONSECARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseCard"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(MAXATTEMPTS_DESCRIPTOR)
        field(MESSAGES_DESCRIPTOR)
        field(RESPONSECARD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the messages key entirely, while an empty list still writes an empty
        // list.
        if (input.messages != null) {
            listField(MESSAGES_DESCRIPTOR) {
                for (el0 in input.messages) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeMessageDocument))
                }
            }
        }
        input.maxAttempts?.let { field(MAXATTEMPTS_DESCRIPTOR, it) }
        input.responseCard?.let { field(RESPONSECARD_DESCRIPTOR, it) }
    }
}
