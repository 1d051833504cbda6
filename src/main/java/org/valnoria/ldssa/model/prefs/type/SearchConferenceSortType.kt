/*
 * Two conference search sort orders, each with a string resource id. Companion helpers convert
 * between a sort order and its menu item id.
 */
package org.valnoria.ldssa.model.prefs.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class SearchConferenceSortType(@StringRes val sortedByResId: Int) {
    RECENT(R.string.search_sort_by_most_recent),
    RELEVANCE(R.string.search_sort_by_relevance);

    companion object {
        /**
         * Any id other than the two sort items falls back to RECENT.
         */
        @Suppress("ComplexMethod")
        fun getSortTypeFromMenuId(menuId: Int): SearchConferenceSortType {
            return when(menuId) {
                R.id.menu_item_search_sort_recent -> RECENT
                R.id.menu_item_search_sort_relevance -> RELEVANCE
                else -> RECENT
            }
        }

        /**
         * Covers both values exhaustively, so converting to a menu id and back returns the same
         * type.
         */
        @Suppress("ComplexMethod")
        fun getSortMenuItemId(conferenceSortType: SearchConferenceSortType): Int {
            return when (conferenceSortType) {
                RECENT -> R.id.menu_item_search_sort_recent
                RELEVANCE -> R.id.menu_item_search_sort_relevance
            }
        }
    }
}
