package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase

/**
 * Holds the search terms database but exposes no operations of its own.
 */
class SearchTermsRepository @Inject constructor(
    private val searchTermsDatabase: SearchTermsDatabase
) {
}
