/*
 * Wraps a language tag string, refusing blank text when constructed; serialization goes through
 * LangBcp47Serializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = LangBcp47Serializer::class)
data class LangBcp47(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "LangBcp47 must not be empty" }
    }
}
