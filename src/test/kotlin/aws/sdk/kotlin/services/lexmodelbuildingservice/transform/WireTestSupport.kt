/*
 * Test helpers for running the generated serializers and deserializers without a network. request
 * turns an input into an HttpRequestBuilder, and assertRequest then checks its method, path, body
 * and Content-Type. reply builds an HttpResponse from a status, body and optional error type, and
 * runs a deserializer on it. json renders a value to JSON text, and assertJson compares JSON texts
 * as values. runBlocking lets plain test functions call the suspend serialize, deserialize and
 * readAll.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import kotlin.test.assertEquals

/**
 * A fresh, empty ExecutionContext is made for each call, so nothing carries over between requests.
 */
fun <T> HttpSerialize<T>.request(input: T): HttpRequestBuilder = runBlocking { serialize(ExecutionContext(), input) }

/**
 * Runs the deserializer on a reply; errorType, when given, is sent as the X-Amzn-ErrorType header.
 */
fun <T> HttpDeserialize<T>.reply(status: Int, body: String?, errorType: String? = null): T = runBlocking {
    // The header is added only when errorType is non-null, so a plain failure reply carries no
    // error-type header.
    val headers = Headers().apply { errorType?.let { setMissing("X-Amzn-ErrorType", it) } }
    // A null body becomes HttpBody.Empty, so the deserializer sees no content at all rather than
    // an empty string.
    val content = body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty
    deserialize(ExecutionContext(), HttpResponse(HttpStatusCode(status), headers, content))
}

/**
 * JSON texts are compared as values, so the order of an object's keys doesn't matter.
 */
fun assertJson(expected: String, actual: String?) {
    // The raw actual text is also passed as the failure message, so a mismatch shows exactly what
    // was produced.
    assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual), actual)
}

fun assertRequest(request: HttpRequestBuilder, method: HttpMethod, path: String, body: String?) {
    assertEquals(method, request.method)
    assertEquals(path, request.url.path)
    val bytes = runBlocking { request.body.readAll() }
    if (body == null) {
        // A request meant to have no body must yield no bytes from readAll.
        assertEquals(null, bytes)
    } else {
        assertJson(body, bytes?.decodeToString())
        // Content-Type is checked only when a body is expected.
        assertEquals("application/json", request.headers["Content-Type"])
    }
}

/**
 * The bytes are read only after serializeFn has returned, so it must have written one complete
 * JSON value, for example one struct closed by serializeStruct.
 */
fun <T> json(value: T, serializeFn: (Serializer, T) -> Unit): String =
    JsonSerializer().also { serializeFn(it, value) }.toByteArray().decodeToString()
