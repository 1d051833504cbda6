package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueLongClass

/**
 * Serialized through PatriarchalBlessingIdSerializer and exposed as a long through
 * DataValueLongClass; the value is always above zero.
 */
@Serializable(with = PatriarchalBlessingIdSerializer::class)
class PatriarchalBlessingId(@JvmField val value: Long) : DataValueLongClass {
    init {
        // Zero and negative values throw IllegalArgumentException, so no instance escapes.
        require(value > 0) { "PatriarchalBlessingId must be > 0" }
    }

    override fun getValue(): Long = value

    // Ids of other types never match, even with the same number.
    override fun equals(other: Any?): Boolean = this === other || (other is PatriarchalBlessingId && value == other.value)

    // Same as Long.hashCode: value 5 hashes to 5.
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PatriarchalBlessingId(value=$value)"

    /**
     * Its serializer() returns PatriarchalBlessingIdSerializer.
     */
    companion object
}
