/*
 * Builds a Prompt from a structured deserializer: three field descriptors (maxAttempts, messages,
 * responseCard) are registered in one object descriptor, then a loop asks the deserializer for the
 * next field index and routes each match to the matching builder property. Messages are read
 * element by element through deserializeMessageDocument, and unrecognized fields are skipped. The
 * loop ends when no index remains, after which the builder is built.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Prompt
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePromptDocument(deserializer: Deserializer): Prompt {
    val builder = Prompt.Builder()
    val MAXATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxAttempts"))
    val MESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("messages"))
    val RESPONSECARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseCard"))
    // Registering the descriptors here is what lets findNextFieldIndex report their index values;
    // a field whose descriptor is not registered falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(MAXATTEMPTS_DESCRIPTOR)
        field(MESSAGES_DESCRIPTOR)
        field(RESPONSECARD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                MAXATTEMPTS_DESCRIPTOR.index -> builder.maxAttempts = deserializeInt()
                MESSAGES_DESCRIPTOR.index -> builder.messages = deserializer.deserializeList(MESSAGES_DESCRIPTOR) {
                    val col0 = mutableListOf<Message>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and the continue
                        // skips the add, so [m1, null, m2] yields a two-item list.
                        val el0 = if (nextHasValue()) {
                            deserializeMessageDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                RESPONSECARD_DESCRIPTOR.index -> builder.responseCard = deserializeString()
                // A null index means no fields are left in the object, and this is the only way
                // out of the while loop.
                null -> break
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
