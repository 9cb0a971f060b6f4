/*
 * Immutable value type that pairs a built-in intent's signature with its supported locales and is
 * built only through its nested Builder. The companion invoke starts from an empty Builder and
 * copy starts from one seeded with the current values. Both then apply the caller's lambda and
 * call build, which passes the builder to the private constructor. Equality and hashing use both
 * properties.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * Provides metadata for a built-in intent.
 */
public class BuiltinIntentMetadata private constructor(builder: Builder) {
    /**
     * A unique identifier for the built-in intent.
     */
    public val signature: kotlin.String? = builder.signature

    /**
     * A list of identifiers for the locales that the intent supports.
     */
    public val supportedLocales: List<Locale>? = builder.supportedLocales

    public companion object {
        public operator fun invoke(block: BuiltinIntentMetadata.Builder.() -> kotlin.Unit): BuiltinIntentMetadata = BuiltinIntentMetadata.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("BuiltinIntentMetadata(")
        append("signature=$signature,")
        append("supportedLocales=$supportedLocales")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = signature?.hashCode() ?: 0
        // List equality and hashing depend on the elements and their order, so two instances
        // listing the same locales in a different order are not equal.
        result = 31 * result + (supportedLocales?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BuiltinIntentMetadata

        if (signature != other.signature) return false
        if (supportedLocales != other.supportedLocales) return false

        return true
    }

    public inline fun copy(block: BuiltinIntentMetadata.Builder.() -> kotlin.Unit = {}): BuiltinIntentMetadata = BuiltinIntentMetadata.Builder(this).apply(block).build()

    public class Builder {
        public var signature: kotlin.String? = null
        public var supportedLocales: List<Locale>? = null

        public constructor()
        @PublishedApi
        internal constructor(x: BuiltinIntentMetadata) : this() {
            this.signature = x.signature
            // The same list reference is carried over, not a copy of the list.
            this.supportedLocales = x.supportedLocales
        }

        @PublishedApi
        internal fun build(): BuiltinIntentMetadata = BuiltinIntentMetadata(this)
    }
}
