package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

/**
 * Wraps a locale code string, refusing blank text when constructed; serialization goes through
 * LocaleIso2Serializer.
 */
@Serializable(with = LocaleIso2Serializer::class)
data class LocaleIso2(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "LocaleIso2 must not be empty" }
    }
}
