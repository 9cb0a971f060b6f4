/*
 * Turns an HTTP error response with a JSON body into a PreconditionFailedException, in the same
 * two steps as the NotFoundException reader. The class reads the full body and passes the bytes to
 * deserializePreconditionFailedExceptionError. That function writes into the builder it is given,
 * and the class then builds the exception from whatever was set.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PreconditionFailedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class PreconditionFailedExceptionDeserializer : HttpDeserialize<PreconditionFailedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PreconditionFailedException {
        val builder = PreconditionFailedException.Builder()
        // With no body, the parse step never runs and the exception carries no message.
        response.body.readAll()?.let { payload ->
            deserializePreconditionFailedExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializePreconditionFailedExceptionError(
    builder: PreconditionFailedException.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Only the "message" key is kept. Every other key is consumed by skipValue and
            // dropped, and a null index ends the loop at the object's close.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
