/*
 * Turns the HTTP response of the Lex model-building PutIntent call into either a PutIntentResponse
 * or a thrown service exception. The deserialize entry point checks the status first: a
 * non-success status goes to throwPutIntentError, which reads the body once and picks a typed
 * exception by the restJson1 error code. A success status sends the raw body bytes to
 * deserializePutIntentOperationBody, which walks the JSON object field by field and fills a shared
 * PutIntentResponse.Builder. Nested structures and list elements are handed to per-type document
 * deserializers that read from the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.InputContext
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.OutputContext
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutIntentResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Slot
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

/**
 * HttpDeserialize implementation for PutIntent; build() runs only after the body, if any, has been
 * applied to the builder, so fields absent from the JSON keep the builder's defaults.
 */
class PutIntentOperationDeserializer : HttpDeserialize<PutIntentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutIntentResponse {
        // throwPutIntentError returns Nothing, so on a non-success status control never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwPutIntentError(context, response)
        val builder = PutIntentResponse.Builder()
        // When readAll yields null, the parse step is skipped and an all-default response is built
        // rather than failing.
        response.body.readAll()?.let { deserializePutIntentOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws; the Nothing return type lets callers use it as a terminating statement.
 */
internal suspend fun throwPutIntentError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read into memory once, so it can be used both for the error-code lookup and for
    // the typed exception deserializers.
    val payload = response.body.readAll()
    // The wrapped response carries the already-read payload, letting the exception deserializers
    // and the metadata setter read the body again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception is thrown with the
        // parse failure as its cause and null error details for the metadata.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The restJson1 error code selects the typed exception; an unrecognised code, such as a new
    // service error, falls back to a generic exception carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so typed and fallback exceptions both get
    // the response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills builder from a JSON object payload; the descriptors below are rebuilt on every call and
 * exist only to map JSON keys to field indexes.
 */
internal fun deserializePutIntentOperationBody(builder: PutIntentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CONCLUSIONSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("conclusionStatement"))
    val CONFIRMATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("confirmationPrompt"))
    val CREATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("createVersion"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DIALOGCODEHOOK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dialogCodeHook"))
    val FOLLOWUPPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("followUpPrompt"))
    val FULFILLMENTACTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fulfillmentActivity"))
    val INPUTCONTEXTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("inputContexts"))
    val KENDRACONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("kendraConfiguration"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OUTPUTCONTEXTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("outputContexts"))
    val PARENTINTENTSIGNATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentIntentSignature"))
    val REJECTIONSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rejectionStatement"))
    val SAMPLEUTTERANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sampleUtterances"))
    val SLOTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("slots"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    // Each field must be registered here for findNextFieldIndex to return its index; a descriptor
    // left out of this block would never match in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKSUM_DESCRIPTOR)
        field(CONCLUSIONSTATEMENT_DESCRIPTOR)
        field(CONFIRMATIONPROMPT_DESCRIPTOR)
        field(CREATEVERSION_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DIALOGCODEHOOK_DESCRIPTOR)
        field(FOLLOWUPPROMPT_DESCRIPTOR)
        field(FULFILLMENTACTIVITY_DESCRIPTOR)
        field(INPUTCONTEXTS_DESCRIPTOR)
        field(KENDRACONFIGURATION_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTCONTEXTS_DESCRIPTOR)
        field(PARENTINTENTSIGNATURE_DESCRIPTOR)
        field(REJECTIONSTATEMENT_DESCRIPTOR)
        field(SAMPLEUTTERANCES_DESCRIPTOR)
        field(SLOTS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    // findNextFieldIndex returns the index of the next known key, or null once the object is
    // exhausted, so the labelled loop runs once per key in the payload.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                // Nested structures are parsed by helpers that take the same deserializer, so they
                // continue from the current position in the stream.
                CONCLUSIONSTATEMENT_DESCRIPTOR.index -> builder.conclusionStatement = deserializeStatementDocument(deserializer)
                CONFIRMATIONPROMPT_DESCRIPTOR.index -> builder.confirmationPrompt = deserializePromptDocument(deserializer)
                CREATEVERSION_DESCRIPTOR.index -> builder.createVersion = deserializeBoolean()
                // Timestamps arrive as epoch-second values read as strings; for example
                // "1700000000" becomes the Instant for that many seconds after the epoch.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DIALOGCODEHOOK_DESCRIPTOR.index -> builder.dialogCodeHook = deserializeCodeHookDocument(deserializer)
                FOLLOWUPPROMPT_DESCRIPTOR.index -> builder.followUpPrompt = deserializeFollowUpPromptDocument(deserializer)
                FULFILLMENTACTIVITY_DESCRIPTOR.index -> builder.fulfillmentActivity = deserializeFulfillmentActivityDocument(deserializer)
                INPUTCONTEXTS_DESCRIPTOR.index -> builder.inputContexts =
                    deserializer.deserializeList(INPUTCONTEXTS_DESCRIPTOR) {
                        val col0 = mutableListOf<InputContext>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeInputContextDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                KENDRACONFIGURATION_DESCRIPTOR.index -> builder.kendraConfiguration = deserializeKendraConfigurationDocument(deserializer)
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OUTPUTCONTEXTS_DESCRIPTOR.index -> builder.outputContexts =
                    deserializer.deserializeList(OUTPUTCONTEXTS_DESCRIPTOR) {
                        val col0 = mutableListOf<OutputContext>()
                        while (hasNextElement()) {
                            // Same null handling as inputContexts: a null element is consumed so
                            // the reader advances, and continue skips the add.
                            val el0 = if (nextHasValue()) { deserializeOutputContextDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                PARENTINTENTSIGNATURE_DESCRIPTOR.index -> builder.parentIntentSignature = deserializeString()
                REJECTIONSTATEMENT_DESCRIPTOR.index -> builder.rejectionStatement = deserializeStatementDocument(deserializer)
                SAMPLEUTTERANCES_DESCRIPTOR.index -> builder.sampleUtterances =
                    deserializer.deserializeList(SAMPLEUTTERANCES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // For ["hi", null, "yo"], the null is consumed and skipped, leaving
                            // sampleUtterances as ["hi", "yo"].
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SLOTS_DESCRIPTOR.index -> builder.slots =
                    deserializer.deserializeList(SLOTS_DESCRIPTOR) {
                        val col0 = mutableListOf<Slot>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeSlotDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // A null index means no fields remain; any index not listed has its value skipped,
                // so unrecognised keys are consumed without stopping the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
