/*
 * Reads one KendraConfiguration object, mapping the string keys kendraIndex, queryFilterString and
 * role onto the builder and skipping any other key. findNextFieldIndex returning null ends the
 * loop at the close of the object. Keys absent from the input leave their properties unset, and a
 * repeated key keeps the last value.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.KendraConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKendraConfigurationDocument(deserializer: Deserializer): KendraConfiguration {
    val builder = KendraConfiguration.Builder()
    // Each descriptor's index comes from the order in which it is passed to field below, and that
    // index is what the when branches compare against.
    val KENDRAINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kendraIndex"))
    val QUERYFILTERSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queryFilterString"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KENDRAINDEX_DESCRIPTOR)
        field(QUERYFILTERSTRING_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                KENDRAINDEX_DESCRIPTOR.index -> builder.kendraIndex = deserializeString()
                QUERYFILTERSTRING_DESCRIPTOR.index -> builder.queryFilterString = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
