/*
 * Reads one FulfillmentActivity object. codeHook is handed to the nested CodeHook document
 * deserializer on the same deserializer, and type arrives as a string that is mapped to the
 * FulfillmentActivityType enum. The loop runs until findNextFieldIndex returns null at the end of
 * the object. A key missing from the input leaves its builder property unset.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.FulfillmentActivity
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.FulfillmentActivityType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFulfillmentActivityDocument(deserializer: Deserializer): FulfillmentActivity {
    val builder = FulfillmentActivity.Builder()
    val CODEHOOK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("codeHook"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEHOOK_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CODEHOOK_DESCRIPTOR.index -> builder.codeHook = deserializeCodeHookDocument(deserializer)
                // The enum is read as its wire string and then converted with
                // FulfillmentActivityType.fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = FulfillmentActivityType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
