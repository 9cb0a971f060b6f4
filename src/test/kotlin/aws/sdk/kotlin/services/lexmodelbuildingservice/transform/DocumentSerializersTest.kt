/*
 * Checks that the document serializers turn nested model values into JSON objects. Each case
 * builds a value with the model builders, passes it with one serializer function to the json
 * helper, and compares the result with expected text through assertJson. One test covers a slot
 * with a prompt, messages and default values, then a slot type configuration, an output context
 * and a statement, which share one message value.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.transform

import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ContentType
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Message
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.ObfuscationSetting
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.OutputContext
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Prompt
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Slot
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotConstraint
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValue
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotDefaultValueSpec
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeConfiguration
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.SlotTypeRegexConfiguration
import aws.sdk.kotlin.services.lexmodelbuildingservice.model.Statement
import kotlin.test.Test

class DocumentSerializersTest {
    /**
     * Shared by the slot's prompt and the statement, so both expected texts embed the same
     * messageJson. Its content is the two-character string {}, and it stays a JSON string rather
     * than becoming a nested object.
     */
    private val message = Message { contentType = ContentType.CUSTOM_PAYLOAD; content = "{}"; groupNumber = 1 }

    @Test
    fun `nested documents are written as JSON objects`() {
        val slot = Slot {
            name = "color"
            description = "Flower color"
            slotConstraint = SlotConstraint.REQUIRED
            slotType = "Colors"
            slotTypeVersion = "1"
            valueElicitationPrompt = Prompt { maxAttempts = 2; messages = listOf(message); responseCard = "card" }
            priority = 1
            sampleUtterances = listOf("I want {color} roses")
            responseCard = "card"
            obfuscationSetting = ObfuscationSetting.DEFAULT_OBFUSCATION
            // The second default value has no members set. The expected text shows it is still
            // written, as an empty object {}, and keeps its place in the list.
            defaultValueSpec = SlotDefaultValueSpec { defaultValueList = listOf(SlotDefaultValue { defaultValue = "red" }, SlotDefaultValue { }) }
        }
        val messageJson = """{"contentType":"CustomPayload","content":"{}","groupNumber":1}"""
        assertJson("""{"name":"color","description":"Flower color","slotConstraint":"Required","slotType":"Colors","slotTypeVersion":"1",
            "valueElicitationPrompt":{"maxAttempts":2,"messages":[$messageJson],"responseCard":"card"},"priority":1,
            "sampleUtterances":["I want {color} roses"],"responseCard":"card","obfuscationSetting":"DEFAULT_OBFUSCATION",
            "defaultValueSpec":{"defaultValueList":[{"defaultValue":"red"},{}]}}""", json(slot, ::serializeSlotDocument))

        // The regex pattern is written unchanged as a JSON string inside the one nested object the
        // configuration holds.
        val configuration = SlotTypeConfiguration { regexConfiguration = SlotTypeRegexConfiguration { pattern = "[a-z]+" } }
        assertJson("""{"regexConfiguration":{"pattern":"[a-z]+"}}""", json(configuration, ::serializeSlotTypeConfigurationDocument))

        val context = OutputContext { name = "order"; timeToLiveInSeconds = 90; turnsToLive = 5 }
        assertJson("""{"name":"order","timeToLiveInSeconds":90,"turnsToLive":5}""", json(context, ::serializeOutputContextDocument))

        val statement = Statement { messages = listOf(message); responseCard = "card" }
        assertJson("""{"messages":[$messageJson],"responseCard":"card"}""", json(statement, ::serializeStatementDocument))
    }
}
