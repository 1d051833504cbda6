/*
 * Serializes either a bare id value or a two-part key/value pair, chosen by a kind that is fixed
 * at construction. Kinds 1 and 2 write the id's long or string value directly and rebuild the id
 * on decoding through the factory. Kind 0 writes a two-element structure: the key goes in element
 * 0 through keySerializer and the value in element 1 through valueSerializer. For kind 0, getKey
 * and getValue take a value apart and toResult builds one back. Their base versions throw, and so
 * does the base descriptor for kind 0, so a kind 0 subclass must override all four.
 */
package kotlinx.serialization.internal

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.valdaza.mobile.commons.serializer.DataValueLongClass
import org.valdaza.mobile.commons.serializer.DataValueStringClass

/**
 * Serializer of the program's id classes, which R8 placed under this library name: kind 1 writes a
 * DataValueLongClass as a bare long, kind 2 a DataValueStringClass as a bare string, and factory
 * rebuilds the id from the decoded long or string.
 *
 * The class also keeps the library's key/value serializer (kind 0), which the library's
 * PairSerializer and MapEntrySerializer extend: they call the (KSerializer, KSerializer,
 * DefaultConstructorMarker) constructor and override descriptor, getKey, getValue and toResult.
 */
open class KeyValueSerializer<R : Any> : KSerializer<R> {
    /**
     * The kind is 1 for long ids and 2 for string ids; every other value, including 0, takes the
     * structured key/value path in serialize and deserialize.
     */
    private val kind: Int
    /**
     * The serial name names the primitive descriptor and appears in every error message from this
     * class.
     */
    private val serialName: String
    /**
     * The factory is null only for kind 0, and it is unwrapped with !! only in the kind 1 and kind
     * 2 branches of deserialize.
     */
    private val factory: ((Any) -> Any?)?
    private val keySerializer0: KSerializer<Any?>?
    private val valueSerializer0: KSerializer<Any?>?

    constructor(kind: Int, serialName: String, factory: (Any) -> Any?) {
        this.kind = kind
        this.serialName = serialName
        this.factory = factory
        this.keySerializer0 = null
        this.valueSerializer0 = null
    }

    /**
     * The marker is never read; it only gives this constructor its own signature.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>, marker: DefaultConstructorMarker?) {
        this.kind = 0
        this.serialName = "kotlinx.serialization.internal.KeyValueSerializer"
        this.factory = null
        // The casts widen both element types to Any?, so the key and the value pass through the
        // same encode and decode calls.
        this.keySerializer0 = keySerializer as KSerializer<Any?>
        this.valueSerializer0 = valueSerializer as KSerializer<Any?>
    }

    /**
     * This getter throws when no key serializer was given; only the structured path reads it, and
     * kinds 1 and 2 never take that path.
     */
    protected val keySerializer: KSerializer<Any?>
        get() = keySerializer0 ?: throw IllegalStateException("$serialName has no key serializer")

    protected val valueSerializer: KSerializer<Any?>
        get() = valueSerializer0 ?: throw IllegalStateException("$serialName has no value serializer")

    /**
     * Because the descriptor is lazy, the throwing branch runs only if the base getter is actually
     * read, so a kind 0 subclass that overrides descriptor never triggers it.
     */
    override val descriptor: SerialDescriptor by lazy {
        when (kind) {
            1 -> PrimitiveSerialDescriptor(serialName, PrimitiveKind.LONG)
            2 -> PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)
            else -> throw IllegalStateException("$serialName defines no descriptor")
        }
    }

    /**
     * The base versions of getKey, getValue and toResult throw; only the kind 0 path calls them.
     */
    protected open fun getKey(value: R): Any? = throw UnsupportedOperationException(serialName)

    protected open fun getValue(value: R): Any? = throw UnsupportedOperationException(serialName)

    protected open fun toResult(key: Any?, value: Any?): R = throw UnsupportedOperationException(serialName)

    override fun serialize(encoder: Encoder, value: R) {
        when (kind) {
            // An id whose value is 42 is written as the bare long 42 rather than as an object; a
            // value of the wrong class fails at this cast.
            1 -> encoder.encodeLong((value as DataValueLongClass).value)
            2 -> encoder.encodeString((value as DataValueStringClass).value)
            else -> {
                // The descriptor used here is the subclass's override, which must describe
                // elements 0 and 1.
                val structuredEncoder = encoder.beginStructure(descriptor)
                structuredEncoder.encodeSerializableElement(descriptor, 0, keySerializer, getKey(value))
                structuredEncoder.encodeSerializableElement(descriptor, 1, valueSerializer, getValue(value))
                structuredEncoder.endStructure(descriptor)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): R {
        when (kind) {
            // The factory receives the decoded value boxed as Any, and the unchecked cast to R is
            // not checked at that point.
            1 -> return factory!!(decoder.decodeLong()) as R
            2 -> return factory!!(decoder.decodeString()) as R
        }
        val composite = decoder.beginStructure(descriptor)
        // When the format promises elements in order, element 0 and then element 1 are read
        // directly, with no index loop.
        if (composite.decodeSequentially()) {
            val key = composite.decodeSerializableElement(descriptor, 0, keySerializer)
            val value = composite.decodeSerializableElement(descriptor, 1, valueSerializer)
            composite.endStructure(descriptor)
            return toResult(key, value)
        }
        // The MISSING sentinel tells an element that never arrived apart from one that was decoded
        // as null.
        var key: Any? = MISSING
        var value: Any? = MISSING
        while (true) {
            // Elements may arrive in either order, and a repeated index overwrites the value read
            // earlier.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> key = composite.decodeSerializableElement(descriptor, 0, keySerializer)
                1 -> value = composite.decodeSerializableElement(descriptor, 1, valueSerializer)
                else -> throw SerializationException("Invalid index: $index")
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required, so a structure that reaches DECODE_DONE without one of them
        // fails here.
        if (key === MISSING) throw SerializationException("Element 'key' is missing")
        if (value === MISSING) throw SerializationException("Element 'value' is missing")
        return toResult(key, value)
    }

    /**
     * The object is private, so no decoded element can ever be identical to it.
     */
    private object MISSING
}
