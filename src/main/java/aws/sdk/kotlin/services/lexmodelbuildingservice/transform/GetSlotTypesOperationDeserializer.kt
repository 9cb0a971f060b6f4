package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetSlotTypesOperationDeserializer : HttpDeserialize<GetSlotTypesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSlotTypesResponse {
        // Error statuses never reach body parsing: throwGetSlotTypesError returns Nothing and
        // always throws.
        if (!response.status.isSuccess()) throwGetSlotTypesError(context, response)
        val builder = GetSlotTypesResponse.Builder()
        // A null body leaves every builder field unset.
        response.body.readAll()?.let { deserializeGetSlotTypesOperationBody(builder, it) }
        return builder.build()
    }
}
