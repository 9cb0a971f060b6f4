/*
 * Tests that model types built with builder lambdas behave as values. Each case builds a value and
 * passes it to assertValue with its plain copy and with a copy changed in one property.
 * assertValue checks equality, hash codes, inequality and the exact toString text. The expected
 * strings show properties listed in alphabetical order, unset ones printed as null and lists
 * printed in brackets.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class ModelValuesTest {
    /**
     * A fixed Instant used by the BotMetadata case; its formatted form appears as createdDate in
     * that case's expected text.
     */
    private val created = Instant.fromEpochSeconds("1600000000")

    /**
     * value.copy() keeps every field, so it equals value and hashes the same; changed differs in one
     * field, so it doesn't equal value.
     */
    private fun <T : Any> assertValue(value: T, copied: T, changed: T, text: String) {
        assertEquals(value, copied)
        assertEquals(value.hashCode(), copied.hashCode())
        assertNotEquals(value, changed)
        // The whole string is compared, so adding, renaming or reordering a property changes the
        // expected text.
        assertEquals(text, value.toString())
    }

    @Test
    fun `values are built, copied and compared by their fields`() {
        val bot = BotMetadata { name = "OrderFlowers"; status = Status.READY; createdDate = created }
        assertValue(bot, bot.copy(), bot.copy { status = Status.FAILED },
            "BotMetadata(createdDate=2020-09-13T12:26:40Z,description=null,lastUpdatedDate=null,name=OrderFlowers,status=READY,version=null)")
        // Checks that copy with a block changes only what the block sets: name stays OrderFlowers
        // while status becomes FAILED.
        assertEquals("OrderFlowers", bot.copy { status = Status.FAILED }.name)

        val builtin = BuiltinIntentMetadata { signature = "AMAZON.YesIntent"; supportedLocales = listOf(Locale.EN_US) }
        assertValue(builtin, builtin.copy(), builtin.copy { supportedLocales = listOf(Locale.EN_GB) },
            "BuiltinIntentMetadata(signature=AMAZON.YesIntent,supportedLocales=[EN_US])")

        val slot = BuiltinIntentSlot { name = "date" }
        assertValue(slot, slot.copy(), slot.copy { name = "time" }, "BuiltinIntentSlot(name=date)")

        val intent = IntentMetadata { name = "OrderFlowers"; version = "1" }
        val page = GetIntentsResponse { intents = listOf(intent); nextToken = "t" }
        // The changed page differs only inside a nested IntentMetadata, so the inequality check
        // relies on the list and its elements comparing by content rather than by identity.
        assertValue(page, page.copy(), page.copy { intents = listOf(intent.copy { version = "2" }) },
            "GetIntentsResponse(intents=[IntentMetadata(createdDate=null,description=null,lastUpdatedDate=null,name=OrderFlowers,version=1)],nextToken=t)")

        val versions = GetIntentVersionsResponse { intents = listOf(intent) }
        // Setting nextToken on a copy must break equality, even though the original left it unset
        // and prints it as nextToken=null.
        assertValue(versions, versions.copy(), versions.copy { nextToken = "t" },
            "GetIntentVersionsResponse(intents=[IntentMetadata(createdDate=null,description=null,lastUpdatedDate=null,name=OrderFlowers,version=1)],nextToken=null)")

        val intentsRequest = GetIntentsRequest { maxResults = 5; nameContains = "Order" }
        assertValue(intentsRequest, intentsRequest.copy(), intentsRequest.copy { nextToken = "t" },
            "GetIntentsRequest(maxResults=5,nameContains=Order,nextToken=null)")

        val versionsRequest = GetIntentVersionsRequest { name = "OrderFlowers"; maxResults = 5 }
        assertValue(versionsRequest, versionsRequest.copy(), versionsRequest.copy { maxResults = 6 },
            "GetIntentVersionsRequest(maxResults=5,name=OrderFlowers,nextToken=null)")

        val slotTypesRequest = GetSlotTypeVersionsRequest { name = "Colors"; nextToken = "t" }
        // Copying with nextToken = null clears a property that was set, and that change must also
        // make the copy unequal.
        assertValue(slotTypesRequest, slotTypesRequest.copy(), slotTypesRequest.copy { nextToken = null },
            "GetSlotTypeVersionsRequest(maxResults=null,name=Colors,nextToken=t)")

        val slotType = GetSlotTypeResponse {
            name = "Colors"
            enumerationValues = listOf(EnumerationValue { value = "red" })
            valueSelectionStrategy = SlotValueSelectionStrategy.ORIGINAL_VALUE
        }
        // Replacing the list with one that holds a different EnumerationValue makes the copy
        // unequal, because the nested value compares by its fields.
        assertValue(slotType, slotType.copy(), slotType.copy { enumerationValues = listOf(EnumerationValue { value = "blue" }) },
            "GetSlotTypeResponse(checksum=null,createdDate=null,description=null,enumerationValues=[EnumerationValue(synonyms=null,value=red)]," +
                "lastUpdatedDate=null,name=Colors,parentSlotTypeSignature=null,slotTypeConfigurations=null," +
                "valueSelectionStrategy=ORIGINAL_VALUE,version=null)")
    }
}
