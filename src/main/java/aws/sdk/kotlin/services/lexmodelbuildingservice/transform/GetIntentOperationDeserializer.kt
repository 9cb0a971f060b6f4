/*
 * Turns the HTTP response of a GetIntent call into either a filled GetIntentResponse or a thrown
 * exception. The deserializer class checks the status first. A non-success response goes to
 * throwGetIntentError, which reads the body, parses the restJson1 error code and picks a matching
 * exception. A success body is read in full and handed to deserializeGetIntentOperationBody, which
 * sets builder properties field by field from the JSON object. The builder is created by the
 * class, filled by the body function and then built, while nested structures and list elements go
 * to per-type document functions that read from the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetIntentResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.InputContext
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.OutputContext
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
 * Entry point for the GetIntent operation, which maps a whole HttpResponse to a GetIntentResponse
 * or throws.
 */
class GetIntentOperationDeserializer : HttpDeserialize<GetIntentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetIntentResponse {
        // throwGetIntentError returns Nothing, so an unsuccessful status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetIntentError(context, response)
        val builder = GetIntentResponse.Builder()
        // A null body skips parsing entirely, and build() then runs on a builder with every field
        // left unset.
        response.body.readAll()?.let { deserializeGetIntentOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws, as its Nothing return type requires, and never returns normally.
 */
internal suspend fun throwGetIntentError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and every later step reads wrappedResponse, which carries this
    // payload, rather than the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // Only the error envelope (code and message) is parsed here, and the type-specific fields are
    // read later by the chosen exception deserializer.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a generic exception that keeps the parse failure as
        // its cause and gets metadata with null error details, since none were parsed.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Four error codes map to their own deserializers, and any other code, including a null one,
    // falls back to a generic exception carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    // Metadata is attached to every exception that leaves this branch, whether specific or
    // generic.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Expects payload to hold one JSON object, and properties whose keys are absent keep their builder
 * defaults.
 */
internal fun deserializeGetIntentOperationBody(builder: GetIntentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are local, so they are rebuilt on every call, and the index that the when
    // below matches on comes from registering each one in OBJ_DESCRIPTOR.
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CONCLUSIONSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("conclusionStatement"))
    val CONFIRMATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("confirmationPrompt"))
    // Declared as Timestamp, yet the loop below reads it as a string and converts it with
    // Instant.fromEpochSeconds.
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

    // Each descriptor must be registered here, or findNextFieldIndex cannot report its index and
    // the field falls to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKSUM_DESCRIPTOR)
        field(CONCLUSIONSTATEMENT_DESCRIPTOR)
        field(CONFIRMATIONPROMPT_DESCRIPTOR)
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

    // The same deserializer is passed to each nested document function, so those functions resume
    // reading at the current position inside this object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields arrive in payload order, not descriptor order, and a key that repeats
            // overwrites the earlier value on the builder.
            when (findNextFieldIndex()) {
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                CONCLUSIONSTATEMENT_DESCRIPTOR.index -> builder.conclusionStatement = deserializeStatementDocument(deserializer)
                CONFIRMATIONPROMPT_DESCRIPTOR.index -> builder.confirmationPrompt = deserializePromptDocument(deserializer)
                // For example, a payload string of "1500.25" becomes an Instant 1500.25 seconds
                // after the epoch.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeString().let { Instant.fromEpochSeconds(it) }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DIALOGCODEHOOK_DESCRIPTOR.index -> builder.dialogCodeHook = deserializeCodeHookDocument(deserializer)
                FOLLOWUPPROMPT_DESCRIPTOR.index -> builder.followUpPrompt = deserializeFollowUpPromptDocument(deserializer)
                FULFILLMENTACTIVITY_DESCRIPTOR.index -> builder.fulfillmentActivity = deserializeFulfillmentActivityDocument(deserializer)
                // JSON nulls inside the array are consumed by deserializeNull and dropped, so a
                // list like [a, null, b] yields two InputContext elements.
                INPUTCONTEXTS_DESCRIPTOR.index -> builder.inputContexts = deserializer.deserializeList(INPUTCONTEXTS_DESCRIPTOR)  {
                    val col0 = mutableListOf<InputContext>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeInputContextDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                KENDRACONFIGURATION_DESCRIPTOR.index -> builder.kendraConfiguration = deserializeKendraConfigurationDocument(deserializer)
                // Converted the same way as createdDate, from a string of epoch seconds.
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeString().let { Instant.fromEpochSeconds(it) }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Dropping null entries works the same way as for inputContexts, with each
                // non-null element read as an OutputContext document.
                OUTPUTCONTEXTS_DESCRIPTOR.index -> builder.outputContexts = deserializer.deserializeList(OUTPUTCONTEXTS_DESCRIPTOR)  {
                    val col0 = mutableListOf<OutputContext>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeOutputContextDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                PARENTINTENTSIGNATURE_DESCRIPTOR.index -> builder.parentIntentSignature = deserializeString()
                // Uses the same statement reader as conclusionStatement, so both fields share one
                // JSON shape.
                REJECTIONSTATEMENT_DESCRIPTOR.index -> builder.rejectionStatement = deserializeStatementDocument(deserializer)
                // Elements are plain strings, and null entries are skipped rather than stored.
                SAMPLEUTTERANCES_DESCRIPTOR.index -> builder.sampleUtterances = deserializer.deserializeList(SAMPLEUTTERANCES_DESCRIPTOR)  {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // Each non-null element is read as a Slot document, so an empty JSON array yields
                // an empty list, not null.
                SLOTS_DESCRIPTOR.index -> builder.slots = deserializer.deserializeList(SLOTS_DESCRIPTOR)  {
                    val col0 = mutableListOf<Slot>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeSlotDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // A null index means the object has no more fields and ends the loop, while any
                // unrecognized key falls to skipValue and is ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
