/*
 * Wraps a string identifier for a thread, serialized by the serializer named in its annotation.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = AiSearchThreadIdSerializer::class)
data class AiSearchThreadId(override val value: String) : DataValueStringClass {
    init {
        // Blank strings such as "" or "   " throw IllegalArgumentException, so no instance is ever
        // blank.
        require(value.isNotBlank()) { "AiSearchThreadId must not be empty" }
    }
}
