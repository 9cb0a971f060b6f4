package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * Immutable snapshot of a Builder, created only through invoke or copy. Both fields may be null
 * when never set.
 */
class GetIntentVersionsResponse private constructor(builder: Builder) {
    /**
     *  An array of <code>IntentMetadata</code> objects, one for each numbered version of the intent plus one for the `$LASTEST` version.
     */
    val intents: List<IntentMetadata>? = builder.intents
    /**
     * A pagination token for fetching next page of intent versions. If the response to this call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intent versions, use the pagination token in the next request.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetIntentVersionsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetIntentVersionsResponse(")
        append("intents=$intents,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // List.hashCode is element-wise, so responses with equal intents lists hash alike, in step
        // with equals.
        var result = intents?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetIntentVersionsResponse

        // List equality is element-wise and ordered. The same items in another order make the
        // responses unequal.
        if (intents != other.intents) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetIntentVersionsResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         *  An array of <code>IntentMetadata</code> objects, one for each numbered version of the intent plus one for the `$LASTEST` version.
         */
        var intents: List<IntentMetadata>? = null
        /**
         * A pagination token for fetching next page of intent versions. If the response to this call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intent versions, use the pagination token in the next request.
         */
        var nextToken: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetIntentVersionsResponse) : this() {
            // The list reference is carried over as is, so the copy and its source share the same
            // intents list.
            this.intents = x.intents
            this.nextToken = x.nextToken
        }

        // @PublishedApi is required because the public inline invoke and copy call this internal
        // function.
        @PublishedApi
        internal fun build(): GetIntentVersionsResponse = GetIntentVersionsResponse(this)
    }
}
