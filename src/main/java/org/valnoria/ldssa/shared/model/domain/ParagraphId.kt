/*
 * Wraps a paragraph id string, refusing blank text when constructed; serialization goes through
 * ParagraphIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = ParagraphIdSerializer::class)
data class ParagraphId(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "ParagraphId must not be empty" }
    }
}
