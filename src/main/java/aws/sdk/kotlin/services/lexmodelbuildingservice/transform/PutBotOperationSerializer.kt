/*
 * Turns a PutBot request into an HTTP PUT request whose path names the bot and whose JSON body
 * carries the rest of its settings. The serialize method sets the method and path, then hands the
 * whole request to serializePutBotOperationBody for the body bytes and finally adds a JSON content
 * type. The body function declares one descriptor per JSON key, groups them into an object
 * descriptor and writes only the members that are not null. Nested structures and list elements
 * are written by the separate document serializer functions passed in as callbacks.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the PUT /bots/{name}/versions/$LATEST request, whose body carries the bot's definition.
 */
class PutBotOperationSerializer : HttpSerialize<PutBotRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutBotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The name is label-encoded so it forms a single path segment, and the backslash makes
            // $LATEST a literal path piece rather than a Kotlin string template.
            path = "/bots/${input.name.toString().encodeLabel()}/versions/\$LATEST"
        }
        // The body is built completely in memory before it is attached, so a failure while writing
        // JSON surfaces here before any request exists.
        builder.body = ByteArrayContent(serializePutBotOperationBody(context, input))
        // setMissing keeps any Content-Type header already present on the builder and only fills
        // it in when absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Descriptors are rebuilt on every call; each pairs a JSON key with its value kind, and the writer
 * uses them to emit keys in the order the fields are written below.
 */
internal fun serializePutBotOperationBody(context: ExecutionContext, input: PutBotRequest): ByteArray {
    val serializer = JsonSerializer()
    val ABORTSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("abortStatement"))
        val CHECKSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checksum"))
        val CHILDDIRECTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("childDirected"))
        val CLARIFICATIONPROMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("clarificationPrompt"))
        val CREATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("createVersion"))
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        val DETECTSENTIMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("detectSentiment"))
        val ENABLEMODELIMPROVEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableModelImprovements"))
        val IDLESESSIONTTLINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("idleSessionTTLInSeconds"))
        val INTENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("intents"))
        val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("locale"))
        val NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("nluIntentConfidenceThreshold"))
        val PROCESSBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("processBehavior"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
        val VOICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("voiceId"))
        // The object descriptor must list every field descriptor that serializeStruct later
        // writes, so adding a member means adding it both here and in the write block.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ABORTSTATEMENT_DESCRIPTOR)
            field(CHECKSUM_DESCRIPTOR)
            field(CHILDDIRECTED_DESCRIPTOR)
            field(CLARIFICATIONPROMPT_DESCRIPTOR)
            field(CREATEVERSION_DESCRIPTOR)
            field(DESCRIPTION_DESCRIPTOR)
            field(DETECTSENTIMENT_DESCRIPTOR)
            field(ENABLEMODELIMPROVEMENTS_DESCRIPTOR)
            field(IDLESESSIONTTLINSECONDS_DESCRIPTOR)
            field(INTENTS_DESCRIPTOR)
            field(LOCALE_DESCRIPTOR)
            field(NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR)
            field(PROCESSBEHAVIOR_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
            field(VOICEID_DESCRIPTOR)
        }

        // Each member is guarded by a null check, so a null member is left out of the JSON instead
        // of being written as null; a request with every member null yields an empty object.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Struct members pass a writer function that emits the nested object's own fields
            // inside this key.
            input.abortStatement?.let { field(ABORTSTATEMENT_DESCRIPTOR, it, ::serializeStatementDocument) }
            input.checksum?.let { field(CHECKSUM_DESCRIPTOR, it) }
            input.childDirected?.let { field(CHILDDIRECTED_DESCRIPTOR, it) }
            input.clarificationPrompt?.let { field(CLARIFICATIONPROMPT_DESCRIPTOR, it, ::serializePromptDocument) }
            input.createVersion?.let { field(CREATEVERSION_DESCRIPTOR, it) }
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
            input.detectSentiment?.let { field(DETECTSENTIMENT_DESCRIPTOR, it) }
            input.enableModelImprovements?.let { field(ENABLEMODELIMPROVEMENTS_DESCRIPTOR, it) }
            input.idleSessionTtlInSeconds?.let { field(IDLESESSIONTTLINSECONDS_DESCRIPTOR, it) }
            // A non-null but empty intents list still writes the key with an empty array, unlike a
            // null list, which omits the key.
            if (input.intents != null) {
                listField(INTENTS_DESCRIPTOR) {
                    for(el0 in input.intents) {
                        // Each intent is wrapped as a serializable so the list writes one nested
                        // JSON object per element, in list order.
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeIntentDocument))
                    }
                }
            }
            // Enum members are written as their string value, so the JSON carries the value text
            // rather than the Kotlin constant name.
            input.locale?.let { field(LOCALE_DESCRIPTOR, it.value) }
            input.nluIntentConfidenceThreshold?.let { field(NLUINTENTCONFIDENCETHRESHOLD_DESCRIPTOR, it) }
            input.processBehavior?.let { field(PROCESSBEHAVIOR_DESCRIPTOR, it.value) }
            if (input.tags != null) {
                listField(TAGS_DESCRIPTOR) {
                    for(el0 in input.tags) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                    }
                }
            }
            input.voiceId?.let { field(VOICEID_DESCRIPTOR, it) }
        }

        // The serializer has collected the finished JSON object; its bytes become the request body
        // set in serialize.
        return serializer.toByteArray()
}
