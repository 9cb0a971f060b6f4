/*
 * Builds a PutBot request, serializes it and prints the HTTP method, path and body, then feeds two
 * canned replies to the GetBot deserializer. The first is a 200 JSON bot, printed through its
 * toString. The second is a 404 error that the catch expects as NotFoundException. The replies are
 * built in memory by response, so no network is involved, and one ExecutionContext is passed to
 * all three calls.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.example

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ContentType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Intent
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Locale
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.NotFoundException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Prompt
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Tag
import aws.sdk.kotlin.services.lexmodelbuildingservice.transform.GetBotOperationDeserializer
import aws.sdk.kotlin.services.lexmodelbuildingservice.transform.PutBotOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking

/**
 * Serializes a PutBot request, then reads a GetBot reply and a NotFoundException error reply.
 */
fun main(): Unit = runBlocking {
    val context = ExecutionContext()

    val request = PutBotRequest {
        name = "OrderFlowers"
        locale = Locale.EN_US
        childDirected = false
        clarificationPrompt = Prompt {
            maxAttempts = 2
            messages = listOf(Message { contentType = ContentType.PLAIN_TEXT; content = "What would you like to order?" })
        }
        intents = listOf(Intent { intentName = "OrderFlowers"; intentVersion = "1" })
        tags = listOf(Tag { key = "team"; value = "florists" })
    }
    // Only the serializer runs here; the request is not sent anywhere.
    val http = PutBotOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path}")
    // readAll can yield null, which the safe call turns into the printed text null.
    println(http.body.readAll()?.decodeToString())

    // trimMargin strips the indentation and the '|' of the second line; the newline that remains
    // is plain JSON whitespace.
    val reply = """{"name":"OrderFlowers","version":"1","status":"READY","locale":"en-US","createdDate":1700000000,
        |"intents":[{"intentName":"OrderFlowers","intentVersion":"1"}]}""".trimMargin()
    val bot = GetBotOperationDeserializer().deserialize(context, response(200, Headers(), reply))
    println(bot)

    // setMissing adds the header only if it is absent; together with status 404 it names the error
    // type that the catch below expects.
    val headers = Headers().apply { setMissing("X-Amzn-ErrorType", "NotFoundException") }
    try {
        GetBotOperationDeserializer().deserialize(context, response(404, headers, """{"message":"Bot OrderFlowers not found"}"""))
    } catch (e: NotFoundException) {
        println("$e (error code ${e.errorCode}, HTTP status ${e.statusCode})")
    }
}

/**
 * Wraps a status, headers and the UTF-8 bytes of body as an in-memory response for the
 * deserializer.
 */
private fun response(status: Int, headers: Headers, body: String) =
    HttpResponse(HttpStatusCode(status), headers, ByteArrayContent(body.encodeToByteArray()))
