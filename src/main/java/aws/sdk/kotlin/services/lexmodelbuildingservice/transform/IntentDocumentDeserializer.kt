/*
 * Reads one Intent object with the string keys intentName and intentVersion, looping over
 * findNextFieldIndex until it returns null at the end of the object. It is the reading half of
 * serializeIntentDocument, which uses the same JSON names. Unknown keys are skipped, and either
 * key can be absent, which leaves that property unset.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Intent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIntentDocument(deserializer: Deserializer): Intent {
    val builder = Intent.Builder()
    val INTENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("intentName"))
    val INTENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("intentVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INTENTNAME_DESCRIPTOR)
        field(INTENTVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each branch consumes exactly one value, which keeps the deserializer positioned at
            // the next key.
            when (findNextFieldIndex()) {
                INTENTNAME_DESCRIPTOR.index -> builder.intentName = deserializeString()
                INTENTVERSION_DESCRIPTOR.index -> builder.intentVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
