/*
 * Turns the HTTP response of a DeleteBotVersion call into either an empty result or a thrown
 * exception. A success status returns a fresh response object. Any other status goes to the error
 * function, which reads the whole body once, parses an error code from the headers and payload,
 * maps that code to a modeled exception and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteBotVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteBotVersionOperationDeserializer : HttpDeserialize<DeleteBotVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteBotVersionResponse {
        if (!response.status.isSuccess()) throwDeleteBotVersionError(context, response)
        // The response has no fields, so on success the body is never read.
        return DeleteBotVersionResponse.Builder().build()
    }
}

/**
 * Declared to return Nothing because every path ends in a throw, so the success check in
 * deserialize falls through to the return only on a success status.
 */
private suspend fun throwDeleteBotVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read fully here and wrapped back into the response, so the error parser and the
    // per-code deserializers below all work on the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as an error, the generic exception keeps the parse failure
        // as its cause and gets metadata from the raw response with null error details.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback for
    // an unrecognized code.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
