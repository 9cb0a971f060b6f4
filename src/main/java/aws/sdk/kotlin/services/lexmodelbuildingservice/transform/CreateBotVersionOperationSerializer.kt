/*
 * Builds the HTTP request that creates a new bot version: a POST whose path carries the bot name,
 * with a JSON body that holds only the optional checksum. The serializer class sets the method,
 * path and headers. It gets the body bytes from the top-level function below, which encodes the
 * request fields.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateBotVersionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateBotVersionOperationSerializer : HttpSerialize<CreateBotVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateBotVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The name is encoded as a single path label, so a name of OrderFlowers gives the path
            // /bots/OrderFlowers/versions.
            path = buildString {
                append("/")
                append("bots")
                append("/")
                append(
                    input.name.toString().encodeLabel()
                )
                append("/")
                append("versions")
            }
        }
        // The body is set from the serialized bytes even when the checksum is absent.
        builder.body = ByteArrayContent(serializeCreateBotVersionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // Adds application/json only when the builder has no Content-Type yet.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateBotVersionOperationBody(context: ExecutionContext, input: CreateBotVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON key given here is the wire name the service receives for the checksum.
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKSUM_DESCRIPTOR)
    }
    // A null checksum writes no field, so the body is then an empty JSON object, {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.checksum?.let { field(CHECKSUM_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
