/*
 * Reads one JSON object into a CodeHook, taking messageVersion and uri as strings and skipping any
 * other key. It takes an already created Deserializer rather than raw bytes, so it can read an
 * object nested inside a larger document.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CodeHook
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCodeHookDocument(deserializer: Deserializer): CodeHook {
    val builder = CodeHook.Builder()
    val MESSAGEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("messageVersion"))
    val URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGEVERSION_DESCRIPTOR)
        field(URI_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGEVERSION_DESCRIPTOR.index -> builder.messageVersion = deserializeString()
                URI_DESCRIPTOR.index -> builder.uri = deserializeString()
                // findNextFieldIndex returns null once the object ends, and that ends the labeled
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any key missing from the JSON leaves the matching CodeHook property null.
    return builder.build()
}
