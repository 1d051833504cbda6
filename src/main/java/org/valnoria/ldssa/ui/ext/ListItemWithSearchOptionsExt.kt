/*
 * Flattens a list into display rows: optional leading filter and sort option rows, a header row
 * wherever the grouping id changes, one row per item, and a "no results" row when no items were
 * added. Headers come only on a change between neighbours, so an id that reappears after another
 * one gets a second header.
 */
package org.valnoria.ldssa.ui.ext

import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions

fun <T, V, D> List<T>.toListItemsWithSearchOptions(
    getHeaderId: (T) -> D?,
    getHeader: (T) -> V?,
    addSortOption: Boolean = false,
    addFilters: Boolean = false,
    noResultsForCategory: Boolean = false
): List<ListItemWithSearchOptions<T, V>> {
    val listItems = mutableListOf<ListItemWithSearchOptions<T, V>>()
    var offset = 0

    if (noResultsForCategory) return listOf()

    // leading option rows: 1 = filters, 2 = sort
    if (addFilters) {
        listItems += ListItemWithSearchOptions<T, V>(null, null, 1)
        offset += 1
    }
    if (addSortOption) {
        listItems += ListItemWithSearchOptions<T, V>(null, null, 2)
        offset += 1
    }

    // Starts at null, so a first item with a null header id gets no header; for ids A, A, B the
    // rows are header A, item, item, header B, item.
    var lastHeaderId: D? = null
    this.forEach { item ->
        val currentHeaderId = getHeaderId(item)
        if (lastHeaderId != currentHeaderId) {
            lastHeaderId = currentHeaderId
            // The id is recorded even when getHeader gives null, so that group then has no header
            // row at all.
            getHeader(item)?.let {
                listItems += ListItemWithSearchOptions<T, V>(null, it, 3)
            }
        }

        listItems += ListItemWithSearchOptions<T, V>(item)
    }

    // only option rows were added, so show the "no results" row
    if (listItems.size == offset) listItems += ListItemWithSearchOptions<T, V>(null, null, 5)

    return listItems
}
