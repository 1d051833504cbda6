/*
 * Pairs an optional item or header with a row view-type code so one adapter list can mix row
 * kinds.
 */
package org.valnoria.ldssa.ui.widget

class ListItemWithSearchOptions<T, V>(val item: T? = null, val header: V? = null, val type: Int = ITEM_VIEW_TYPE) {
    companion object {
        const val FILTER_VIEW_TYPE = 1

        const val SORT_VIEW_TYPE = 2

        const val HEADER_VIEW_TYPE = 3

        const val ITEM_VIEW_TYPE = 4

        const val EMPTY_STATE_VIEW_TYPE = 5
    }
}
