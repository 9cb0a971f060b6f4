/*
 * Writes a Message as a JSON object with content, contentType and groupNumber, leaving out each
 * null property. serializeStatementDocument calls it once for each element of a Statement's
 * messages list.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMessageDocument(serializer: Serializer, input: Message) {
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("content"))
    val CONTENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentType"))
    val GROUPNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("groupNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENT_DESCRIPTOR)
        field(CONTENTTYPE_DESCRIPTOR)
        field(GROUPNUMBER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.content?.let { field(CONTENT_DESCRIPTOR, it) }
        // The enum is written as its value string, which deserializeMessageDocument turns back
        // into the enum with ContentType.fromValue.
        input.contentType?.let { field(CONTENTTYPE_DESCRIPTOR, it.value) }
        // A groupNumber of 0 is still written, since only null is left out.
        input.groupNumber?.let { field(GROUPNUMBER_DESCRIPTOR, it) }
    }
}
