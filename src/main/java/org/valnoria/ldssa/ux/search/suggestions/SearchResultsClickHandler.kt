/*
 * Turns a click on a search-results row into a call on SearchResultsUiState, and the
 * SearchResultsClickType picks which method runs. Because it takes Any?, one instance can stand in
 * for a (String) -> Unit or an (ItemId?) -> Unit lambda. The argument is cast to that type, and a
 * null ItemId is dropped without any call.
 */
package org.valnoria.ldssa.ux.search.suggestions

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.search.SearchResultsUiState

enum class SearchResultsClickType {
    AUTO_POPULATE_CLICK,
    REMOVE_HISTORY_ITEM_CLICK,
    SEARCH_ASSISTANT_CLICK
}

class SearchResultsClickHandler(private val searchResultsUiState: SearchResultsUiState, private val clickType: SearchResultsClickType): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (clickType) {
            SearchResultsClickType.AUTO_POPULATE_CLICK -> searchResultsUiState.onAutoPopulateClick((p1 as String))
            SearchResultsClickType.REMOVE_HISTORY_ITEM_CLICK -> searchResultsUiState.onRemoveHistoryItemClick((p1 as String))
            SearchResultsClickType.SEARCH_ASSISTANT_CLICK -> (p1 as ItemId?)?.let { searchResultsUiState.onSearchAssistantClick(it) }
        }
    }
}
