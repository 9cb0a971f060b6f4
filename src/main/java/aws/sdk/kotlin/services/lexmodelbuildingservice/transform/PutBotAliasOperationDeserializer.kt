/*
 * Turns the HTTP response of the PutBotAlias call into a PutBotAliasResponse. A non-success status
 * hands off to the error path, which returns Nothing and so never reaches the builder. Otherwise
 * the whole body is read and, when present, parsed as JSON into the builder. The body parser
 * follows the same descriptor-and-loop pattern as the Prompt reader: eight field descriptors, a
 * loop over reported field indexes, tags read through deserializeTagDocument, timestamps turned
 * into Instant values and unknown fields skipped.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotAliasResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Tag
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class PutBotAliasOperationDeserializer : HttpDeserialize<PutBotAliasResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutBotAliasResponse {
        // Because throwPutBotAliasError is typed Nothing, every line after this runs only for a
        // success status.
        if (!response.status.isSuccess()) throwPutBotAliasError(context, response)

        val builder = PutBotAliasResponse.Builder()

        // If readAll yields null, the parse is skipped and the response is built with every field
        // unset.
        response.body.readAll()?.let { deserializePutBotAliasOperationBody(builder, it) }

        return builder.build()
    }
}

/**
 * This operation answers with the same error codes as PutBot, so its errors are read the same way.
 */
internal suspend fun throwPutBotAliasError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwPutBotError(context, response)

/**
 * Fills the caller's builder in place; properties whose keys are absent from the payload keep
 * whatever value the builder already held.
 */
internal fun deserializePutBotAliasOperationBody(builder: PutBotAliasResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("botName"))
    val BOTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("botVersion"))
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BOTNAME_DESCRIPTOR)
        field(BOTVERSION_DESCRIPTOR)
        field(CHECKSUM_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BOTNAME_DESCRIPTOR.index -> builder.botName = deserializeString()
                BOTVERSION_DESCRIPTOR.index -> builder.botVersion = deserializeString()
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                // The timestamp token is read as a string and passed to Instant.fromEpochSeconds;
                // lastUpdatedDate below is converted the same way.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Each tags element becomes a Tag via deserializeTagDocument, and the collected
                // list replaces builder.tags.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeTagDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index means the object has no fields left; the labeled break leaves the
                // while loop, not just the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
