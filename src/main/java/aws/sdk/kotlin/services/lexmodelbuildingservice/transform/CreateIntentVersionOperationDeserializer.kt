/*
 * Turns the HTTP response of the create-intent-version call into a CreateIntentVersionResponse or
 * into a thrown exception. deserialize checks the status first. A failure status goes to
 * throwCreateIntentVersionError, whose Nothing return type means it never returns normally. A
 * success body goes to deserializeCreateIntentVersionOperationBody, which fills the response
 * builder by reusing GetIntent's body parsing and copying the fields across.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateIntentVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetIntentResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateIntentVersionOperationDeserializer : HttpDeserialize<CreateIntentVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateIntentVersionResponse {
        if (!response.status.isSuccess()) {
            throwCreateIntentVersionError(context, response)
        }

        val builder = CreateIntentVersionResponse.Builder()

        // readAll may yield null, and then no field is set and build returns a response with every
        // field at its builder default.
        response
            .body
            .readAll()
            ?.let {
                deserializeCreateIntentVersionOperationBody(builder, it)
            }

        return builder.build()
    }
}

internal suspend fun throwCreateIntentVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here and the bytes are wrapped back into the response, so each
    // exception deserializer below can read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the body is not a parsable restJson1 error, a generic service exception is thrown at
        // once, with the parse failure as its cause and no error details.
        throw LexModelBuildingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The error code picks a modelled exception type. Any other code yields a generic exception
    // holding the service's message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LexModelBuildingException(errorDetails.message)
    }
    // Response metadata and the parsed details are attached whether the exception is typed or
    // generic, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * The new version's body has the same fields as GetIntent's, so it is read by that operation's body
 * deserializer and copied over.
 */
internal fun deserializeCreateIntentVersionOperationBody(builder: CreateIntentVersionResponse.Builder, payload: ByteArray) {
    // Fields are copied one by one, so a field later added to GetIntentResponse reaches this
    // response only if a matching assignment is added here.
    val intent = GetIntentResponse.Builder().apply { deserializeGetIntentOperationBody(this, payload) }
    builder.checksum = intent.checksum
    builder.conclusionStatement = intent.conclusionStatement
    builder.confirmationPrompt = intent.confirmationPrompt
    builder.createdDate = intent.createdDate
    builder.description = intent.description
    builder.dialogCodeHook = intent.dialogCodeHook
    builder.followUpPrompt = intent.followUpPrompt
    builder.fulfillmentActivity = intent.fulfillmentActivity
    builder.inputContexts = intent.inputContexts
    builder.kendraConfiguration = intent.kendraConfiguration
    builder.lastUpdatedDate = intent.lastUpdatedDate
    builder.name = intent.name
    builder.outputContexts = intent.outputContexts
    builder.parentIntentSignature = intent.parentIntentSignature
    builder.rejectionStatement = intent.rejectionStatement
    builder.sampleUtterances = intent.sampleUtterances
    builder.slots = intent.slots
    builder.version = intent.version
}
