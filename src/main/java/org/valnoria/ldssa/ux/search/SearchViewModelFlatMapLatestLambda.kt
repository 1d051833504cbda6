/*
 * Turns a search request into a stream of paged view models and forwards every page into the
 * calling collector, for speaker directory entries, topics or general search results. Each
 * function reads the current values of the model's state flows once, builds a Pager or repository
 * flow from them, maps each PagingData to view models and hands the result to emitAll. Because the
 * values are read once, later changes to those flows only take effect on the next call.
 */
package org.valnoria.ldssa.ux.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldssa.search.SearchTextRequest
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.collectSpeakerDirectoryResults(
    model: SearchViewModel,
    searchText: String,
): Unit {
    // emitAll suspends until the repository flow completes or the collector is cancelled.
    // mapLatest cancels an unfinished mapping when newer paging data arrives.
    emitAll(
        model.catalogRepository.getAllSpeakerDirectoryItemsByKeywordFlow(model.locale, searchText)
            .mapLatest { it }
            .mapLatest { model.mapSpeakerDirectoryItemPagingDataToViewModels(searchText, it) }
    )
}

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.collectTopicResults(
    model: SearchViewModel,
    searchText: String,
) {
    val locale = model.locale
    val catalogRepository = model.catalogRepository
    var topicsFlow: Flow<PagingData<Topic>> = emptyFlow()
    // A null catalog database leaves topicsFlow empty, so emitAll returns without emitting
    // anything.
    val topicDao = catalogRepository.catalogDatabase(locale)?.topicDao()
    if (topicDao != null) {
        // Without search text every topic is listed, otherwise only the first few name matches
        val pagingSource = {
            if (searchText.isEmpty()) {
                topicDao.findAllPagingSource()
            } else {
                topicDao.findByNamePagingSource(searchText)
            }
        }
        // The Pager calls this factory each time it needs a new PagingSource, so every load after
        // an invalidation gets a new source built from the same search text.
        topicsFlow = Pager(PagingConfig(pageSize = 25)) { pagingSource() }.flow
    }

    emitAll(
        topicsFlow
            .mapLatest { it }
            .mapLatest { mapTopicsPagingDataToViewModels(searchText, it) }
    )
}

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.collectSearchResults(
    model: SearchViewModel,
    textRequestToSortType: Pair<SearchTextRequest, SearchSortType>,
): Unit {
    val searchRepository = model.searchRepository
    val searchTextRequest = textRequestToSortType.first
    val sortType = textRequestToSortType.second
    // This is set before the pager is built, so observers see a new search before any page is
    // emitted.
    model.newSearchFlow.value = true
    // Only the "/notes" category uri goes to notes search. Any other uri goes to content search.
    val results = when (model.selectedCategoryFlow.value.uri) {
        "/notes" -> {
            // Notes are sorted by the model's sortFlow value, not by the sort type passed in the
            // pair.
            val notesSortType = model.sortFlow.value.sortType
            Pager(searchRepository.pagerConfig) {
                searchRepository.createNotesSearchPagingSource(searchTextRequest, notesSortType)
            }
                .flow
                .mapLatest { model.mapSearchPagingDataToViewModels(it) }
        }

        else -> {
            val locale = model.locale
            val selectedCategory = model.selectedCategoryFlow.value
            val selectedSubcategories = model.selectedSubcategoryFlow.value
            // With exact phrase search off, null is passed, so the request text is not matched as
            // a phrase.
            val selectedExactPhraseSearchText =
                if (model.exactPhraseSearchEnabledFlow.value) searchTextRequest.searchText else null
            val selectedSpeakerIds = model.getSelectedSpeakerIds(model.selectedSpeakersFlow.value)
            val selectedTopicNameIds = model.selectedTopicsFlow.value.map { it.topicNameId }
            val selectedDateFilter = model.selectedDateFilterFlow.value
            val searchSortTypes = sortType.sortType
            val searchServiceMaintenance = model.searchServiceMaintenanceStatusFlow.value
            // The factory captures the values read above, so a reload of this Pager reuses those
            // same filters.
            Pager(searchRepository.pagerConfig) {
                searchRepository.createContentSearchPagingSource(
                    selectedDateFilter,
                    searchServiceMaintenance,
                    selectedExactPhraseSearchText,
                    searchTextRequest,
                    selectedCategory,
                    selectedSubcategories,
                    locale,
                    selectedSpeakerIds,
                    selectedTopicNameIds,
                    searchSortTypes
                )
            }
                .flow
                .mapLatest { model.mapSearchPagingDataToViewModels(it) }
        }
    }
    emitAll(results)
}
