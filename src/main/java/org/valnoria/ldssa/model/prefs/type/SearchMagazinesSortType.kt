/*
 * Magazine search sort orders, each with a string resource id. They use the same menu item ids as
 * the conference sort type.
 */
package org.valnoria.ldssa.model.prefs.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class SearchMagazinesSortType(@StringRes val sortedByResId: Int) {
    RECENT(R.string.search_sort_by_most_recent),
    RELEVANCE(R.string.search_sort_by_relevance);

    companion object {
        /**
         * For example, menu_item_search_sort_relevance gives RELEVANCE; any other id gives RECENT.
         */
        @Suppress("ComplexMethod")
        fun getSortTypeFromMenuId(menuId: Int): SearchMagazinesSortType {
            return when(menuId) {
                R.id.menu_item_search_sort_recent -> RECENT
                R.id.menu_item_search_sort_relevance -> RELEVANCE
                else -> RECENT
            }
        }

        /**
         * The when covers every value, so adding an entry forces a new menu id mapping here.
         */
        @Suppress("ComplexMethod")
        fun getSortMenuItemId(magazineSortType: SearchMagazinesSortType): Int {
            return when (magazineSortType) {
                RECENT -> R.id.menu_item_search_sort_recent
                RELEVANCE -> R.id.menu_item_search_sort_relevance
            }
        }
    }
}
