package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

/**
 * Wraps a locale code string, refusing blank text when constructed; serialization goes through
 * LocaleIso3Serializer.
 */
@Serializable(with = LocaleIso3Serializer::class)
data class LocaleIso3(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "LocaleIso3 must not be empty" }
    }
}
