/*
 * Wraps a search term id string, refusing blank text when constructed; serialization goes through
 * SearchTermIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = SearchTermIdSerializer::class)
data class SearchTermId(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "SearchTermId must not be empty" }
    }
}
