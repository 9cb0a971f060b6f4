package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * The base of every error the service reports. An error code with no modeled exception of its
 * own is thrown as this class itself.
 */
public open class LexModelBuildingException(message: String? = null, cause: Throwable? = null) : AwsServiceException(message, cause)
