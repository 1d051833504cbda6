/*
 * Wraps a string identifier for a message, serialized by the serializer named in its annotation.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = AiSearchMessageIdSerializer::class)
data class AiSearchMessageId(override val value: String) : DataValueStringClass {
    init {
        // Rejects empty or whitespace-only strings by throwing IllegalArgumentException.
        require(value.isNotBlank()) { "AiSearchMessageId must not be empty" }
    }
}
