/*
 * Immutable value pairing a search-term language id with its LocaleIso3 locale.
 */
package org.valnoria.ldssa.model.db.searchterms.language

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SearchTermLanguageId

data class SearchTermLanguageEntity(
    val id: SearchTermLanguageId,
    val locale: LocaleIso3
)
