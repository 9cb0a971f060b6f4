package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypeVersionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetSlotTypeVersionsOperationDeserializer : HttpDeserialize<GetSlotTypeVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSlotTypeVersionsResponse {
        // Non-success statuses never reach the builder: the throw helper returns Nothing, so this
        // branch always exits.
        if (!response.status.isSuccess()) throwGetSlotTypeVersionsError(context, response)
        val builder = GetSlotTypeVersionsResponse.Builder()
        val payload = response.body.readAll()
        // With no body, every response field stays unset.
        if (payload != null) {
            deserializeGetSlotTypeVersionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}
