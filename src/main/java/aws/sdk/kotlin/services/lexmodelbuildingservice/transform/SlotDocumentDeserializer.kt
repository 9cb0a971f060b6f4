/*
 * Reads one Slot object with eleven keys. Two of them are strings mapped to enums through
 * fromValue and one is an integer. Two are nested objects handed to the SlotDefaultValueSpec and
 * Prompt document deserializers, and sampleUtterances is read as a list of strings. The nested
 * readers and the list reader all work on the same deserializer, so each branch must consume
 * exactly its own value before the loop asks for the next key. Unknown keys are skipped, and
 * absent keys leave their builder properties unset.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ObfuscationSetting
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Slot
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotConstraint
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSlotDocument(deserializer: Deserializer): Slot {
    val builder = Slot.Builder()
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
    // findNextFieldIndex looks keys up in this descriptor, so a key must be registered here before
    // its when branch can be reached.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested spec object is read in place by its own deserializer, which loops
                // until that inner object ends. This leaves the position at the next key of the
                // slot.
                DEFAULTVALUESPEC_DESCRIPTOR.index -> builder.defaultValueSpec = deserializeSlotDefaultValueSpecDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OBFUSCATIONSETTING_DESCRIPTOR.index -> builder.obfuscationSetting = ObfuscationSetting.fromValue(deserializeString())
                PRIORITY_DESCRIPTOR.index -> builder.priority = deserializeInt()
                RESPONSECARD_DESCRIPTOR.index -> builder.responseCard = deserializeString()
                // sampleUtterances is read element by element into a fresh list that becomes the
                // property, so an empty JSON array yields an empty list, not null.
                SAMPLEUTTERANCES_DESCRIPTOR.index -> builder.sampleUtterances = deserializer.deserializeList(SAMPLEUTTERANCES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // hasNextElement turns false at the end of the array, which ends the loop. For
                    // example, ["a", null, "b"] yields ["a", "b"], because the null branch calls
                    // continue before add is reached.
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                SLOTCONSTRAINT_DESCRIPTOR.index -> builder.slotConstraint = SlotConstraint.fromValue(deserializeString())
                SLOTTYPE_DESCRIPTOR.index -> builder.slotType = deserializeString()
                SLOTTYPEVERSION_DESCRIPTOR.index -> builder.slotTypeVersion = deserializeString()
                VALUEELICITATIONPROMPT_DESCRIPTOR.index -> builder.valueElicitationPrompt = deserializePromptDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
