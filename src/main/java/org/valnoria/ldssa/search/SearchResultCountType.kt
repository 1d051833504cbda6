/*
 * Ties each kind of search result count to the string resource that heads its list.
 */
package org.valnoria.ldssa.search

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class SearchResultCountType(@StringRes val listHeaderStringRes: Int) {
    EXACT_PHRASE(R.string.exact_phrase),
    KEYWORD(R.string.keywords)
}
