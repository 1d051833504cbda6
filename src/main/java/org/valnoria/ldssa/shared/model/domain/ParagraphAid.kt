/*
 * Wraps a paragraph id string, refusing blank text when constructed; serialization goes through
 * ParagraphAidSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = ParagraphAidSerializer::class)
data class ParagraphAid(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "ParagraphAid must not be empty" }
    }
}
