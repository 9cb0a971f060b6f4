/*
 * Reads one Message object: content as a string, contentType as a string converted to the
 * ContentType enum, and groupNumber as an integer. It mirrors serializeMessageDocument, which
 * writes contentType as its string value under the same key, so the two use the same JSON names.
 * Unknown keys are skipped, and absent ones leave their properties unset.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ContentType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMessageDocument(deserializer: Deserializer): Message {
    val builder = Message.Builder()
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("content"))
    val CONTENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentType"))
    val GROUPNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("groupNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENT_DESCRIPTOR)
        field(CONTENTTYPE_DESCRIPTOR)
        field(GROUPNUMBER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTENT_DESCRIPTOR.index -> builder.content = deserializeString()
                CONTENTTYPE_DESCRIPTOR.index -> builder.contentType = ContentType.fromValue(deserializeString())
                // groupNumber is read with deserializeInt because its descriptor is
                // SerialKind.Integer, not a string.
                GROUPNUMBER_DESCRIPTOR.index -> builder.groupNumber = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
