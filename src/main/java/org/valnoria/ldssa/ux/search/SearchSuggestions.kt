/*
 * Builds the ordered suggestion list for a search as an extension on SearchViewModel, reading its
 * flows, context fields and repositories. It returns nothing unless the preferred mode is
 * SUGGESTIONS, and it shows only history while the view model's search text is empty. Otherwise it
 * joins sections in a fixed order: full search, common terms, one history match, find-on-X, goto,
 * content items, notes and folders.
 */
package org.valnoria.ldssa.ux.search

import java.util.Locale
import org.valnoria.ldssa.search.FullSearchSuggestion
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.CommonTerm
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.ContentItem
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.FindOnX
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.Folder
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.FullSearch
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.Goto
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.History
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.Note

/**
 * searchText is the raw query, and histories is used only for the empty-text case.
 */
internal suspend fun SearchViewModel.searchSuggestions(
    searchText: String,
    searchModePref: SearchMode?,
    histories: List<SearchHistory>,
): List<SearchSuggestionsUiModel> {
    // Double quotes are stripped for every lookup except FullSearchSuggestion, which gets the raw
    // text; for example "\"faith\"" becomes faith.
    val localSearchTextFlow = searchText.replace("\"", "")

    // In the joined list, at most one history entry appears: it must start with the text ignoring
    // case but not equal it exactly, so with text lov, a history entry love qualifies and lov does
    // not.
    return when {
        // A null preference also lands here, because null is not SUGGESTIONS.
        searchModePref != SearchMode.SUGGESTIONS -> emptyList()

        // This tests the view model's searchTextFlow, not the searchText parameter.
        searchTextFlow.value.isEmpty() -> histories.map { History(it) }

        else ->
            listOf(FullSearchSuggestion(searchText))
                .map { FullSearch(it) } +
            searchTermsRepository.findSearchTerms(LocaleIso2(Locale.getDefault().language), localSearchTextFlow)
                .map { CommonTerm(it) } +
            historyItemsFlow.value
                .filter { q -> q.searchText.startsWith(localSearchTextFlow, true) && q.searchText != localSearchTextFlow }
                .take(1)
                .map { History(it) } +
            // Find-on-X suggestions only apply when the search has a context to search within
            (if (contextLibraryCollectionId == null && contextItemId == null && contextNavCollectionId == null &&
                contextSubitemId == null && searchContextType != SearchContextType.TOPICS &&
                searchContextType != SearchContextType.SPEAKERS
            ) {
                emptyList()
            } else {
                // Download steps are offered only when the network is usable and the search
                // service is not under maintenance.
                searchUtil.getFindOnXSearchSuggestions(
                    locale = locale,
                    searchText = localSearchTextFlow,
                    searchContextType = searchContextType,
                    contextLibraryCollectionId = contextLibraryCollectionId,
                    contextItemId = contextItemId,
                    contextNavCollectionId = contextNavCollectionId,
                    contextSubitemId = contextSubitemId,
                    searchOriginTitle = searchOriginTitle,
                    showDownloadSteps = networkUsableFlow.value && !searchServiceMaintenanceStatusFlow.value
                )
            })
                .map { FindOnX(it) } +
            searchUtil.findGotoSuggestions(locale, SearchUtil.formatSearchText(locale, localSearchTextFlow))
                .map { Goto(it) } +
            searchUtil.getContentItemSearchSuggestions(locale, localSearchTextFlow, true)
                .map { ContentItem(it) } +
            searchRepository.findNoteSuggestions(localSearchTextFlow)
                .map { Note(it) } +
            searchRepository.findFolderSuggestions(localSearchTextFlow)
                .map { Folder(it) }
    }
}
