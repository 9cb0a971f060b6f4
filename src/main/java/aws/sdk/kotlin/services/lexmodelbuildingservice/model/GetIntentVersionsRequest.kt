package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * Immutable snapshot of a Builder. The private constructor means instances come only from invoke
 * or copy, and any field left unset stays null.
 */
class GetIntentVersionsRequest private constructor(builder: Builder) {
    /**
     * The maximum number of intent versions to return in the response.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The name of the intent for which versions should be returned.
     */
    val name: String? = builder.name
    /**
     * A pagination token for fetching the next page of intent versions. If the response to this API call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intent versions, specify the pagination token in the next request.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Enables GetIntentVersionsRequest { name = "x" } syntax. The block runs on a fresh
         * Builder whose fields all start as null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GetIntentVersionsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetIntentVersionsRequest(")
        append("maxResults=$maxResults,")
        append("name=$name,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so a null and a 0 maxResults both start at 0, though
        // equals still tells them apart. Example: maxResults = 10 with the rest null gives (31 *
        // 10) * 31 = 9610.
        var result = maxResults ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetIntentVersionsRequest

        if (maxResults != other.maxResults) return false
        if (name != other.name) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * With the default empty block the result equals this request. Fields the block does not touch
     * keep their current values.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetIntentVersionsRequest = Builder(this).apply(block).build()

    class Builder {
        /**
         * The maximum number of intent versions to return in the response.
         */
        var maxResults: Int? = null
        /**
         * The name of the intent for which versions should be returned.
         */
        var name: String? = null
        /**
         * A pagination token for fetching the next page of intent versions. If the response to this API call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intent versions, specify the pagination token in the next request.
         */
        var nextToken: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetIntentVersionsRequest) : this() {
            this.maxResults = x.maxResults
            this.name = x.name
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): GetIntentVersionsRequest = GetIntentVersionsRequest(this)
    }
}
