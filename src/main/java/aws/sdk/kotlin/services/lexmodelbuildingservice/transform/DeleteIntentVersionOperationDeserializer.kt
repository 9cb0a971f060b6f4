package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentVersionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteIntentVersionOperationDeserializer : HttpDeserialize<DeleteIntentVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteIntentVersionResponse {
        if (!response.status.isSuccess()) throwDeleteIntentVersionError(context, response)
        // The response has no fields, so on success the body is never read.
        return DeleteIntentVersionResponse.Builder().build()
    }
}
