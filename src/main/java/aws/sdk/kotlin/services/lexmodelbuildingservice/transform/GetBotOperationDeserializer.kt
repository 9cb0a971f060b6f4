/*
 * Turns an HTTP response for the GetBot call into a GetBotResponse or throws a typed exception.
 * The deserializer class checks the status first. Failures go to throwGetBotError, which reads the
 * body once, parses the restJson1 error code and hands the response to a matching exception
 * deserializer. Successes pass the whole body to deserializeGetBotOperationBody, which walks the
 * JSON object key by key and fills the builder. That builder is shared with deserialize, which
 * calls build only after the body function returns.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetBotResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Intent
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Locale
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

class GetBotOperationDeserializer : HttpDeserialize<GetBotResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetBotResponse {
        // throwGetBotError returns Nothing, so for a non-success status nothing below runs and no
        // builder is created.
        if (!response.status.isSuccess()) throwGetBotError(context, response)
        val builder = GetBotResponse.Builder()
        // When readAll gives null there is nothing to parse, so build runs on an empty builder and
        // every field keeps its default.
        response.body.readAll()?.let { deserializeGetBotOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetBotError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is consumed here. Everything after this point works on these bytes, passed
    // along through wrappedResponse.
    val payload = response.body.readAll()
    // The per-code deserializers and setAseErrorMetadata receive wrappedResponse, which carries
    // the bytes already read as its payload.
    val wrappedResponse = response.withPayload(payload)

    // Parsing yields an error code and a message from the headers and the payload. The matching
    // below depends on that code.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a generic exception that keeps the parse failure as
        // its cause. Its metadata is set with null details because none could be read.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex)
            .apply { this.setAseErrorMetadata(wrappedResponse, null) }
    }

    // The code must match one of these strings exactly. Any other or missing code falls back to
    // the base exception, which carries only the parsed message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }

    // Metadata is attached on both paths, so a typed exception and the fallback alike carry the
    // response and the parsed error details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * The descriptors are rebuilt on each call. The when below matches each key on the index its
 * descriptor gets when registered in OBJ_DESCRIPTOR.
 */
internal fun deserializeGetBotOperationBody(builder: GetBotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ABORTSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("abortStatement"))
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CHILDDIRECTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("childDirected"))
    val CLARIFICATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clarificationPrompt"))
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
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val VOICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("voiceId"))
    // Only keys registered here get an index of their own. Any other key in the payload reaches
    // the else branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ABORTSTATEMENT_DESCRIPTOR)
        field(CHECKSUM_DESCRIPTOR)
        field(CHILDDIRECTED_DESCRIPTOR)
        field(CLARIFICATIONPROMPT_DESCRIPTOR)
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
        field(VERSION_DESCRIPTOR)
        field(VOICEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Each pass reads one key of the object, dispatches on it, and reads the value into
            // the builder.
            when(findNextFieldIndex()) {
                // Nested objects are parsed by helper functions that take the same deserializer,
                // so they continue reading from the current position in the stream.
                ABORTSTATEMENT_DESCRIPTOR.index -> builder.abortStatement = deserializeStatementDocument(deserializer)
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                CHILDDIRECTED_DESCRIPTOR.index -> builder.childDirected = deserializeBoolean()
                CLARIFICATIONPROMPT_DESCRIPTOR.index -> builder.clarificationPrompt = deserializePromptDocument(deserializer)
                // The timestamp is read as a string and converted with fromEpochSeconds, so this
                // key is taken as a count of seconds since the epoch.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DETECTSENTIMENT_DESCRIPTOR.index -> builder.detectSentiment = deserializeBoolean()
                ENABLEMODELIMPROVEMENTS_DESCRIPTOR.index -> builder.enableModelImprovements = deserializeBoolean()
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                IDLESESSIONTTLINSECONDS_DESCRIPTOR.index -> builder.idleSessionTtlInSeconds = deserializeInt()
                // A JSON null inside the list is skipped. For example, [intentA, null, intentB]
                // gives a list of two Intents in their original order.
                INTENTS_DESCRIPTOR.index -> builder.intents = deserializer.deserializeList(INTENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<Intent>()
                    while (hasNextElement()) {
                        // null entries are consumed but not added
                        val el0 = if (nextHasValue()) {
                            deserializeIntentDocument(deserializer)
                        } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromEpochSeconds(deserializeString())
                // The raw string is mapped to the Locale type by fromValue. status below is
                // handled the same way with Status.
                LOCALE_DESCRIPTOR.index -> builder.locale = Locale.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR.index -> builder.nluIntentConfidenceThreshold = deserializeDouble()
                STATUS_DESCRIPTOR.index -> builder.status = Status.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                VOICEID_DESCRIPTOR.index -> builder.voiceId = deserializeString()
                // No further key means the object is finished, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
