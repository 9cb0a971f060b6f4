// Stand-in for the runtime library's HTTP types: a small working replacement that holds only what
// this project calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.UrlBuilder
import java.util.TreeMap

enum class HttpMethod { GET, POST, PUT, DELETE }

abstract class HttpBody {
    object Empty : HttpBody()
}

/**
 * The whole body, or null when there is none or it holds no bytes.
 */
suspend fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes?.takeIf { it.isNotEmpty() }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names are matched without regard to case.
 */
class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    operator fun get(name: String): String? = values[name]
}

class QueryParameters {
    val entries: MutableList<Pair<String, String>> = mutableListOf()

    fun append(name: String, value: String) {
        entries.add(name to value)
    }
}

fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    query.block()
}
