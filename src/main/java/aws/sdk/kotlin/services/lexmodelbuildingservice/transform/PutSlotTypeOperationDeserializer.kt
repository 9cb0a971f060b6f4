/*
 * Turns the HTTP response of a PutSlotType call into either a PutSlotTypeResponse or a thrown
 * exception. The class checks the status first. A non-success status goes to
 * throwPutSlotTypeError, which reads the body, parses the restJson1 error code and picks a
 * matching exception type. A success body goes to deserializePutSlotTypeOperationBody, which walks
 * the JSON object field by field and writes each recognised value into a builder. The response is
 * built only after that walk, so any field absent from the JSON stays unset.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.EnumerationValue
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutSlotTypeResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeConfiguration
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotValueSelectionStrategy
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
 * Stateless entry point used as the HttpDeserialize for this operation; it holds no fields, so one
 * instance can serve many responses.
 */
class PutSlotTypeOperationDeserializer : HttpDeserialize<PutSlotTypeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutSlotTypeResponse {
        // throwPutSlotTypeError returns Nothing, so a failed status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwPutSlotTypeError(context, response)
        val builder = PutSlotTypeResponse.Builder()
        // When readAll yields null, the parse is skipped and an empty response is built with every
        // field unset.
        response.body.readAll()?.let { deserializePutSlotTypeOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always ends by throwing, either a typed service exception or LexModelBuildingException, each
 * carrying error metadata from the wrapped response.
 */
internal suspend fun throwPutSlotTypeError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read once here; wrappedResponse carries these bytes so each error
    // deserializer below can parse them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A body that cannot be read as a restJson1 error still becomes a LexModelBuildingException,
    // with the parse failure kept as its cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            // Error details are null here because parsing them is what failed.
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The parsed code picks the exception type. For example, "ConflictException" is handed to
    // ConflictExceptionDeserializer. Any unlisted code falls back to a generic
    // LexModelBuildingException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    // Metadata is attached after the type is chosen, so typed and fallback exceptions both get it.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills builder in place from the JSON bytes and returns nothing. The descriptors are local, so
 * they are rebuilt on every call.
 */
internal fun deserializePutSlotTypeOperationBody(builder: PutSlotTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CREATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("createVersion"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENUMERATIONVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("enumerationValues"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PARENTSLOTTYPESIGNATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentSlotTypeSignature"))
    val SLOTTYPECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("slotTypeConfigurations"))
    val VALUESELECTIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("valueSelectionStrategy"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    // Registering each field descriptor here is what lets findNextFieldIndex report the matching
    // descriptor index for a JSON key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKSUM_DESCRIPTOR)
        field(CREATEVERSION_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENUMERATIONVALUES_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTSLOTTYPESIGNATURE_DESCRIPTOR)
        field(SLOTTYPECONFIGURATIONS_DESCRIPTOR)
        field(VALUESELECTIONSTRATEGY_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until the object ends. Keys may come in any order, and a repeated key
        // overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                CREATEVERSION_DESCRIPTOR.index -> builder.createVersion = deserializeBoolean()
                // The timestamp is read as a string and then converted through
                // Instant.fromEpochSeconds, not read as a number.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENUMERATIONVALUES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<EnumerationValue>()
                    deserializer.deserializeList(ENUMERATIONVALUES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null entries are consumed so the reader advances, then dropped,
                            // so the list holds only non-null elements. For example, [a, null, b]
                            // gives a list of two.
                            val el0 = if (nextHasValue()) { deserializeEnumerationValueDocument(deserializer) } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // The list is assigned even when empty, so an empty JSON array yields an empty
                    // list rather than an unset field.
                    builder.enumerationValues = col0
                }
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PARENTSLOTTYPESIGNATURE_DESCRIPTOR.index -> builder.parentSlotTypeSignature = deserializeString()
                SLOTTYPECONFIGURATIONS_DESCRIPTOR.index -> {
                    val col1 = mutableListOf<SlotTypeConfiguration>()
                    deserializer.deserializeList(SLOTTYPECONFIGURATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el1 = if (nextHasValue()) { deserializeSlotTypeConfigurationDocument(deserializer) } else { deserializeNull(); null }
                            if (el1 != null) { col1.add(el1) }
                        }
                    }
                    builder.slotTypeConfigurations = col1
                }
                // The raw string is mapped through SlotValueSelectionStrategy.fromValue.
                VALUESELECTIONSTRATEGY_DESCRIPTOR.index -> builder.valueSelectionStrategy = SlotValueSelectionStrategy.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // null signals the end of the object. Any other unregistered key has its value
                // skipped, so unknown fields do not break the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
