package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateIntentVersionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateIntentVersionOperationDeserializer : HttpDeserialize<CreateIntentVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateIntentVersionResponse {
        // Error statuses go to throwCreateIntentVersionError before any body is read or parsed.
        if (!response.status.isSuccess()) {
            throwCreateIntentVersionError(context, response)
        }

        val builder = CreateIntentVersionResponse.Builder()

        response
            .body
            .readAll()
            ?.let {
                deserializeCreateIntentVersionOperationBody(builder, it)
            }

        return builder.build()
    }
}
