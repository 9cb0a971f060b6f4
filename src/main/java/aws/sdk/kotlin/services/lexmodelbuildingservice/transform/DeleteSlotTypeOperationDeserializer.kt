/*
 * Reads the HTTP reply to a DeleteSlotType call: a non-success status goes to the error reader,
 * which throws, while a success yields an empty DeleteSlotTypeResponse without reading the body.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteSlotTypeResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteSlotTypeOperationDeserializer : HttpDeserialize<DeleteSlotTypeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteSlotTypeResponse {
        // throwDeleteSlotTypeError returns Nothing, so the build below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwDeleteSlotTypeError(context, response)
        }

        // No fields are copied from the response into the builder.
        val builder = DeleteSlotTypeResponse.Builder()
        return builder.build()
    }
}

/**
 * This operation answers with the same error codes as DeleteIntentVersion, so its errors are read
 * the same way.
 */
internal suspend fun throwDeleteSlotTypeError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwDeleteIntentVersionError(context, response)
