/*
 * Feeds canned successful replies to each operation's response deserializer and compares the
 * result with a response built directly. Equality therefore checks both the members that are set
 * and those that must stay null. Shared fixtures hold the two timestamps, one message and one tag
 * together with their JSON forms. The bodies embed those JSON forms so the expected values can
 * reuse the model objects. Across the tests, null elements inside lists are dropped, empty arrays
 * stay empty lists, unknown keys are skipped and enum wire strings map to their constants.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CodeHook
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ContentType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateIntentVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.CreateSlotTypeVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteBotVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteIntentVersionResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.DeleteSlotTypeResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.EnumerationValue
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.FollowUpPrompt
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.FulfillmentActivity
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.FulfillmentActivityType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetBotResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetIntentResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.GetSlotTypesResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ImportStatus
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.InputContext
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Intent
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.KendraConfiguration
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Locale
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.MergeStrategy
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ObfuscationSetting
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.OutputContext
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Prompt
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotAliasResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutBotResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutIntentResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.PutSlotTypeResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ResourceType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Slot
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotConstraint
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValue
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValueSpec
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeConfiguration
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeMetadata
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeRegexConfiguration
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotValueSelectionStrategy
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Statement
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.StartImportResponse
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Status
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Tag
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Each test creates a fresh deserializer and replies with a 2xx status. The fixtures below are
 * read-only values reused across tests.
 */
class OperationDeserializersTest {
    /**
     * Epoch seconds given as a string. 1600000000 is 2020-09-13T12:26:40Z, and the bodies write
     * the same number as createdDate.
     */
    private val created = Instant.fromEpochSeconds("1600000000")
    /**
     * Sixty seconds after created, matching lastUpdatedDate 1600000060 in the bodies.
     */
    private val updated = Instant.fromEpochSeconds("1600000060")
    /**
     * No groupNumber is set, so messageJson leaves that key out, and a decoded message must keep
     * it null to be equal.
     */
    private val message = Message { contentType = ContentType.PLAIN_TEXT; content = "Hi" }
    private val messageJson = """{"contentType":"PlainText","content":"Hi"}"""
    private val tag = Tag { key = "team"; value = "florists" }
    /**
     * The wire form of tag, embedded in the PutBot, PutBotAlias and StartImport bodies.
     */
    private val tagJson = """{"key":"team","value":"florists"}"""

    @Test
    fun `GetBot reads the bot with its statements, prompt and intents`() {
        // The wire key idleSessionTTLInSeconds fills idleSessionTtlInSeconds, en-US maps to
        // Locale.EN_US, and the numeric dates become Instants. The trailing null in intents is
        // dropped, leaving one Intent.
        val bot = GetBotOperationDeserializer().reply(200, """{"name":"OrderFlowers","version":"1","status":"READY_BASIC_TESTING",
            "locale":"en-US","checksum":"c1","childDirected":false,"detectSentiment":true,"enableModelImprovements":true,
            "failureReason":"none","description":"Orders flowers","voiceId":"Joanna","idleSessionTTLInSeconds":300,
            "nluIntentConfidenceThreshold":0.4,"createdDate":1600000000,"lastUpdatedDate":1600000060,
            "abortStatement":{"messages":[$messageJson],"responseCard":"card"},
            "clarificationPrompt":{"maxAttempts":2,"messages":[{"contentType":"SSML","content":"Again?","groupNumber":1}]},
            "intents":[{"intentName":"OrderFlowers","intentVersion":"1"},null]}""")
        // Members the body leaves out are also left unset here, so a member filled from nowhere
        // would break equality.
        assertEquals(GetBotResponse {
            name = "OrderFlowers"
            version = "1"
            status = Status.READY_BASIC_TESTING
            locale = Locale.EN_US
            checksum = "c1"
            childDirected = false
            detectSentiment = true
            enableModelImprovements = true
            failureReason = "none"
            description = "Orders flowers"
            voiceId = "Joanna"
            idleSessionTtlInSeconds = 300
            nluIntentConfidenceThreshold = 0.4
            createdDate = created
            lastUpdatedDate = updated
            abortStatement = Statement { messages = listOf(message); responseCard = "card" }
            clarificationPrompt = Prompt { maxAttempts = 2; messages = listOf(Message { contentType = ContentType.SSML; content = "Again?"; groupNumber = 1 }) }
            intents = listOf(Intent { intentName = "OrderFlowers"; intentVersion = "1" })
        }, bot)
    }

