package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.LocaleIso2

/**
 * The common search terms of each language.
 */
class SearchTermsRepository @Inject constructor(
    private val searchTermsDatabase: SearchTermsDatabase
) {
    /** The common terms of the language that begin with the text, alphabetically, at most five. */
    suspend fun findSearchTerms(locale: LocaleIso2, searchText: String): List<String> =
        searchTermsDatabase.queryList(
            "SELECT term FROM SearchTerm WHERE locale = ? AND term LIKE ? || '%' ORDER BY term LIMIT 5",
            {
                it.bindText(1, locale.value)
                it.bindText(2, searchText)
            },
        ) { it.getText(0) }
}
