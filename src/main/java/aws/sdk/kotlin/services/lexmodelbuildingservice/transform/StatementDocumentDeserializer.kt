/*
 * Reads one JSON object into a Statement by walking its fields with the smithy Deserializer and
 * filling a Statement.Builder. Each field found is matched against the top-level descriptors by
 * index. "messages" becomes a list of Message values, each element read by
 * deserializeMessageDocument, and "responseCard" is read as a string. Any other field is skipped,
 * and the loop stops when no field remains.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Statement
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeStatementDocument(deserializer: Deserializer): Statement {
    val builder = Statement.Builder()
    // The descriptor is rebuilt on every call and lists both fields, so findNextFieldIndex can
    // report which known field comes next.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGES_DESCRIPTOR)
        field(RESPONSECARD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Message>()
                    deserializer.deserializeList(MESSAGES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null element still has to be consumed with deserializeNull so
                            // the reader moves past it. It is then dropped, so [m1, null, m2]
                            // yields a list of two messages.
                            val el0 = if (nextHasValue()) {
                                deserializeMessageDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // If the "messages" key is missing, builder.messages stays unset, while an
                    // empty array sets it to an empty list.
                    builder.messages = col0
                }
                RESPONSECARD_DESCRIPTOR.index -> builder.responseCard = deserializeString()
                // A null index means the object has no more fields. Unknown fields fall to the
                // skipValue branch so their contents are passed over.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

private val MESSAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("messages"))
private val RESPONSECARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseCard"))
