/*
 * Builds the HTTP GET request that lists the versions of one slot type. The request's name is
 * encoded as a URL path label between fixed segments, and the optional paging values become query
 * parameters.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypeVersionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetSlotTypeVersionsOperationSerializer : HttpSerialize<GetSlotTypeVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSlotTypeVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val parts = listOf(
                "slottypes",
                input.name.toString().encodeLabel(),
                "versions",
            )
            // Joining with a leading "/" gives an absolute path of three segments, for example
            // /slottypes/<encoded name>/versions.
            path = parts.joinToString(prefix = "/", separator = "/")
            parameters {
                // Each paging value is appended only when it is set, so a request with neither
                // value carries no query parameters.
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }
        return builder
    }
}
