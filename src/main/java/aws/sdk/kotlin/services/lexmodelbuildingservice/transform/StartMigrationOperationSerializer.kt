/*
 * Turns a StartMigrationRequest into a POST to /migrations with a JSON object body. serialize sets
 * the method and path, then takes the body bytes from serializeStartMigrationOperationBody. That
 * function registers the five field descriptors in an object descriptor and writes each non-null
 * input property under its JSON name. The descriptors are file-level values, shared by every call.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.StartMigrationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the POST /migrations request, whose body names the bots to migrate from and to.
 */
class StartMigrationOperationSerializer : HttpSerialize<StartMigrationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartMigrationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/migrations"
        }
        builder.body = ByteArrayContent(serializeStartMigrationOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeStartMigrationOperationBody(context: ExecutionContext, input: StartMigrationRequest): ByteArray {
    val serializer = JsonSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MIGRATIONSTRATEGY_DESCRIPTOR)
        field(V1BOTNAME_DESCRIPTOR)
        field(V1BOTVERSION_DESCRIPTOR)
        field(V2BOTNAME_DESCRIPTOR)
        field(V2BOTROLE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object rather than written as JSON null, so a request
        // with every property null gives an empty object; migrationStrategy is written as its
        // enum's value string.
        input.migrationStrategy?.let { field(MIGRATIONSTRATEGY_DESCRIPTOR, it.value) }
        input.v1BotName?.let { field(V1BOTNAME_DESCRIPTOR, it) }
        input.v1BotVersion?.let { field(V1BOTVERSION_DESCRIPTOR, it) }
        input.v2BotName?.let { field(V2BOTNAME_DESCRIPTOR, it) }
        input.v2BotRole?.let { field(V2BOTROLE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * Each descriptor pairs the string kind with the JSON member name that the field is written under.
 */
private val MIGRATIONSTRATEGY_DESCRIPTOR =
    SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName(
            "migrationStrategy",
        ),
    )

private val V1BOTNAME_DESCRIPTOR =
    SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName(
            "v1BotName",
        ),
    )

private val V1BOTVERSION_DESCRIPTOR =
    SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName(
            "v1BotVersion",
        ),
    )

private val V2BOTNAME_DESCRIPTOR =
    SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName(
            "v2BotName",
        ),
    )

private val V2BOTROLE_DESCRIPTOR =
    SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName(
            "v2BotRole",
        ),
    )
