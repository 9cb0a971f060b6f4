package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateBotVersionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * For checksum "abc" this writes {"checksum":"abc"}; a null checksum is omitted, leaving an empty
 * JSON object.
 */
internal fun serializeCreateBotVersionOperationBody(context: ExecutionContext, input: CreateBotVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKSUM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only a non-null checksum is written, so null never appears as a JSON value.
        input.checksum?.let { field(CHECKSUM_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
