// Stand-in for the runtime library's serialization contracts: a small working replacement that
// holds only what this project calls. The JSON forms are in the json package.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { String, Integer, Boolean, Double, Timestamp, List, Struct }

/**
 * index is set when the descriptor is registered in an SdkObjectDescriptor: its place there.
 */
class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName) {
    var index: Int = 0
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)

        operator fun invoke(block: Builder.() -> Unit): SdkObjectDescriptor = build(block)
    }
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    interface FieldIterator {
        /**
         * The index of the next field's descriptor, UNKNOWN_FIELD for a name the object doesn't
         * list, or null once the object has ended.
         */
        fun findNextFieldIndex(): Int?

        fun skipValue()

        fun deserializeString(): String

        fun deserializeInt(): Int

        fun deserializeBoolean(): Boolean

        fun deserializeDouble(): Double

        companion object {
            const val UNKNOWN_FIELD: Int = -1
        }
    }

    interface ElementIterator {
        /**
         * False once the list has ended.
         */
        fun hasNextElement(): Boolean

        fun nextHasValue(): Boolean

        fun deserializeNull(): Nothing?

        fun deserializeString(): String
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)

    fun field(descriptor: SdkFieldDescriptor, value: Int)

    fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    fun field(descriptor: SdkFieldDescriptor, value: Double)

    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)

    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    fun endStruct()
}

interface ListSerializer {
    fun serializeString(value: String)

    fun serializeSdkSerializable(value: SdkSerializable)
}

fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

fun <T> asSdkSerializable(value: T, serializeFn: Serializer.(T) -> Unit): SdkSerializable =
    SdkSerializable { it.serializeFn(value) }

/**
 * Writes value as a nested document under the descriptor's name.
 */
fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: Serializer.(T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}
