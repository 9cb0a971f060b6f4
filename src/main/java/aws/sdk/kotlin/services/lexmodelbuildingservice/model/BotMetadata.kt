/*
 * Immutable value type holding a bot's dates, name, description, status and version, all of them
 * nullable. Instances come only from Builder: both the companion invoke and copy fill a Builder
 * through a lambda and then call build, which passes the builder to the private constructor so
 * each property is read once from it. Equality and hashing cover all six properties, so two
 * instances with matching fields compare equal.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

import aws.smithy.kotlin.runtime.time.Instant

public class BotMetadata private constructor(builder: Builder) {
    public val createdDate: Instant? = builder.createdDate
    public val description: kotlin.String? = builder.description
    public val lastUpdatedDate: Instant? = builder.lastUpdatedDate
    public val name: kotlin.String? = builder.name
    public val status: Status? = builder.status
    public val version: kotlin.String? = builder.version

    public companion object {
        /**
         * Lets callers write BotMetadata { name = ... }; any property the block leaves unset stays
         * null.
         */
        public operator fun invoke(block: BotMetadata.Builder.() -> kotlin.Unit): BotMetadata = BotMetadata.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("BotMetadata(")
        append("createdDate=$createdDate,")
        append("description=$description,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("name=$name,")
        append("status=$status,")
        append("version=$version")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // No safe call is needed here because Kotlin's hashCode on a nullable receiver returns 0
        // for null, the same result the ?: 0 gives for the other fields.
        var result = createdDate.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BotMetadata

        if (createdDate != other.createdDate) return false
        if (description != other.description) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's values, so the block only sets what changes; the
     * receiver itself is never modified.
     */
    public inline fun copy(block: BotMetadata.Builder.() -> kotlin.Unit = {}): BotMetadata = BotMetadata.Builder(this).apply(block).build()

    public class Builder {
        public var createdDate: Instant? = null
        public var description: kotlin.String? = null
        public var lastUpdatedDate: Instant? = null
        public var name: kotlin.String? = null
        public var status: Status? = null
        public var version: kotlin.String? = null

        public constructor()
        // PublishedApi lets the public inline copy call this internal constructor and build once
        // it is inlined into caller code.
        @PublishedApi
        internal constructor(x: BotMetadata) : this() {
            this.createdDate = x.createdDate
            this.description = x.description
            this.lastUpdatedDate = x.lastUpdatedDate
            this.name = x.name
            this.status = x.status
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): BotMetadata = BotMetadata(this)
    }
}
