/*
 * Wraps a string identifier that serializes through the serializer named in its annotation.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = AiSearchConversationIdSerializer::class)
data class AiSearchConversationId(override val value: String) : DataValueStringClass {
    init {
        // Blank input such as "" or "  " throws IllegalArgumentException at construction.
        require(value.isNotBlank()) { "AiSearchConversationId must not be empty" }
    }
}
