/*
 * Turns the HTTP response of a PutBot call into either a filled PutBotResponse or a thrown
 * LexModelBuildingException. PutBotOperationDeserializer.deserialize checks the status first. On a
 * non-success status it hands off to throwPutBotError, which reads the body, parses the restJson1
 * error envelope, chooses an exception deserializer by error code, attaches error metadata and
 * throws. On success the body bytes go to deserializePutBotOperationBody, which writes each
 * recognised JSON key into one shared PutBotResponse.Builder, and the builder is only built after
 * that pass ends.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Locale
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Status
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

class PutBotOperationDeserializer : HttpDeserialize<PutBotResponse> {
    /**
     * A non-success status never returns from here, because throwPutBotError is typed Nothing.
     * With a success status and no body, the builder is built with no fields set.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutBotResponse {
        if (!response.status.isSuccess()) throwPutBotError(context, response)
        val builder = PutBotResponse.Builder()
        // readAll can yield null, and let then skips body parsing entirely rather than handing the
        // parser empty input.
        response.body.readAll()?.let { deserializePutBotOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * The body is read once at the top. Later steps use wrappedResponse, built from those bytes,
 * instead of the original response whose body has already been consumed here.
 */
internal suspend fun throwPutBotError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic exception is thrown with the parse
    // failure as its cause. Its metadata is set with null details because no code or message is
    // known.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = LexModelBuildingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    val e: LexModelBuildingException
    // Only the five listed codes get a typed exception. Any other code falls to else and keeps
    // only the parsed message, with the same metadata step applied below.
    when (errorDetails.code) {
        "LimitExceededException" -> e = LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> e = InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> e = BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "PreconditionFailedException" -> e = PreconditionFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> e = ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> e = LexModelBuildingException(errorDetails.message)
    }

    // Metadata is attached after the branch so that typed and generic exceptions alike carry the
    // response and the parsed error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * The descriptors are rebuilt on every call. The when below matches on descriptor indexes, so a
 * new field needs both a descriptor registered in OBJ_DESCRIPTOR and a matching branch.
 */
internal fun deserializePutBotOperationBody(builder: PutBotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ABORTSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("abortStatement"))
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CHILDDIRECTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("childDirected"))
    val CLARIFICATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clarificationPrompt"))
    val CREATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("createVersion"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DETECTSENTIMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("detectSentiment"))
    val ENABLEMODELIMPROVEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableModelImprovements"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val IDLESESSIONTTLINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("idleSessionTTLInSeconds"))
    val INTENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("intents"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("locale"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("nluIntentConfidenceThreshold"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val VOICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("voiceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ABORTSTATEMENT_DESCRIPTOR)
        field(CHECKSUM_DESCRIPTOR)
        field(CHILDDIRECTED_DESCRIPTOR)
        field(CLARIFICATIONPROMPT_DESCRIPTOR)
        field(CREATEVERSION_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DETECTSENTIMENT_DESCRIPTOR)
        field(ENABLEMODELIMPROVEMENTS_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(IDLESESSIONTTLINSECONDS_DESCRIPTOR)
        field(INTENTS_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(LOCALE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(VOICEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys in whatever order they appear in the payload. A key that appears twice
        // overwrites the builder property, so the last occurrence wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested objects are delegated to their own document deserializers, which read
                // from the same deserializer and continue at the current position.
                ABORTSTATEMENT_DESCRIPTOR.index -> builder.abortStatement = deserializeStatementDocument(deserializer)
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                CHILDDIRECTED_DESCRIPTOR.index -> builder.childDirected = deserializeBoolean()
                CLARIFICATIONPROMPT_DESCRIPTOR.index -> builder.clarificationPrompt = deserializePromptDocument(deserializer)
                CREATEVERSION_DESCRIPTOR.index -> builder.createVersion = deserializeBoolean()
                // The timestamp is read as a string and converted with fromEpochSeconds. For
                // example, a createdDate of 1600000000 becomes the instant 1600000000 seconds
                // after the Unix epoch.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate =
                    Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DETECTSENTIMENT_DESCRIPTOR.index -> builder.detectSentiment = deserializeBoolean()
                ENABLEMODELIMPROVEMENTS_DESCRIPTOR.index -> builder.enableModelImprovements = deserializeBoolean()
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                IDLESESSIONTTLINSECONDS_DESCRIPTOR.index -> builder.idleSessionTtlInSeconds = deserializeInt()
                // JSON null elements are consumed by deserializeNull but not added. For example,
                // three intents of which one is null give a two-element list.
                INTENTS_DESCRIPTOR.index -> {
                    builder.intents = buildList {
                        deserializer.deserializeList(INTENTS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                if (nextHasValue()) add(deserializeIntentDocument(deserializer)) else deserializeNull()
                            }
                        }
                    }
                }
                // Parsed the same way as createdDate, as epoch seconds read from a string value.
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate =
                    Instant.fromEpochSeconds(deserializeString())
                // The raw string is mapped through Locale.fromValue rather than stored as is.
                LOCALE_DESCRIPTOR.index -> builder.locale = Locale.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR.index -> builder.nluIntentConfidenceThreshold = deserializeDouble()
                // Like locale, status is converted from its string form through the Status enum's
                // fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = Status.fromValue(deserializeString())
                // Same null-dropping rule as intents, applied to tag documents.
                TAGS_DESCRIPTOR.index -> {
                    builder.tags = buildList {
                        deserializer.deserializeList(TAGS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                if (nextHasValue()) add(deserializeTagDocument(deserializer)) else deserializeNull()
                            }
                        }
                    }
                }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                VOICEID_DESCRIPTOR.index -> builder.voiceId = deserializeString()
                // findNextFieldIndex gives null once the object has no more fields, which is the
                // only exit from this loop. Unrecognised keys reach else and are skipped, so extra
                // response fields do not cause a failure.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
