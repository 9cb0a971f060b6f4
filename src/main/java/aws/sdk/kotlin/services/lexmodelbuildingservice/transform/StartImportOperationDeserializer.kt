package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.StartImportResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class StartImportOperationDeserializer : HttpDeserialize<StartImportResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartImportResponse {
        // Error statuses go to throwStartImportError before any body is read.
        if (!response.status.isSuccess()) throwStartImportError(context, response)

        val builder = StartImportResponse.Builder()

        // When readAll returns null, no body parsing happens and the response keeps builder
        // defaults.
        response.body.readAll()?.let { deserializeStartImportOperationBody(builder, it) }

        return builder.build()
    }
}
