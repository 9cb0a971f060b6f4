// Stand-in for the runtime library's restJson1 error reader: a small working replacement that holds
// only what this project calls, reading with gson's streaming JsonReader.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's code or __type; either
     * way only the part after any '#' and before any ':' is kept, so "aws.lex#NotFoundException"
     * gives "NotFoundException". The message comes from the body's message or Message. A member whose
     * value is null counts as absent. A body that isn't a JSON object throws.
     */
    fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        var code = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            val reader = JsonReader(payload.decodeToString().reader())
            reader.beginObject()
            while (reader.hasNext()) {
                // A null value gives no name, so it is skipped like an unknown member.
                when (reader.nextName().takeIf { reader.peek() != JsonToken.NULL }) {
                    "code", "__type" -> reader.nextString().let { if (code == null) code = it }
                    "message", "Message" -> message = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        return AwsErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
