package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotAliasResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class PutBotAliasOperationDeserializer : HttpDeserialize<PutBotAliasResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutBotAliasResponse {
        // A non-success status goes to the error path, so the body is parsed only for success
        // responses.
        if (!response.status.isSuccess()) throwPutBotAliasError(context, response)

        val builder = PutBotAliasResponse.Builder()

        // When the body reads as null, nothing is parsed and the builder keeps its defaults.
        response.body.readAll()?.let { deserializePutBotAliasOperationBody(builder, it) }

        return builder.build()
    }
}
