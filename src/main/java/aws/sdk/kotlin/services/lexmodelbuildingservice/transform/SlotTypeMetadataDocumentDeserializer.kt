/*
 * Reads a JSON object into SlotTypeMetadata by matching each key against a descriptor index and
 * copying the value onto a builder, which is built once the object ends. Both date fields are read
 * as strings and converted with Instant.fromEpochSeconds, and unrecognized keys are skipped rather
 * than failing.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeSlotTypeMetadataDocument(deserializer: Deserializer): SlotTypeMetadata {
    val builder = SlotTypeMetadata.Builder()
        val CREATED_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
                val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
                val LAST_UPDATED_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
                val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
                val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
                val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(CREATED_DATE_DESCRIPTOR)
                    field(DESCRIPTION_DESCRIPTOR)
                    field(LAST_UPDATED_DATE_DESCRIPTOR)
                    field(NAME_DESCRIPTOR)
                    field(VERSION_DESCRIPTOR)
                    
                }
                deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                    // The loop runs until findNextFieldIndex returns null at the end of the
                    // object, so keys absent from the payload leave their builder property
                    // untouched.
                    loop@while (true) {
                        when (findNextFieldIndex()) {
                            // The timestamp comes in as a string that is taken as seconds since
                            // the epoch, e.g. "1500000000" becomes the instant 1,500,000,000
                            // seconds after 1970-01-01T00:00:00Z.
                            CREATED_DATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromEpochSeconds(deserializeString())
DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
LAST_UPDATED_DATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromEpochSeconds(deserializeString())
NAME_DESCRIPTOR.index -> builder.name = deserializeString()
VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                            null -> break@loop
                            else -> skipValue()
                        }
                    }
                }

    // Each branch only assigns, so a key repeated in the payload keeps its last value, and build
    // runs only after the whole object has been consumed.
    return builder.build()
}
