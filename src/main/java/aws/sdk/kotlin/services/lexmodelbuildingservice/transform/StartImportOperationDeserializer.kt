/*
 * Turns the HTTP response of the StartImport operation into either a StartImportResponse or a
 * thrown exception. deserialize sends any non-success status to throwStartImportError, which reads
 * the body, parses the restJson1 error code and maps it to a typed exception. Otherwise the full
 * body goes to deserializeStartImportOperationBody, which fills the response builder field by
 * field and hands nested tag objects to deserializeTagDocument.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ImportStatus
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.MergeStrategy
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ResourceType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.StartImportResponse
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

class StartImportOperationDeserializer : HttpDeserialize<StartImportResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartImportResponse {
        // throwStartImportError returns Nothing, so on an error status control never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwStartImportError(context, response)

        val builder = StartImportResponse.Builder()

        // If readAll yields null, the body step is skipped and a response with no fields assigned
        // is built.
        response.body.readAll()?.let { deserializeStartImportOperationBody(builder, it) }

        return builder.build()
    }
}

/**
 * Always throws: either a wrapper when the body cannot be parsed as a restJson1 error, or an
 * exception chosen by error code, and in both cases response metadata is attached first.
 */
internal suspend fun throwStartImportError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body bytes have already been read here, so the typed deserializers and
    // setAseErrorMetadata are given wrappedResponse, built with those bytes, instead of the
    // original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // The parser's exception is kept as the cause, and null error details are passed because
        // none could be parsed.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes are compared as exact strings; any other code falls back to a generic
    // LexModelBuildingException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so typed and generic exceptions both
    // carry it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Expects the payload to be a single JSON object and assigns fields onto the caller's builder
 * instead of returning a new value; keys missing from the payload leave the builder unchanged.
 */
internal fun deserializeStartImportOperationBody(builder: StartImportResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val IMPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("importId"))
    val IMPORTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("importStatus"))
    val MERGESTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("mergeStrategy"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDDATE_DESCRIPTOR)
        field(IMPORTID_DESCRIPTOR)
        field(IMPORTSTATUS_DESCRIPTOR)
        field(MERGESTRATEGY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Read as a string and converted as epoch seconds, the same way the slot type
                // metadata dates are handled.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
                IMPORTID_DESCRIPTOR.index -> builder.importId = deserializeString()
                // importStatus, mergeStrategy and resourceType each pass the raw string through
                // their enum type's fromValue.
                IMPORTSTATUS_DESCRIPTOR.index -> builder.importStatus = ImportStatus.fromValue(deserializeString())
                MERGESTRATEGY_DESCRIPTOR.index -> builder.mergeStrategy = MergeStrategy.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = ResourceType.fromValue(deserializeString())
                // Builds a fresh list on each occurrence of tags, e.g. the JSON [null,
                // {"key":"k","value":"v"}] becomes a one-element list holding a single Tag.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeTagDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index marks the end of the object, and keys outside the seven descriptors
                // are skipped instead of failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
