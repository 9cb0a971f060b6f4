package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Slot
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Slot as one JSON object; each null member is left out entirely rather than written as a
 * JSON null.
 */
fun serializeSlotDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: Slot) {
    val SlotDocumentDEFAULTVALUESPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("defaultValueSpec"))
    val SlotDocumentDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("description"))
    val SlotDocumentNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("name"))
    val SlotDocumentOBFUSCATIONSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("obfuscationSetting"))
    val SlotDocumentPRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("priority"))
    val SlotDocumentRESPONSECARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("responseCard"))
    val SlotDocumentSAMPLEUTTERANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("sampleUtterances"))
    val SlotDocumentSLOTCONSTRAINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("slotConstraint"))
    val SlotDocumentSLOTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("slotType"))
    val SlotDocumentSLOTTYPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("slotTypeVersion"))
    val SlotDocumentVALUEELICITATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("valueElicitationPrompt"))
    // Every descriptor passed to field() below has to be registered here so the serializer knows
    // it belongs to this object.
    val SlotDocumentOBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SlotDocumentDEFAULTVALUESPEC_DESCRIPTOR)
        field(SlotDocumentDESCRIPTION_DESCRIPTOR)
        field(SlotDocumentNAME_DESCRIPTOR)
        field(SlotDocumentOBFUSCATIONSETTING_DESCRIPTOR)
        field(SlotDocumentPRIORITY_DESCRIPTOR)
        field(SlotDocumentRESPONSECARD_DESCRIPTOR)
        field(SlotDocumentSAMPLEUTTERANCES_DESCRIPTOR)
        field(SlotDocumentSLOTCONSTRAINT_DESCRIPTOR)
        field(SlotDocumentSLOTTYPE_DESCRIPTOR)
        field(SlotDocumentSLOTTYPEVERSION_DESCRIPTOR)
        field(SlotDocumentVALUEELICITATIONPROMPT_DESCRIPTOR)
    }
    serializer.serializeStruct(SlotDocumentOBJ_DESCRIPTOR) {
        input.name?.let { field(SlotDocumentNAME_DESCRIPTOR, it) }
        input.description?.let { field(SlotDocumentDESCRIPTION_DESCRIPTOR, it) }
        // Enums are written by their wire string from value, not by the Kotlin constant name.
        input.slotConstraint?.let { field(SlotDocumentSLOTCONSTRAINT_DESCRIPTOR, it.value) }
        input.slotType?.let { field(SlotDocumentSLOTTYPE_DESCRIPTOR, it) }
        input.slotTypeVersion?.let { field(SlotDocumentSLOTTYPEVERSION_DESCRIPTOR, it) }
        // Nested structures are handed to their own document serializer, which writes them as an
        // inner object under this key.
        input.valueElicitationPrompt?.let { field(SlotDocumentVALUEELICITATIONPROMPT_DESCRIPTOR, it, ::serializePromptDocument) }
        input.priority?.let { field(SlotDocumentPRIORITY_DESCRIPTOR, it) }
        // A null list leaves the key out, but an empty list still writes an empty JSON array.
        if (input.sampleUtterances != null) {
            listField(SlotDocumentSAMPLEUTTERANCES_DESCRIPTOR) {
                // Utterances are written as strings in the list's own order.
                for (el0 in input.sampleUtterances) {
                    serializeString(el0)
                }
            }
        }
        input.responseCard?.let { field(SlotDocumentRESPONSECARD_DESCRIPTOR, it) }
        input.obfuscationSetting?.let { field(SlotDocumentOBFUSCATIONSETTING_DESCRIPTOR, it.value) }
        input.defaultValueSpec?.let { field(SlotDocumentDEFAULTVALUESPEC_DESCRIPTOR, it, ::serializeSlotDefaultValueSpecDocument) }
    }
}
