/*
 * Immutable value holding a search term's text together with its id and LocaleIso2 locale.
 */
package org.valnoria.ldssa.model.db.searchterms.term

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso2
import org.valnoria.ldssa.shared.model.domain.SearchTermId

data class SearchTermEntity(
    val id: SearchTermId,
    val locale: LocaleIso2,
    val term: String
)
