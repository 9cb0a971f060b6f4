package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * Immutable snapshot of a Builder, built only through invoke or copy. Either field may be null
 * when it was never set.
 */
class GetIntentsResponse private constructor(builder: Builder) {
    /**
     * An array of objects, one for each intent, that provides information about the intent, such as the intent name and the description that you provided.
     */
    val intents: List<IntentMetadata>? = builder.intents
    /**
     * A pagination token that fetches the next page of intents. If the response to this API call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intents, specify the pagination token in the next request.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetIntentsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetIntentsResponse(")
        append("intents=$intents,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // Hashes the list element by element, so structurally equal responses hash the same, as
        // equals requires.
        var result = intents?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetIntentsResponse

        // Lists compare element-wise in order. Identical intents in a different order make the
        // responses unequal.
        if (intents != other.intents) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetIntentsResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * An array of objects, one for each intent, that provides information about the intent, such as the intent name and the description that you provided.
         */
        var intents: List<IntentMetadata>? = null
        /**
         * A pagination token that fetches the next page of intents. If the response to this API call is truncated, Amazon Lex returns a pagination token in the response. To fetch the next page of intents, specify the pagination token in the next request.
         */
        var nextToken: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetIntentsResponse) : this() {
            // No defensive copy is made, so the copy holds the same intents list object as its
            // source.
            this.intents = x.intents
            this.nextToken = x.nextToken
        }

        // Internal but @PublishedApi because the public inline invoke and copy call it.
        @PublishedApi
        internal fun build(): GetIntentsResponse = GetIntentsResponse(this)
    }
}
