/*
 * Checks the request serializers by building a request model, passing it to an operation
 * serializer's request method, and checking the HTTP method, path and body with assertRequest.
 * Label members such as name and version go into the path, paging members go into the query, and
 * the rest go into a JSON body. Further tests check the percent-encoding of labels and how null
 * members and empty lists are written.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ContentType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateBotVersionRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateIntentVersionRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteBotVersionRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentVersionRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypeRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypeVersionsRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Intent
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Locale
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.MigrationStrategy
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ProcessBehavior
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Prompt
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.StartMigrationRequest
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Statement
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Tag
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals

class OperationSerializersTest {
    @Test
    fun `CreateBotVersion posts the checksum to the bot's versions`() {
        // name fills the path label and does not appear in the body, which holds only checksum.
        val request = CreateBotVersionOperationSerializer().request(CreateBotVersionRequest { name = "OrderFlowers"; checksum = "c1" })
        assertRequest(request, HttpMethod.POST, "/bots/OrderFlowers/versions", """{"checksum":"c1"}""")
    }

    @Test
    fun `CreateIntentVersion posts the checksum to the intent's versions`() {
        // Same layout as the bot case, under /intents instead of /bots.
        val request = CreateIntentVersionOperationSerializer().request(CreateIntentVersionRequest { name = "OrderFlowers"; checksum = "c1" })
        assertRequest(request, HttpMethod.POST, "/intents/OrderFlowers/versions", """{"checksum":"c1"}""")
    }

    @Test
    fun `DeleteBotVersion and DeleteIntentVersion delete the named version with no body`() {
        // Both deletes carry every member in the path, so the expected body is null rather than an
        // empty object.
        assertRequest(DeleteBotVersionOperationSerializer().request(DeleteBotVersionRequest { name = "OrderFlowers"; version = "2" }),
            HttpMethod.DELETE, "/bots/OrderFlowers/versions/2", null)
        assertRequest(DeleteIntentVersionOperationSerializer().request(DeleteIntentVersionRequest { name = "OrderFlowers"; version = "2" }),
            HttpMethod.DELETE, "/intents/OrderFlowers/versions/2", null)
    }

    @Test
    fun `GetSlotType gets the named version`() {
        // Version 3 goes into the path after versions, and the GET has no body.
        val request = GetSlotTypeOperationSerializer().request(GetSlotTypeRequest { name = "Colors"; version = "3" })
        assertRequest(request, HttpMethod.GET, "/slottypes/Colors/versions/3", null)
    }

    @Test
    fun `GetSlotTypeVersions puts the paging values in the query, and leaves out unset ones`() {
        // maxResults 5 is written as the text 5, and the entries come out in the order maxResults,
        // then nextToken.
        val paged = GetSlotTypeVersionsOperationSerializer().request(GetSlotTypeVersionsRequest { name = "Colors"; maxResults = 5; nextToken = "t1" })
        assertRequest(paged, HttpMethod.GET, "/slottypes/Colors/versions", null)
        assertEquals(listOf("maxResults" to "5", "nextToken" to "t1"), paged.url.query.entries)

        // With neither paging member set, the query has no entries at all, rather than keys with
        // empty values.
        val first = GetSlotTypeVersionsOperationSerializer().request(GetSlotTypeVersionsRequest { name = "Colors" })
        assertEquals(emptyList(), first.url.query.entries)
    }

    @Test
    fun `PutBot puts the bot's definition to its LATEST version`() {
        // name only fills the path, whose version segment is the fixed text $LATEST rather than a
        // member. In the body, idleSessionTtlInSeconds is written under the key
        // idleSessionTTLInSeconds. The enums use their wire strings en-US, BUILD, PlainText and
        // SSML, and the nested statement, prompt, intents and tags become objects and arrays.
        val request = PutBotOperationSerializer().request(PutBotRequest {
            name = "OrderFlowers"
            abortStatement = Statement { messages = listOf(Message { contentType = ContentType.PLAIN_TEXT; content = "Bye" }) }
            checksum = "c1"
            childDirected = false
            clarificationPrompt = Prompt { maxAttempts = 2; messages = listOf(Message { contentType = ContentType.SSML; content = "Again?"; groupNumber = 1 }) }
            createVersion = true
            description = "Orders flowers"
            detectSentiment = false
            enableModelImprovements = true
            idleSessionTtlInSeconds = 300
            intents = listOf(Intent { intentName = "OrderFlowers"; intentVersion = "1" })
            locale = Locale.EN_US
            nluIntentConfidenceThreshold = 0.4
            processBehavior = ProcessBehavior.BUILD
            tags = listOf(Tag { key = "team"; value = "florists" })
            voiceId = "Joanna"
        })
        assertRequest(request, HttpMethod.PUT, "/bots/OrderFlowers/versions/\$LATEST", """{
            "abortStatement":{"messages":[{"contentType":"PlainText","content":"Bye"}]},
            "checksum":"c1","childDirected":false,
            "clarificationPrompt":{"maxAttempts":2,"messages":[{"contentType":"SSML","content":"Again?","groupNumber":1}]},
            "createVersion":true,"description":"Orders flowers","detectSentiment":false,"enableModelImprovements":true,
            "idleSessionTTLInSeconds":300,"intents":[{"intentName":"OrderFlowers","intentVersion":"1"}],"locale":"en-US",
            "nluIntentConfidenceThreshold":0.4,"processBehavior":"BUILD","tags":[{"key":"team","value":"florists"}],"voiceId":"Joanna"}""")
    }

    @Test
    fun `StartMigration posts the bots to migrate`() {
        // The path has no labels, so all five members go into the body, with migrationStrategy
        // written as CREATE_NEW.
        val request = StartMigrationOperationSerializer().request(StartMigrationRequest {
            migrationStrategy = MigrationStrategy.CREATE_NEW
            v1BotName = "OrderFlowers"
            v1BotVersion = "1"
            v2BotName = "OrderFlowersV2"
            v2BotRole = "arn:aws:iam::123456789012:role/lex"
        })
        assertRequest(request, HttpMethod.POST, "/migrations", """{"migrationStrategy":"CREATE_NEW","v1BotName":"OrderFlowers",
            "v1BotVersion":"1","v2BotName":"OrderFlowersV2","v2BotRole":"arn:aws:iam::123456789012:role/lex"}""")
    }

    @Test
    fun `a label with a slash or a space stays one path segment`() {
        // The slash is encoded as %2F and the space as %20, so the name cannot split into two
        // segments. The version a b likewise becomes a%20b, while the fixed $LATEST segment stays
        // as written.
        val name = "Order/Flowers now"
        val encoded = "Order%2FFlowers%20now"
        // Each request sets only its label members, and only url.path is compared, so bodies and
        // queries play no part here.
        val paths = listOf(
            CreateBotVersionOperationSerializer().request(CreateBotVersionRequest { this.name = name }),
            CreateIntentVersionOperationSerializer().request(CreateIntentVersionRequest { this.name = name }),
            DeleteBotVersionOperationSerializer().request(DeleteBotVersionRequest { this.name = name; version = "a b" }),
            DeleteIntentVersionOperationSerializer().request(DeleteIntentVersionRequest { this.name = name; version = "a b" }),
            GetSlotTypeOperationSerializer().request(GetSlotTypeRequest { this.name = name; version = "a b" }),
            GetSlotTypeVersionsOperationSerializer().request(GetSlotTypeVersionsRequest { this.name = name }),
            PutBotOperationSerializer().request(PutBotRequest { this.name = name }),
        ).map { it.url.path }
        assertEquals(listOf(
            "/bots/$encoded/versions", "/intents/$encoded/versions", "/bots/$encoded/versions/a%20b",
            "/intents/$encoded/versions/a%20b", "/slottypes/$encoded/versions/a%20b", "/slottypes/$encoded/versions",
            "/bots/$encoded/versions/\$LATEST",
        ), paths)
    }

    @Test
    fun `null members are left out of a body while an empty list is written as an empty array`() {
        // intents set to an empty list is written as []. Every other member, including checksum,
        // is null and is left out of the body.
        val bot = PutBotOperationSerializer().request(PutBotRequest { name = "OrderFlowers"; intents = emptyList() })
        assertRequest(bot, HttpMethod.PUT, "/bots/OrderFlowers/versions/\$LATEST", """{"intents":[]}""")
        // With only the path label set, CreateBotVersion still sends a body, the empty object {}.
        // The GET and DELETE requests above expect a null body instead.
        val version = CreateBotVersionOperationSerializer().request(CreateBotVersionRequest { name = "OrderFlowers" })
        assertRequest(version, HttpMethod.POST, "/bots/OrderFlowers/versions", "{}")
    }
}
