/*
 * Turns a DeleteIntentVersionRequest into an HTTP DELETE request whose path names the intent and
 * its version; no headers, query or body are set.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentVersionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeleteIntentVersionOperationSerializer : HttpSerialize<DeleteIntentVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteIntentVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each value goes through encodeLabel so that it stays a single path segment; for
            // example, name "Order" and version "2" give /intents/Order/versions/2.
            path = "/intents/${input.name.toString().encodeLabel()}/versions/${input.version.toString().encodeLabel()}"
        }
        return builder
    }
}
