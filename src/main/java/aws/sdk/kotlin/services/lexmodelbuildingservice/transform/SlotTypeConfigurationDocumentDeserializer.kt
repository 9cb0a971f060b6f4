package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one JSON object into a SlotTypeConfiguration. If regexConfiguration is absent, it stays
 * unset on the builder.
 */
fun deserializeSlotTypeConfigurationDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): SlotTypeConfiguration {
    val builder = SlotTypeConfiguration.Builder()
    val SlotTypeConfigurationDocumentREGEXCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("regexConfiguration"))
    val SlotTypeConfigurationDocumentOBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SlotTypeConfigurationDocumentREGEXCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(SlotTypeConfigurationDocumentOBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SlotTypeConfigurationDocumentREGEXCONFIGURATION_DESCRIPTOR.index -> builder.regexConfiguration = deserializeSlotTypeRegexConfigurationDocument(deserializer)
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
