/*
 * Builds the HTTP request for DeleteBotVersion: a DELETE whose URL path carries the bot name and
 * version, with no body set here.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteBotVersionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DeleteBotVersionOperationSerializer : HttpSerialize<DeleteBotVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteBotVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each value is turned into a string and encoded as a label before the segments are
            // joined.
            val pathSegments = listOf(
                "bots",
                "${input.name}".encodeLabel(),
                "versions",
                "${input.version}".encodeLabel(),
            )
            // For name Pizza and version 2 this gives /bots/Pizza/versions/2.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
