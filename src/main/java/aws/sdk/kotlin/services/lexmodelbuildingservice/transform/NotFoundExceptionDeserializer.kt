/*
 * Turns an HTTP error response with a JSON body into a NotFoundException. The HttpDeserialize
 * class reads the whole body and, if there is one, passes the bytes to
 * deserializeNotFoundExceptionError. That function fills the builder it is given, and the class
 * then builds the exception from whatever was set.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.NotFoundException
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

internal class NotFoundExceptionDeserializer : HttpDeserialize<NotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NotFoundException {
        val builder = NotFoundException.Builder()
        // A null body skips parsing, so the exception is built with no message set.
        response.body.readAll()?.let { payload ->
            deserializeNotFoundExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeNotFoundExceptionError(builder: NotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // For a body {"message":"x","code":1}, the "message" key matches and sets the message
            // to "x". The "code" key has no descriptor, so skipValue consumes it. A null index
            // marks the end of the object and breaks the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
