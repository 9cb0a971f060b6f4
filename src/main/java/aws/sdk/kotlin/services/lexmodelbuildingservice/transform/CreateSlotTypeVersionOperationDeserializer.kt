/*
 * Maps the HTTP response of the create-slot-type-version call to a CreateSlotTypeVersionResponse
 * or to a thrown exception. deserialize sends failure statuses to throwCreateSlotTypeVersionError,
 * which never returns normally, and hands a success body to
 * deserializeCreateSlotTypeVersionOperationBody. That function reads the JSON object key by key
 * through field descriptors and sets each recognised field on the builder. Elements of the two
 * list fields are built by per-element document deserializers.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateSlotTypeVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.EnumerationValue
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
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

class CreateSlotTypeVersionOperationDeserializer : HttpDeserialize<CreateSlotTypeVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSlotTypeVersionResponse {
        if (!response.status.isSuccess()) {
            throwCreateSlotTypeVersionError(context, response)
        }

        val builder = CreateSlotTypeVersionResponse.Builder()

        // A null body from readAll skips parsing and leaves every field unset.
        response
            .body
            .readAll()
            ?.let {
                deserializeCreateSlotTypeVersionOperationBody(builder, it)
            }

        return builder.build()
    }
}

internal suspend fun throwCreateSlotTypeVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The payload is read once and rewrapped so the exception deserializers can parse it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body becomes a generic exception with the parse error as its cause
        // and null details.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Besides the codes also mapped for the intent version call, ConflictException is handled
    // here. Unknown codes fall back to a generic exception carrying the service message.
    val ex = when(errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    // Metadata and error details are attached on the typed path and the generic path alike, before
    // the throw.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateSlotTypeVersionOperationBody(builder: CreateSlotTypeVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Each descriptor ties a JSON key to a serial kind. The key must match the wire name exactly,
    // or that field is skipped as unknown.
    val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENUMERATIONVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("enumerationValues"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PARENTSLOTTYPESIGNATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentSlotTypeSignature"))
    val SLOTTYPECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("slotTypeConfigurations"))
    val VALUESELECTIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("valueSelectionStrategy"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))

    // Registering the descriptors here gives each one the index that findNextFieldIndex returns
    // for its key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKSUM_DESCRIPTOR)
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
        // Each pass reads one key and its value. A null index marks the end of the object, and a
        // key with no descriptor has its value skipped so parsing can continue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a key appears twice, the later value overwrites the earlier one on the
                // builder.
                CHECKSUM_DESCRIPTOR.index -> builder.checksum = deserializeString()
                // The timestamp is read as the text of a number of seconds since the epoch and
                // converted to an Instant.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENUMERATIONVALUES_DESCRIPTOR.index -> {
                    // A present but empty array gives an empty list rather than null, while an
                    // absent key leaves the field null.
                    val col0 = mutableListOf<EnumerationValue>()
                    deserializer.deserializeList(ENUMERATIONVALUES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so [a, null, b] yields
                            // a list of two.
                            val el0 = if (nextHasValue()) {
                                deserializeEnumerationValueDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    builder.enumerationValues = col0
                }
                // Parsed the same way as createdDate, as epoch seconds.
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PARENTSLOTTYPESIGNATURE_DESCRIPTOR.index -> builder.parentSlotTypeSignature = deserializeString()
                SLOTTYPECONFIGURATIONS_DESCRIPTOR.index -> {
                    // Built like enumerationValues, with null entries dropped and every other
                    // entry parsed by its own document deserializer.
                    val col0 = mutableListOf<SlotTypeConfiguration>()
                    deserializer.deserializeList(SLOTTYPECONFIGURATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeSlotTypeConfigurationDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    builder.slotTypeConfigurations = col0
                }
                // fromValue maps the raw string onto the SlotValueSelectionStrategy type.
                VALUESELECTIONSTRATEGY_DESCRIPTOR.index -> builder.valueSelectionStrategy = SlotValueSelectionStrategy.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // Breaking out at the end of the object hands control back to deserializeStruct.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
