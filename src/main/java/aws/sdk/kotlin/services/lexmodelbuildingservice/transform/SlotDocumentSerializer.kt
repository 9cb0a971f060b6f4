/*
 * Writes a Slot to a Serializer as one JSON object. Each property gets a field descriptor that
 * pairs its JSON key with a SerialKind, and the descriptors are collected into an object
 * descriptor. serializeStruct then writes only the properties that are not null. Nested structs go
 * to the prompt and default-value-spec serializers, and the utterance list is written one string
 * at a time.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Slot
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSlotDocument(serializer: Serializer, input: Slot) {
    // These descriptors are local, so they are rebuilt on every call.
    val DEFAULTVALUESPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("defaultValueSpec"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBFUSCATIONSETTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("obfuscationSetting"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("priority"))
    val RESPONSECARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("responseCard"))
    val SAMPLEUTTERANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sampleUtterances"))
    val SLOTCONSTRAINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("slotConstraint"))
    val SLOTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("slotType"))
    val SLOTTYPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("slotTypeVersion"))
    val VALUEELICITATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("valueElicitationPrompt"))
    // The order of registration here does not set the output order; the struct body below writes
    // name first and defaultValueSpec last.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTVALUESPEC_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OBFUSCATIONSETTING_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
        field(RESPONSECARD_DESCRIPTOR)
        field(SAMPLEUTTERANCES_DESCRIPTOR)
        field(SLOTCONSTRAINT_DESCRIPTOR)
        field(SLOTTYPE_DESCRIPTOR)
        field(SLOTTYPEVERSION_DESCRIPTOR)
        field(VALUEELICITATIONPROMPT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped by ?.let, so an absent value produces no key at all rather
        // than a JSON null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The enum-like wrapper is written through its value string, which matches this
        // descriptor's SerialKind.String.
        input.slotConstraint?.let { field(SLOTCONSTRAINT_DESCRIPTOR, it.value) }
        input.slotType?.let { field(SLOTTYPE_DESCRIPTOR, it) }
        input.slotTypeVersion?.let { field(SLOTTYPEVERSION_DESCRIPTOR, it) }
        // The function reference serializes the prompt's own fields inside this nested object.
        input.valueElicitationPrompt?.let { field(VALUEELICITATIONPROMPT_DESCRIPTOR, it, ::serializePromptDocument) }
        input.priority?.let { field(PRIORITY_DESCRIPTOR, it) }
        // An explicit null check stands in for ?.let here, so a non-null empty list is still
        // written as an empty array.
        if (input.sampleUtterances != null) {
            listField(SAMPLEUTTERANCES_DESCRIPTOR) {
                for (el0 in input.sampleUtterances) {
                    serializeString(el0)
                }
            }
        }
        input.responseCard?.let { field(RESPONSECARD_DESCRIPTOR, it) }
        input.obfuscationSetting?.let { field(OBFUSCATIONSETTING_DESCRIPTOR, it.value) }
        input.defaultValueSpec?.let { field(DEFAULTVALUESPEC_DESCRIPTOR, it, ::serializeSlotDefaultValueSpecDocument) }
    }
}
