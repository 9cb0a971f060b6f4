/*
 * Reads the response of a DeleteIntent call: a success status yields an empty response object, and
 * any other status goes to an error function that delegates to the DeleteIntentVersion error
 * handling.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteIntentOperationDeserializer : HttpDeserialize<DeleteIntentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteIntentResponse {
        // The error function returns Nothing, so the builder below is reached only on a success
        // status.
        if (!response.status.isSuccess()) throwDeleteIntentError(context, response)

        // The response has no fields, so the body is not read on success.
        val builder = DeleteIntentResponse.Builder()
        return builder.build()
    }
}

/**
 * This operation answers with the same error codes as DeleteIntentVersion, so its errors are read
 * the same way.
 */
internal suspend fun throwDeleteIntentError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwDeleteIntentVersionError(context, response)
