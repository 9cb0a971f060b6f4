package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateSlotTypeVersionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateSlotTypeVersionOperationDeserializer : HttpDeserialize<CreateSlotTypeVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSlotTypeVersionResponse {
        // Error statuses go to throwCreateSlotTypeVersionError before any body is read or parsed.
        if (!response.status.isSuccess()) {
            throwCreateSlotTypeVersionError(context, response)
        }

        val builder = CreateSlotTypeVersionResponse.Builder()

        response
            .body
            .readAll()
            ?.let {
                deserializeCreateSlotTypeVersionOperationBody(builder, it)
            }

        return builder.build()
    }
}
