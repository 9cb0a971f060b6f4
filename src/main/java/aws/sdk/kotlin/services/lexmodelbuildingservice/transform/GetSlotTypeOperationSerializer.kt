/*
 * Builds the HTTP request for fetching one slot type version: a GET whose path carries the
 * request's name and version as encoded path labels, with no body, headers or query parameters
 * set.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetSlotTypeOperationSerializer : HttpSerialize<GetSlotTypeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSlotTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each value passes through toString() and then encodeLabel() before insertion, so
            // name "Pizza" and version "1" give "/slottypes/Pizza/versions/1".
            path = "/slottypes/${input.name.toString().encodeLabel()}/versions/${input.version.toString().encodeLabel()}"
        }
        
        return builder
    }
}
