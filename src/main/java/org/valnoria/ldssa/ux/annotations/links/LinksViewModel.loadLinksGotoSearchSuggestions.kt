/*
 * Picks one suggestion source from the filter and emits a single list. Item or nav-collection
 * browsing wins over free text, and an empty filter emits an empty list.
 */
package org.valnoria.ldssa.ux.annotations.links

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

internal suspend fun LinksViewModel.loadLinksGotoSearchSuggestions(
    searchFilter: LinkSearchFilter,
    collector: FlowCollector<List<GotoSearchSuggestion>>,
) {
    val itemId = searchFilter.itemId
    val searchFilterText = searchFilter.searchFilterText
    val navCollectionId = searchFilter.navCollectionId

    val suggestions = when {
        // && binds tighter than ||, so a nav collection alone is enough to pick this branch, and
        // itemId then falls back to ItemId("").
        itemId != null && itemId.value.isNotEmpty() || navCollectionId != null ->
            searchRepository.getSuggestionsByItemId(itemId ?: ItemId(""), navCollectionId)

        searchFilterText.isNotEmpty() ->
            searchUtil.getGotoSearchSuggestions(locale, searchFilterText)

        else -> emptyList()
    }

    collector.emit(suggestions)
}
