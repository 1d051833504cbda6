/*
 * Scripture search sort orders, by book or by relevance, each with a string resource id, plus
 * conversions to and from menu ids.
 */
package org.valnoria.ldssa.model.prefs.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class SearchScripturesSortType(@StringRes val sortedByResId: Int) {
    BOOK(R.string.search_sort_by_book),
    RELEVANCE(R.string.search_sort_by_relevance);

    companion object {
        /**
         * Unlike the other search sorts, the fallback here is BOOK, so an unknown id sorts by
         * book.
         */
        @Suppress("ComplexMethod")
        fun getSortTypeFromMenuId(menuId: Int): SearchScripturesSortType {
            return when(menuId) {
                R.id.menu_item_search_sort_book -> BOOK
                R.id.menu_item_search_sort_relevance -> RELEVANCE
                else -> BOOK
            }
        }

        /**
         * Maps BOOK to its own sort_book menu id and RELEVANCE to the shared relevance id.
         */
        @Suppress("ComplexMethod")
        fun getSortMenuItemId(scripturesSortType: SearchScripturesSortType): Int {
            return when (scripturesSortType) {
                BOOK -> R.id.menu_item_search_sort_book
                RELEVANCE -> R.id.menu_item_search_sort_relevance
            }
        }
    }
}
