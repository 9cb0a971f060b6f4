package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateIntentVersionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

/**
 * Builds the POST /intents/{name}/versions request, whose body carries only the checksum.
 */
class CreateIntentVersionOperationSerializer : HttpSerialize<CreateIntentVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateIntentVersionRequest): aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = buildString {
                append("/")
                append("intents")
                append("/")
                // The name is label-encoded so reserved characters such as '/' stay inside this
                // one path segment.
                append(
                    input.name.toString().encodeLabel()
                )
                append("/")
                append("versions")
            }
        }
        builder.body = ByteArrayContent(serializeCreateIntentVersionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type a caller already set; otherwise the JSON body is
            // labelled as such.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
