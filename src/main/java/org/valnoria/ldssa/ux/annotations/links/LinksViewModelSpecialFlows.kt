/*
 * Feeds search-suggestion flows into a generic flow collector, casting each typed flow to the
 * collector's element type.
 */
package org.valnoria.ldssa.ux.annotations.links

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldssa.model.db.content.navitem.GotoSearchSuggestion

internal suspend fun <T> LinksViewModel.collectLinksGotoSearchSuggestions(
    collector: FlowCollector<T>,
    searchFilter: LinksViewModel.LinkSearchFilter
) {
    val flow = loadLinksGotoSearchSuggestions(searchFilter = searchFilter)
    // The cast is unchecked, so a caller whose T differs from the loaded element type fails only
    // when an element is used.
    @Suppress("UNCHECKED_CAST")
    collector.emitAll(flow as Flow<T>)
}

internal suspend fun <T> LinksViewModel.collectContentItemSuggestions(
    collector: FlowCollector<T>,
    searchFilter: LinksViewModel.LinkSearchFilter
) {
    val flow: Flow<List<GotoSearchSuggestion>> = searchFilter.let { filter ->
        when {
            // Content-item suggestions apply only to free-text search. A filter already narrowed
            // to an item or nav collection, or one with empty text, gets a flow that emits nothing
            // and completes.
            !filter.itemId.isNullOrEmpty()
                    || filter.navCollectionId != null
                    || filter.searchFilterText.isEmpty() -> {
                emptyList<List<GotoSearchSuggestion>>()
                    .asFlow()
            }

            else -> {
                searchUtil.getContentItemSearchSuggestionsFlow(
                    locale = locale,
                    contentSearchText = filter.searchFilterText
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    collector.emitAll(flow as Flow<T>)
}
