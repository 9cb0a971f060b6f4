/*
 * Drives each operation's response deserializer with failing replies and checks which exception it
 * throws and what that exception carries. The failure helper passes a status, an optional body and
 * an optional error type to reply and expects a LexModelBuildingException, so every case goes
 * through the same path. The tests cover how modeled error codes map per operation, bodies that
 * are not JSON errors, where the error code is read from, and the extra members of
 * ResourceInUseException.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.LexModelBuildingException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.NotFoundException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ReferenceType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ResourceInUseException
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ResourceReference
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull

class ErrorRepliesTest {
    /**
     * Bare error names that become codes once Exception is appended. All seven are tried against
     * every operation, whether or not that operation lists them.
     */
    private val modeled = listOf("NotFound", "PreconditionFailed", "ResourceInUse", "Conflict", "LimitExceeded", "InternalFailure", "BadRequest")
    private val readCodes = listOf("LimitExceeded", "InternalFailure", "BadRequest", "NotFound")
    private val deleteCodes = listOf("BadRequest", "Conflict", "InternalFailure", "LimitExceeded", "NotFound", "ResourceInUse")
    private val putCodes = listOf("LimitExceeded", "InternalFailure", "BadRequest", "PreconditionFailed", "Conflict")

    /**
     * Each operation's deserializer, with the error codes it documents.
     */
    private val operations: List<Pair<HttpDeserialize<*>, List<String>>> = listOf(
        CreateIntentVersionOperationDeserializer() to readCodes + "PreconditionFailed",
        CreateSlotTypeVersionOperationDeserializer() to readCodes + "PreconditionFailed" + "Conflict",
        DeleteBotVersionOperationDeserializer() to deleteCodes,
        DeleteIntentOperationDeserializer() to deleteCodes,
        DeleteIntentVersionOperationDeserializer() to deleteCodes,
        DeleteSlotTypeOperationDeserializer() to deleteCodes,
        GetBotOperationDeserializer() to readCodes,
        GetIntentOperationDeserializer() to readCodes,
        GetSlotTypeVersionsOperationDeserializer() to readCodes,
        GetSlotTypesOperationDeserializer() to readCodes,
        PutBotOperationDeserializer() to putCodes,
        PutBotAliasOperationDeserializer() to putCodes,
        PutIntentOperationDeserializer() to putCodes,
        PutSlotTypeOperationDeserializer() to putCodes,
        StartImportOperationDeserializer() to listOf("LimitExceeded", "InternalFailure", "BadRequest"),
    )

    /**
     * errorType defaults to null, so calls that leave it out depend on the body alone for the
     * error code.
     */
    private fun HttpDeserialize<*>.failure(status: Int, body: String?, errorType: String? = null): LexModelBuildingException =
        assertFailsWith<LexModelBuildingException> { reply(status, body, errorType) }

    @Test
    fun `each operation throws the exception its error code names, or the base one for a code it doesn't list`() {
        // Fifteen operations times seven codes gives 105 cases. GetBot's list is readCodes, so for
        // ConflictException it must throw the base LexModelBuildingException, while errorCode
        // still reports ConflictException and statusCode still reports 400.
        for ((operation, listed) in operations) {
            for (name in modeled) {
                val code = name + "Exception"
                val e = operation.failure(400, """{"message":"Try again"}""", code)
                val expected = if (name in listed) code else "LexModelBuildingException"
                assertEquals(expected, e::class.simpleName, "$operation given $code")
                if (expected != "ResourceInUseException") assertEquals("Try again", e.message)
                assertEquals(Triple(code, "Try again", 400), Triple(e.errorCode, e.errorMessage, e.statusCode))
            }
        }
    }

    @Test
    fun `a body that isn't a JSON error gives the base exception with the cause`() {
        for ((operation, _) in operations) {
            // An HTML body cannot be parsed, so no code or message can be read. Only the status
            // 502 remains, and the parse failure is kept as the cause.
            val e = operation.failure(502, "<html>Bad gateway</html>")
            assertEquals(LexModelBuildingException::class, e::class, "$operation")
            assertEquals("Failed to parse response as 'restJson1' error", e.message)
            assertNotNull(e.cause)
            assertEquals(Triple(null, null, 502), Triple(e.errorCode, e.errorMessage, e.statusCode))
        }
    }

    @Test
    fun `the error code is read from the header, else from the body's code or namespaced type`() {
        val bot = GetBotOperationDeserializer()
        // Four sources must each give NotFoundException. A header keeps only the text before its
        // colon, and a header wins over a conflicting code in the body. A __type drops the
        // namespace before #, and a plain code member is read as it is. The message is read from
        // both message and Message.
        val errors = listOf(
            bot.failure(404, """{"message":"Gone"}""", "NotFoundException:http://internal.example.com/errors"),
            bot.failure(404, """{"code":"BadRequestException","Message":"Gone"}""", "NotFoundException"),
            bot.failure(404, """{"__type":"aws.lex#NotFoundException","Message":"Gone"}"""),
            bot.failure(404, """{"code":"NotFoundException","message":"Gone"}"""),
        )
        for (e in errors) {
            assertIs<NotFoundException>(e)
            assertEquals("NotFoundException" to "Gone", e.errorCode to e.errorMessage)
        }
        // A null member counts as absent, so the code comes from __type and there is no message.
        val nulls = bot.failure(404, """{"code":null,"__type":"NotFoundException","message":null}""")
        assertIs<NotFoundException>(nulls)
        assertEquals("NotFoundException" to null, nulls.errorCode to nulls.errorMessage)
    }

    @Test
    fun `ResourceInUseException carries the resource that uses the one to delete`() {
        val e = assertFailsWith<ResourceInUseException> {
            // The extra member inside exampleReference is skipped, so the reference equals one
            // built from name and version alone. The wire string BotAlias maps to
            // ReferenceType.BOT_ALIAS.
            DeleteBotVersionOperationDeserializer().reply(400, """{"referenceType":"BotAlias",
                "exampleReference":{"name":"PROD","version":"1","extra":true}}""", "ResourceInUseException")
        }
        assertEquals(ReferenceType.BOT_ALIAS, e.referenceType)
        assertEquals(ResourceReference { name = "PROD"; version = "1" }, e.exampleReference)
    }
}
