// Stand-in for the runtime library's text helpers: a small working replacement that holds only
// what this project calls.
package aws.smithy.kotlin.runtime.http.util

private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

/**
 * Percent-encodes every UTF-8 byte but the unreserved characters, so the text stays one path
 * segment: "a/b c" becomes "a%2Fb%20c".
 */
fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.encodeToByteArray()) {
        val c = (byte.toInt() and 0xFF).toChar()
        if (c in UNRESERVED) append(c) else append("%%%02X".format(byte.toInt() and 0xFF))
    }
}
