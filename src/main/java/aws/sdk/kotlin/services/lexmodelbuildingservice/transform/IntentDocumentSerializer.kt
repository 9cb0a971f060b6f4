/*
 * Writes an Intent as a JSON object under the keys intentName and intentVersion, the same names
 * that deserializeIntentDocument reads back.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Intent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIntentDocument(serializer: Serializer, input: Intent) {
    val INTENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("intentName"))
    val INTENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("intentVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INTENTNAME_DESCRIPTOR)
        field(INTENTVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out instead of written as JSON null, so an Intent with neither
        // property set is written as an empty object.
        input.intentName?.let { field(INTENTNAME_DESCRIPTOR, it) }
        input.intentVersion?.let { field(INTENTVERSION_DESCRIPTOR, it) }
    }
}
