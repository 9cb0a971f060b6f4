/*
 * Turns the HTTP response for listing slot types into a GetSlotTypesResponse, or throws an
 * exception. deserialize checks the status first. A non-success status goes to
 * throwGetSlotTypesError, which reads the whole body, parses the error code and throws an
 * exception chosen by that code. On success, any body is passed to
 * deserializeGetSlotTypesOperationBody, which fills the builder field by field, and deserialize
 * then builds the response from it.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypesResponse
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

internal class GetSlotTypesOperationDeserializer : HttpDeserialize<GetSlotTypesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSlotTypesResponse {
        // throwGetSlotTypesError returns Nothing, so after a failed status control never reaches
        // the builder.
        if (!response.status.isSuccess()) throwGetSlotTypesError(context, response)
        val builder = GetSlotTypesResponse.Builder()
        // If there is no body, the builder is left untouched and the response is built with every
        // field unset.
        response.body.readAll()?.let { deserializeGetSlotTypesOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetSlotTypesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // wrappedResponse carries the bytes already read, and it is what each code-specific
    // deserializer below receives.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, a generic exception wraps the parse failure and
        // gets metadata with no error details.
        val e = LexModelBuildingException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Codes are matched exactly as strings. Any other code falls back to a generic exception that
    // carries the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetSlotTypesOperationBody(builder: GetSlotTypesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors map JSON keys to field indexes. Keys not registered here reach the else
    // branch below and are skipped.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SLOTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("slotTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SLOTTYPES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop.
            // Fields are handled in whatever order they arrive.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Elements are collected into a fresh list that is assigned whole, so a repeated
                // slotTypes key replaces the earlier list.
                SLOTTYPES_DESCRIPTOR.index -> builder.slotTypes = deserializer.deserializeList(SLOTTYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<SlotTypeMetadata>()
                    while (hasNextElement()) {
                        // null elements are consumed and left out of the list
                        val el0 = if (nextHasValue()) deserializeSlotTypeMetadataDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break
                else -> skipValue()
            }
        }
    }
}