    /**
     * Every nested document type an intent holds appears once in this body, so each of their
     * readers is exercised together.
     */
    @Test
    fun `GetIntent reads the intent with all its nested documents`() {
        // The same hook text is used for dialogCodeHook and for the fulfillment activity's
        // codeHook, so both must decode to equal CodeHook values.
        val hookJson = """{"uri":"arn:hook","messageVersion":"1.0"}"""
        val intent = GetIntentOperationDeserializer().reply(200, """{"name":"OrderFlowers","version":"1","checksum":"c1",
            "description":"d","parentIntentSignature":"AMAZON.Order","createdDate":1600000000,"lastUpdatedDate":1600000060,
            "sampleUtterances":["I want flowers",null],
            "slots":[{"name":"color","slotConstraint":"Required","slotType":"Colors","slotTypeVersion":"1","priority":1,
                "description":"c","responseCard":"card","obfuscationSetting":"NONE","sampleUtterances":["{color}"],
                "valueElicitationPrompt":{"maxAttempts":2,"messages":[$messageJson]},
                "defaultValueSpec":{"defaultValueList":[{"defaultValue":"red"},null]}}],
            "confirmationPrompt":{"maxAttempts":1,"messages":[$messageJson]},
            "rejectionStatement":{"messages":[$messageJson]},
            "conclusionStatement":{"messages":[$messageJson,null]},
            "followUpPrompt":{"prompt":{"maxAttempts":1,"messages":[$messageJson]},"rejectionStatement":{"messages":[]}},
            "dialogCodeHook":$hookJson,
            "fulfillmentActivity":{"type":"CodeHook","codeHook":$hookJson},
            "inputContexts":[{"name":"ordering"},null],
            "outputContexts":[{"name":"ordered","timeToLiveInSeconds":90,"turnsToLive":5}],
            "kendraConfiguration":{"kendraIndex":"arn:index","queryFilterString":"q","role":"arn:role"}}""")
        val hook = CodeHook { uri = "arn:hook"; messageVersion = "1.0" }
        assertEquals(GetIntentResponse {
            name = "OrderFlowers"
            version = "1"
            checksum = "c1"
            description = "d"
            parentIntentSignature = "AMAZON.Order"
            createdDate = created
            lastUpdatedDate = updated
            sampleUtterances = listOf("I want flowers")
            slots = listOf(Slot {
                name = "color"
                slotConstraint = SlotConstraint.REQUIRED
                slotType = "Colors"
                slotTypeVersion = "1"
                priority = 1
                description = "c"
                responseCard = "card"
                obfuscationSetting = ObfuscationSetting.NONE
                sampleUtterances = listOf("{color}")
                valueElicitationPrompt = Prompt { maxAttempts = 2; messages = listOf(message) }
                defaultValueSpec = SlotDefaultValueSpec { defaultValueList = listOf(SlotDefaultValue { defaultValue = "red" }) }
            })
            confirmationPrompt = Prompt { maxAttempts = 1; messages = listOf(message) }
            rejectionStatement = Statement { messages = listOf(message) }
            conclusionStatement = Statement { messages = listOf(message) }
            followUpPrompt = FollowUpPrompt {
                prompt = Prompt { maxAttempts = 1; messages = listOf(message) }
                // The empty messages array decodes to an empty list, not to null.
                rejectionStatement = Statement { messages = emptyList() }
            }
            dialogCodeHook = hook
            fulfillmentActivity = FulfillmentActivity { type = FulfillmentActivityType.CODE_HOOK; codeHook = hook }
            inputContexts = listOf(InputContext { name = "ordering" })
            outputContexts = listOf(OutputContext { name = "ordered"; timeToLiveInSeconds = 90; turnsToLive = 5 })
            kendraConfiguration = KendraConfiguration { kendraIndex = "arn:index"; queryFilterString = "q"; role = "arn:role" }
        }, intent)
    }

