// Stand-in for the runtime library's service exception base: a small working replacement that
// holds only what this project uses. setAseErrorMetadata fills its error metadata.
package aws.sdk.kotlin.runtime

open class AwsServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var errorMessage: String? = null
    var statusCode: Int? = null
}
