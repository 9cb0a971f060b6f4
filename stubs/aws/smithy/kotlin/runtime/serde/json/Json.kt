// Stand-in for the runtime library's JSON serializer and deserializer: a small working replacement
// that holds only what this project calls, handing the reading and writing on to gson's streaming
// JsonReader and JsonWriter.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class JsonSerialName(val name: String)

class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { writer.beginObject() }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName.name).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        writer.name(descriptor.serialName.name).value(value.toLong())
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        writer.name(descriptor.serialName.name).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Double) {
        writer.name(descriptor.serialName.name).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        writer.name(descriptor.serialName.name)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        writer.name(descriptor.serialName.name).beginArray()
        block()
        writer.endArray()
    }

    override fun endStruct() {
        writer.endObject()
    }

    override fun serializeString(value: String) {
        writer.value(value)
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }

    fun toByteArray(): ByteArray {
        writer.flush()
        return buffer.toString().encodeToByteArray()
    }
}

/**
 * One reader serves the whole payload: a nested document's deserializer reads on from where the
 * enclosing field left it.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator {
    private val reader = JsonReader(payload.decodeToString().reader())
    private val objects = ArrayDeque<SdkObjectDescriptor>()

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = apply {
        reader.beginObject()
        objects.addLast(descriptor)
    }

    override fun findNextFieldIndex(): Int? {
        while (reader.hasNext()) {
            val name = reader.nextName()
            // A field whose value is null is passed over, as if it were absent.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                continue
            }
            return objects.last().fields.firstOrNull { it.serialName.name == name }?.index
                ?: Deserializer.FieldIterator.UNKNOWN_FIELD
        }
        reader.endObject()
        objects.removeLast()
        return null
    }

    override fun skipValue() {
        reader.skipValue()
    }

    override fun deserializeString(): String = reader.nextString()

    override fun deserializeInt(): Int = reader.nextInt()

    override fun deserializeBoolean(): Boolean = reader.nextBoolean()

    override fun deserializeDouble(): Double = reader.nextDouble()

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { reader.beginArray() }

    override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }

    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL

    override fun deserializeNull(): Nothing? {
        reader.nextNull()
        return null
    }
}
