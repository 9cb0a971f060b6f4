// Stand-in for the runtime library's error helpers: a small working replacement that holds only
// what this project calls.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class ErrorDetails(val code: String?, val message: String?)

class AwsErrorDetails(code: String?, message: String?) : ErrorDetails(code, message)

/**
 * The same response with its body replaced by payload, so the body can be read again.
 */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

/**
 * Records the HTTP status and, where they were parsed, the error code and message on a service
 * exception; other exceptions are left as they are.
 */
fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is AwsServiceException) return
    exception.statusCode = response.status.value
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
}

fun Throwable.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    setAseErrorMetadata(this, response, errorDetails)
}
