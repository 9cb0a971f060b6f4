/*
 * Turns the HTTP response of the delete-intent-version call into a result or an exception. On any
 * 2xx status, deserialize returns an empty response. Otherwise throwDeleteIntentVersionError reads
 * the body once and parses the restJson1 error code and message. It then throws the modeled
 * exception matching the code, or a plain LexModelBuildingException for any other code, after
 * recording the response and error details on it.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteIntentVersionOperationDeserializer : HttpDeserialize<DeleteIntentVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteIntentVersionResponse {
        if (!response.status.isSuccess()) throwDeleteIntentVersionError(context, response)
        // The response has no fields, so on success the body is never read.
        return DeleteIntentVersionResponse.Builder().build()
    }
}

internal suspend fun throwDeleteIntentVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has been read into payload, and wrappedResponse carries those same bytes, so the
    // exception deserializers below can read the body again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that can't be parsed as an error document becomes a plain
        // LexModelBuildingException that wraps the parse failure, with no error details recorded.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse)
        }
    }
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}
