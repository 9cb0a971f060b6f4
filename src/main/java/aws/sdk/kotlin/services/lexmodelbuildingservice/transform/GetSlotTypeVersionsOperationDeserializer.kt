/*
 * Turns a GetSlotTypeVersions HTTP response into either a GetSlotTypeVersionsResponse or a thrown
 * exception. deserialize checks the status first and hands any non-success response to
 * throwGetSlotTypeVersionsError. That function parses the restJson1 error body, maps the error
 * code to a specific exception deserializer and attaches error metadata before throwing. A
 * successful body is read into the response builder by
 * deserializeGetSlotTypeVersionsOperationBody, which walks a JSON object for nextToken and the
 * slotTypes list.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypeVersionsResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetSlotTypeVersionsOperationDeserializer : HttpDeserialize<GetSlotTypeVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSlotTypeVersionsResponse {
        // throwGetSlotTypeVersionsError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwGetSlotTypeVersionsError(context, response)
        val builder = GetSlotTypeVersionsResponse.Builder()
        val payload = response.body.readAll()
        // With a null payload, nothing is parsed and the response is built with its fields unset.
        if (payload != null) {
            deserializeGetSlotTypeVersionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

suspend fun throwGetSlotTypeVersionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once here, and the bytes are rewrapped so the error deserializers below can
    // read them again.
    val wrappedResponse = response.withPayload(payload)
    // If the error body can't be parsed, a generic exception is thrown with metadata but no error
    // details, so the code mapping below is skipped.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception){
        val e = LexModelBuildingException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // Any code other than these four falls back to a generic exception carrying only the parsed
    // message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    // Metadata is attached whichever branch produced the exception.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

fun deserializeGetSlotTypeVersionsOperationBody(builder: GetSlotTypeVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    // The descriptors are rebuilt on every call, and each field's index comes from its
    // registration order in OBJ_DESCRIPTOR.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SLOTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("slotTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SLOTTYPES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, and fields other than the
            // two registered ones are skipped.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SLOTTYPES_DESCRIPTOR.index -> builder.slotTypes =
                    deserializer.deserializeList(SLOTTYPES_DESCRIPTOR) {
                        val col0 = mutableListOf<SlotTypeMetadata>()
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            if (nextHasValue()) {
                                // Each element is parsed with the same deserializer, which
                                // continues reading from the current position in the stream.
                                val el0 = deserializeSlotTypeMetadataDocument(deserializer)
                                col0.add(el0)
                            } else deserializeNull()
                        }
                        // This list replaces builder.slotTypes, so the array [a, null, b] yields a
                        // list of two items.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