    @Test
    fun `CreateIntentVersion reads the new version of the intent`() {
        // A 201 status is read as a success. The slot carries only a name, so all its other
        // members stay null.
        val newVersion = CreateIntentVersionOperationDeserializer().reply(201, """{"name":"OrderFlowers","version":"2",
            "checksum":"c2","sampleUtterances":["I want flowers"],"slots":[{"name":"color"}],"createdDate":1600000000}""")
        assertEquals(CreateIntentVersionResponse {
            name = "OrderFlowers"
            version = "2"
            checksum = "c2"
            sampleUtterances = listOf("I want flowers")
            slots = listOf(Slot { name = "color" })
            createdDate = created
        }, newVersion)
    }

    @Test
    fun `PutIntent reads the saved intent`() {
        // A raw string does not treat backslash as an escape, so ${'$'} is what puts a literal
        // dollar sign before LATEST. The expected value writes the same text as \$LATEST.
        val intent = PutIntentOperationDeserializer().reply(200, """{"name":"OrderFlowers","version":"${'$'}LATEST",
            "createVersion":false,"fulfillmentActivity":{"type":"ReturnIntent"},"slots":[null,{"name":"color"}],
            "sampleUtterances":[null,"Flowers"],"inputContexts":[{"name":"ordering"}],"outputContexts":[null]}""")
        // slots and sampleUtterances each start with a null that is dropped. outputContexts holds
        // only a null, so it becomes an empty list rather than null, and ReturnIntent maps to
        // RETURN_INTENT.
        assertEquals(PutIntentResponse {
            name = "OrderFlowers"
            version = "\$LATEST"
            createVersion = false
            fulfillmentActivity = FulfillmentActivity { type = FulfillmentActivityType.RETURN_INTENT }
            slots = listOf(Slot { name = "color" })
            sampleUtterances = listOf("Flowers")
            inputContexts = listOf(InputContext { name = "ordering" })
            outputContexts = emptyList()
        }, intent)
    }

    @Test
    fun `PutBot reads the saved bot with its tags`() {
        // intents holds only a null, so it decodes to an empty list. The null after the tag is
        // dropped, and en-GB maps to Locale.EN_GB, while BUILDING keeps the same name as its
        // constant.
        val bot = PutBotOperationDeserializer().reply(200, """{"name":"OrderFlowers","status":"BUILDING","createVersion":true,
            "version":"1","locale":"en-GB","childDirected":false,"tags":[$tagJson,null],"intents":[null]}""")
        assertEquals(PutBotResponse {
            name = "OrderFlowers"
            status = Status.BUILDING
            createVersion = true
            version = "1"
            locale = Locale.EN_GB
            childDirected = false
            tags = listOf(tag)
            intents = emptyList()
        }, bot)
    }

    @Test
    fun `CreateSlotTypeVersion and PutSlotType read the slot type with its values and configurations`() {
        // The body is left without its closing brace so each operation can finish it:
        // CreateSlotTypeVersion appends only the brace, and PutSlotType appends createVersion
        // first.
        val body = """{"name":"Colors","version":"2","checksum":"c","description":"d","parentSlotTypeSignature":"AMAZON.Color",
            "valueSelectionStrategy":"TOP_RESOLUTION","createdDate":1600000000,"lastUpdatedDate":1600000060,
            "enumerationValues":[null,{"value":"red","synonyms":["crimson",null]}],
            "slotTypeConfigurations":[{"regexConfiguration":{"pattern":"[a-z]+"}},null]"""
        val newVersion = CreateSlotTypeVersionOperationDeserializer().reply(201, "$body}")
        // Null entries in enumerationValues and in synonyms are dropped, leaving one value, red,
        // with the single synonym crimson. TOP_RESOLUTION maps to its constant.
        val expected = CreateSlotTypeVersionResponse {
            name = "Colors"
            version = "2"
            checksum = "c"
            description = "d"
            parentSlotTypeSignature = "AMAZON.Color"
            valueSelectionStrategy = SlotValueSelectionStrategy.TOP_RESOLUTION
            createdDate = created
            lastUpdatedDate = updated
            enumerationValues = listOf(EnumerationValue { value = "red"; synonyms = listOf("crimson") })
            slotTypeConfigurations = listOf(SlotTypeConfiguration { regexConfiguration = SlotTypeRegexConfiguration { pattern = "[a-z]+" } })
        }
        assertEquals(expected, newVersion)

        // PutSlotType answers with the same fields and createVersion, so its text is the expected one with that added.
        val saved = PutSlotTypeOperationDeserializer().reply(200, """$body,"createVersion":true}""")
        // The replacement relies on the text listing checksum first with createVersion right after
        // it. Renaming either type, or a member placed between those two, would make the strings
        // differ even if the decoded values matched.
        assertEquals(expected.toString().replace("CreateSlotTypeVersionResponse(checksum=c,", "PutSlotTypeResponse(checksum=c,createVersion=true,"), saved.toString())
    }

