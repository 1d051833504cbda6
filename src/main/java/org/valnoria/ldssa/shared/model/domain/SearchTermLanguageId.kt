/*
 * Wraps a search term language id string, refusing blank text when constructed; serialization goes
 * through SearchTermLanguageIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = SearchTermLanguageIdSerializer::class)
data class SearchTermLanguageId(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "SearchTermLanguageId must not be empty" }
    }
}
