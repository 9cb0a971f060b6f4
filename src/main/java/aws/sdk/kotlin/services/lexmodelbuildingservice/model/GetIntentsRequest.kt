package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * Immutable snapshot of a Builder. The private constructor leaves invoke and copy as the only ways
 * to obtain one, and unset fields stay null.
 */
class GetIntentsRequest private constructor(builder: Builder) {
    /**
     * The maximum number of intents to return in the response.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * Substring to match in intent names. An intent will be returned if any part of its name matches the substring. For example, "xyz" matches both "xyzabc" and "abcxyz."
     */
    val nameContains: String? = builder.nameContains
    /**
     * A pagination token that fetches the next page of intents. If this API call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intents, use the pagination token in the next request.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetIntentsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetIntentsRequest(")
        append("maxResults=$maxResults,")
        append("nameContains=$nameContains,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // Null and 0 both contribute 0 here, though equals distinguishes them. Example: maxResults
        // = 5 with the other fields null gives 5 * 31 * 31 = 4805.
        var result = maxResults ?: 0
        result = 31 * result + (nameContains?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check demands exactly GetIntentsRequest on both sides.
        if (other == null || this::class != other::class) return false

        other as GetIntentsRequest

        if (maxResults != other.maxResults) return false
        if (nameContains != other.nameContains) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * A block that sets only nextToken keeps maxResults and nameContains, so the next page uses
     * the same filter and page size.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetIntentsRequest = Builder(this).apply(block).build()

    class Builder {
        /**
         * The maximum number of intents to return in the response.
         */
        var maxResults: Int? = null
        /**
         * Substring to match in intent names. An intent will be returned if any part of its name matches the substring. For example, "xyz" matches both "xyzabc" and "abcxyz."
         */
        var nameContains: String? = null
        /**
         * A pagination token that fetches the next page of intents. If this API call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intents, use the pagination token in the next request.
         */
        var nextToken: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetIntentsRequest) : this() {
            this.maxResults = x.maxResults
            this.nameContains = x.nameContains
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): GetIntentsRequest = GetIntentsRequest(this)
    }
}