    @Test
    fun `GetSlotTypes reads a page, dropping null elements and skipping unknown keys`() {
        // The unknown top-level key holds nested arrays, objects and a null, and all of it is
        // skipped. The extra key inside the first element is skipped the same way, and the null
        // element is dropped, leaving two metadata entries.
        val page = GetSlotTypesOperationDeserializer().reply(200, """{"unknown":{"a":[1,{"b":null}]},"nextToken":"t2",
            "slotTypes":[{"name":"Colors","extra":[1,2],"version":"1"},null,{"name":"Sizes","description":"d"}]}""")
        assertEquals(GetSlotTypesResponse {
            nextToken = "t2"
            slotTypes = listOf(SlotTypeMetadata { name = "Colors"; version = "1" }, SlotTypeMetadata { name = "Sizes"; description = "d" })
        }, page)
    }

    @Test
    fun `GetSlotTypeVersions reads epoch-second timestamps with or without a fraction`() {
        val page = GetSlotTypeVersionsOperationDeserializer().reply(200, """{"nextToken":"t2",
            "slotTypes":[{"name":"Colors","version":"1","createdDate":1600000000.25,"lastUpdatedDate":1.6E9}]}""")
        assertEquals("t2", page.nextToken)
        // single() fails unless exactly one slot type was read, and !! fails if slotTypes came
        // back null.
        val slotType = page.slotTypes!!.single()
        assertEquals("Colors" to "1", slotType.name to slotType.version)
        // 1600000000.25 keeps its quarter second as .250. 1.6E9 is exponent notation for
        // 1600000000, so it gives the whole second with no fraction.
        assertEquals("2020-09-13T12:26:40.250Z", slotType.createdDate.toString())
        assertEquals("2020-09-13T12:26:40Z", slotType.lastUpdatedDate.toString())
    }

    @Test
    fun `PutBotAlias reads the alias`() {
        // The tags array ends with a null that is dropped, leaving the one shared tag.
        val alias = PutBotAliasOperationDeserializer().reply(200, """{"name":"PROD","botName":"OrderFlowers","botVersion":"1",
            "checksum":"c","description":"d","createdDate":1600000000,"lastUpdatedDate":1600000060,"tags":[$tagJson,null]}""")
        assertEquals(PutBotAliasResponse {
            name = "PROD"
            botName = "OrderFlowers"
            botVersion = "1"
            checksum = "c"
            description = "d"
            createdDate = created
            lastUpdatedDate = updated
            tags = listOf(tag)
        }, alias)
    }

    @Test
    fun `StartImport reads the import's state`() {
        // A 201 status is read as a success. BOT, FAIL_ON_CONFLICT and IN_PROGRESS map to
        // constants of the same names.
        val import = StartImportOperationDeserializer().reply(201, """{"name":"OrderFlowers","resourceType":"BOT",
            "mergeStrategy":"FAIL_ON_CONFLICT","importId":"i-1","importStatus":"IN_PROGRESS","createdDate":1600000000,
            "tags":[$tagJson]}""")
        assertEquals(StartImportResponse {
            name = "OrderFlowers"
            resourceType = ResourceType.BOT
            mergeStrategy = MergeStrategy.FAIL_ON_CONFLICT
            importId = "i-1"
            importStatus = ImportStatus.IN_PROGRESS
            createdDate = created
            tags = listOf(tag)
        }, import)
    }

    @Test
    fun `delete operations succeed on a 2xx reply`() {
        // A 204 with no body still yields a response. With no members to read, it equals one built
        // with nothing set.
        assertEquals(DeleteBotVersionResponse { }, DeleteBotVersionOperationDeserializer().reply(204, null))
        assertEquals(DeleteIntentResponse { }, DeleteIntentOperationDeserializer().reply(204, null))
        assertEquals(DeleteIntentVersionResponse { }, DeleteIntentVersionOperationDeserializer().reply(204, null))
        assertEquals(DeleteSlotTypeResponse { }, DeleteSlotTypeOperationDeserializer().reply(204, null))
    }
}
