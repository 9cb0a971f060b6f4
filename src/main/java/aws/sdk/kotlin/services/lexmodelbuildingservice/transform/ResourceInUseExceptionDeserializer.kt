/*
 * Turns the JSON body of an HTTP error response into a ResourceInUseException. The deserializer
 * class reads the whole body and passes the bytes to a top-level function, which fills the builder
 * one field at a time; the class then builds the exception. The nested exampleReference object is
 * handed to deserializeResourceReferenceDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ReferenceType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ResourceInUseException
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

internal class ResourceInUseExceptionDeserializer : HttpDeserialize<ResourceInUseException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceInUseException {
        val builder = ResourceInUseException.Builder()
        // When readAll yields null, parsing is skipped, so the exception is built with
        // exampleReference and referenceType unset.
        response.body.readAll()?.let { payload ->
            deserializeResourceInUseExceptionError(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Writes into the caller's builder instead of returning a value, so the caller decides when build
 * runs.
 */
internal fun deserializeResourceInUseExceptionError(builder: ResourceInUseException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXAMPLEREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("exampleReference"))
    val REFERENCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("referenceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXAMPLEREFERENCE_DESCRIPTOR)
        field(REFERENCETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The nested object is read from the same deserializer stream, so the reference
                // parser consumes exactly the exampleReference value before the loop moves on to
                // the next key.
                EXAMPLEREFERENCE_DESCRIPTOR.index -> builder.exampleReference = deserializeResourceReferenceDocument(deserializer)
                REFERENCETYPE_DESCRIPTOR.index -> builder.referenceType = ReferenceType.fromValue(deserializeString())
                // A null index marks the end of the object, and any key not listed in
                // OBJ_DESCRIPTOR is skipped so the stream stays aligned for the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
