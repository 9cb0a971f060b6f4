/*
 * Immutable value type that wraps one nullable slot name and is created through a Builder, either
 * by the companion invoke or by copy. equals, hashCode and toString all depend on the name alone,
 * so two slots with the same name are equal, and a null name hashes to 0.
 */
package aws.sdk.kotlin.services.lexmodelbuildingservice.model

/**
 * Provides information about a slot used in a built-in intent.
 */
public class BuiltinIntentSlot private constructor(builder: Builder) {
    /**
     * The name of the slot.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        public operator fun invoke(block: BuiltinIntentSlot.Builder.() -> kotlin.Unit): BuiltinIntentSlot = BuiltinIntentSlot.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("BuiltinIntentSlot(")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = name?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BuiltinIntentSlot

        if (name != other.name) return false

        return true
    }

    /**
     * For example, copy { name = "x" } returns a new slot with that name while the original keeps
     * its own.
     */
    public inline fun copy(block: BuiltinIntentSlot.Builder.() -> kotlin.Unit = {}): BuiltinIntentSlot = BuiltinIntentSlot.Builder(this).apply(block).build()

    public class Builder {
        public var name: kotlin.String? = null

        public constructor()
        @PublishedApi
        internal constructor(x: BuiltinIntentSlot) : this() {
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): BuiltinIntentSlot = BuiltinIntentSlot(this)
    }
}
