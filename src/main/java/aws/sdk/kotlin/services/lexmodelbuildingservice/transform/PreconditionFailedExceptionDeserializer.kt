package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PreconditionFailedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class PreconditionFailedExceptionDeserializer : HttpDeserialize<PreconditionFailedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PreconditionFailedException {
        val builder = PreconditionFailedException.Builder()
        // As with NotFoundException, a null body still yields an exception, with no message set,
        // rather than an error.
        response.body.readAll()?.let { payload ->
            deserializePreconditionFailedExceptionError(builder, payload)
        }
        return builder.build()
    }
}
