/*
 * Reads one FollowUpPrompt object from the deserializer's current position into a builder. The
 * nested prompt and rejectionStatement objects go to their own document deserializers, which read
 * from the same deserializer. The descriptors are built on each call, and registering them with
 * field gives each one the index that the when branches compare against.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.FollowUpPrompt
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFollowUpPromptDocument(deserializer: Deserializer): FollowUpPrompt {
    val builder = FollowUpPrompt.Builder()
    val PROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("prompt"))
    val REJECTIONSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rejectionStatement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROMPT_DESCRIPTOR)
        field(REJECTIONSTATEMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key that matches neither descriptor is consumed by skipValue, and null marks the
            // end of the object. A repeated key overwrites the earlier value in the builder.
            when (findNextFieldIndex()) {
                PROMPT_DESCRIPTOR.index -> builder.prompt = deserializePromptDocument(deserializer)
                REJECTIONSTATEMENT_DESCRIPTOR.index -> builder.rejectionStatement = deserializeStatementDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
