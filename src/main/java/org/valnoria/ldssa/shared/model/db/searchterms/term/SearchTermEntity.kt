/*
 * Pairs a search term string with its SearchTermId and LocaleIso2 locale; as a data class, two
 * entities are equal only when all three values match.
 */
package org.valnoria.ldssa.shared.model.db.searchterms.term

import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import org.valnoria.ldssa.shared.model.domain.SearchTermId

data class SearchTermEntity(
    val id: SearchTermId,
    val locale: LocaleIso2,
    val term: String,
)
