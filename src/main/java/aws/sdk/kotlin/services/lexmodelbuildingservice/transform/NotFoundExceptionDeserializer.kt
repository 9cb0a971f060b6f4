package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.NotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class NotFoundExceptionDeserializer : HttpDeserialize<NotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NotFoundException {
        val builder = NotFoundException.Builder()
        // When readAll yields null, parsing is skipped and the exception is still built and
        // returned, with its message left unset.
        response.body.readAll()?.let { payload ->
            deserializeNotFoundExceptionError(builder, payload)
        }
        return builder.build()
    }
}
