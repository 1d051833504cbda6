/*
 * Drives the magazine search results screen from a screen and language pair plus a set of selected
 * magazine collection ids. setSearchData feeds searchDataLiveData, which reloads the selectable
 * magazine list with per-item counts and merges it with selectedIds. Each later change to that
 * list or to the sort type fires magazineSearchTrigger, which reruns the results query and builds
 * a list of result rows with extra rows mixed in. selectedIds is one mutable set shared by the
 * toggle, clear and set methods and read directly by the queries. setSearchData must run first,
 * because without search data the results stay absent.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.SelectableItems
import org.valnoria.ldssa.model.SelectableItemsLiveDataProvider
import org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem
import org.valnoria.ldssa.model.db.search.SearchCategory
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchMagazinesSortType
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchResultCountType
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.ldssa.ux.search.SearchTextRequestType
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.postTouch
import org.valnoria.mobile.livedata.touch

class MagazinesSearchViewModel(
    private val searchRepository: SearchRepository,
    prefs: Prefs
) : BaseViewModel<Unit>() {

    /**
     * Data class so that equality, compared in setSearchData, skips re-emitting an unchanged
     * language and screen pair.
     */
    data class SearchData(
            var languageId: Long,
            var screenId: String
    )

    /**
     * 'magazineSearchTrigger' and its associated liveDatas need to prevent triggers on the initial load so it does not
     * generate an additional query before the search is performed.
     */
    @Deprecated("Workaround to prevent initial triggers from liveData")
    private var initialMagazinesSelectionItemsFired = false

    @Deprecated("Workaround to prevent initial triggers from liveData")
    private var initialSortTypeLiveDataFired = false

    /**
     * Drives the selection-item reload and is also read directly, not observed, when results are
     * built.
     */
    private val searchDataLiveData = MutableLiveData<SearchData>()

    private val selectedIds = mutableSetOf<Long>()
    /**
     * The LiveData holds this same set instance, so callers mutate selectedIds in place and then
     * touch this LiveData to re-emit it.
     */
    private val selectedIdsLiveData = MutableLiveData<Set<Long>>(selectedIds)

    /**
     * Combines the loaded items with the selected ids, keyed by each item's collectionId.
     */
    val magazineSelectionItems: LiveData<SelectableItems<MagazineSelectionItem>> =
            SelectableItemsLiveDataProvider(
                    searchDataLiveData.switchMap { loadMagazineSelectionItems(it) },
                    selectedIdsLiveData
            ) { it.collectionId }.liveData

    val sortTypeLiveData = MutableLiveData<SearchMagazinesSortType>(prefs.searchMagazinesSortType)
    var searchTextRequestType: SearchTextRequestType = SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS

    /**
     * Each source's first emission only sets its flag. On first load the selection items and the
     * initial sort type each arrive once and start no query. Any later emission from either source
     * touches the trigger.
     */
    private val magazineSearchTrigger = MediatorLiveData<Unit>().apply {
        addSource(magazineSelectionItems) {
            when (initialMagazinesSelectionItemsFired) {
                true -> touch()
                else -> {
                    // Wait for the following source trigger
                    initialMagazinesSelectionItemsFired = true
                }
            }
        }
        addSource(sortTypeLiveData) {
            when (initialSortTypeLiveDataFired) {
                true -> touch()
                else -> {
                    // Wait for the following source trigger
                    initialSortTypeLiveDataFired = true
                }
            }
        }
    }

    val magazinesSearchResults: LiveData<List<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>> =
            magazineSearchTrigger.switchMap { loadMagazinesSearchResults() }

    private fun loadMagazinesSearchResults(): LiveData<List<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>> {
        // Returns absent LiveData until setSearchData has supplied a value, so no query runs
        // without a language and screen.
        val searchData = searchDataLiveData.value ?: return AbsentLiveData.create()
        val languageId = searchData.languageId
        val screenId = searchData.screenId
        val category = SearchCategory.MAGAZINES
        return RoomLiveData.toLiveData {
            val data = when {
                // The filtered query runs only when at least one collection id is selected.
                selectedIds.isNotEmpty() -> getResultsWithFilters(languageId, screenId)
                else -> getResultsWithoutFilters(languageId, screenId)
            }
            // When the repository reports that this category returned no results, both branches
            // emit an empty list, with no leading rows and no placeholder.
            val categoryReturnedNoResults: Boolean = searchRepository.getCategoryReturnsNoResults(languageId, category)
            when (searchTextRequestType) {
                SearchTextRequestType.KEYWORDS -> {
                    when (categoryReturnedNoResults) {
                        true -> emptyList<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()
                        else -> {
                            mutableListOf<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>().apply {
                                // Two leading rows carry only their Int tags, 1 and 2, and no
                                // item.
                                this.add(ListItemWithSearchOptions(null, null, 1))
                                this.add(ListItemWithSearchOptions(null, null, 2))
                                data.forEach {
                                    this.add(ListItemWithSearchOptions(it))
                                }
                                // The size is still 2 only when data was empty, so one row tagged
                                // 5 follows the two leading rows.
                                if (this.size == 2) {
                                    this.add(ListItemWithSearchOptions(null, null, 5))
                                }
                            }
                        }
                    }
                }
                else -> {
                    when (categoryReturnedNoResults) {
                        true -> emptyList<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()
                        else -> {
                            mutableListOf<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>().apply {
                                this.add(ListItemWithSearchOptions(null, null, 1))
                                this.add(ListItemWithSearchOptions(null, null, 2))
                                // Starts as null so the first item's count type always counts as a
                                // change and can get a header.
                                var lastSearchResultCountType: SearchResultCountType? = null
                                data.forEach {
                                    val currentSearchResultCountType = it.searchResultCountType
                                    // A header row tagged 3 goes in wherever the count type
                                    // changes and that type has a header string. Types A, A, B
                                    // give header A, item, item, header B, item. Unsorted data
                                    // would repeat headers.
                                    if (lastSearchResultCountType != currentSearchResultCountType) {
                                        it.searchResultCountType.listHeaderStringRes?.let { listHeaderStringRes ->
                                            this.add(ListItemWithSearchOptions(null, listHeaderStringRes, 3))
                                        }
                                        lastSearchResultCountType = currentSearchResultCountType
                                    }
                                    this.add(ListItemWithSearchOptions(it))
                                }
                                // Header rows raise the size too, but headers are only added
                                // before an item, so a size of 2 still means no data.
                                if (this.size == 2) {
                                    this.add(ListItemWithSearchOptions(null, null, 5))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal suspend fun getResultsWithFilters(languageId: Long, screenId: String): List<SearchPreviewSubitem> {
        // With no sort type value the result is empty, and so is any sort type other than
        // RELEVANCE or RECENT.
        val sortType: SearchMagazinesSortType = sortTypeLiveData.value ?: return listOf()
        return when (sortType) {
            // Passes a list copy of the shared set to the query.
            SearchMagazinesSortType.RELEVANCE -> searchRepository.getAllMagazineSearchPreviewSubitemsByCollectionId(languageId, screenId, SearchCategory.MAGAZINES, selectedIds.toList())
            SearchMagazinesSortType.RECENT -> searchRepository.getAllMagazineSearchPreviewSubitemsByCollectionIdAndMostRecent(languageId, screenId, SearchCategory.MAGAZINES, selectedIds.toList())
            else -> listOf()
        }
    }

    internal suspend fun getResultsWithoutFilters(languageId: Long, screenId: String): List<SearchPreviewSubitem> {
        val sortType: SearchMagazinesSortType = sortTypeLiveData.value ?: return listOf()
        return when (sortType) {
            SearchMagazinesSortType.RELEVANCE -> searchRepository.getAllMagazineSearchPreviewSubitems(languageId, screenId, SearchCategory.MAGAZINES)
            SearchMagazinesSortType.RECENT -> searchRepository.getAllMagazineSearchPreviewSubitemsByMostRecent(languageId, screenId, SearchCategory.MAGAZINES)
            else -> listOf()
        }
    }

    /**
     * Runs one count query per magazine item after loading the list, filling each item's count
     * before emitting.
     */
    private fun loadMagazineSelectionItems(searchData: SearchData): LiveData<List<MagazineSelectionItem>> = RoomLiveData.toLiveData {
        val items = searchRepository.getAllMagazineSelectionItems(searchData.languageId)
        items.forEach { item ->
            item.count = searchRepository.getMagazineFilterCountByItemId(searchData.languageId, item.collectionId)
        }
        items
    }

    fun toggleSelected(languageId: Long, item: MagazineSelectionItem) = viewModelScope.launch {
        // A single collection can map to several ids, so one toggle selects or clears that whole
        // group.
        val addableIds = searchRepository.getAllMagazineCollectionIdsByCollectionId(languageId, item.collectionId)

        // If the group is already fully selected it is removed, otherwise the missing ids are
        // added. With group {3,4} and selection {3}, one toggle gives {3,4} and the next gives {}.
        if (selectedIds.containsAll(addableIds)) {
            selectedIds.removeAll(addableIds)
        } else {
            selectedIds.addAll(addableIds)
        }
        // Signals the change from inside the coroutine with postTouch instead of touch.
        selectedIdsLiveData.postTouch()
    }

    fun clearSelectedIds() {
        // Touches only when something was cleared, so clearing an empty selection starts no query.
        if (selectedIds.isNotEmpty()) {
            selectedIds.clear()
            selectedIdsLiveData.touch()
        }
    }

    fun setSearchData(languageId: Long, screenId: String, selectedIds: Set<String>) {
        val searchData = SearchData(languageId, screenId)
        // Assigns only on a change, so repeating the same language and screen does not reload the
        // selection items.
        if (searchDataLiveData.value != searchData) {
            searchDataLiveData.value = searchData
        }
        if (selectedIds.isNotEmpty()) {
            // Adds to any ids already selected rather than replacing them. Each string must parse
            // as a Long, or toLong throws. selectedIdsLiveData is not touched here, so these ids
            // are only seen when the set is next read.
            this.selectedIds.addAll(selectedIds.map { it.toLong() })
        }
    }

    fun setSortType(searchMagazinesSortType: SearchMagazinesSortType) {
        // Assigns only on a change, so setting the current sort type starts no new query.
        if (sortTypeLiveData.value != searchMagazinesSortType) {
            sortTypeLiveData.value = searchMagazinesSortType
        }
    }

    fun resetSearchData() {
        // Re-emits the current search data so the selection items reload, and that reload, once
        // past the first, fires a new results query.
        searchDataLiveData.touch()
    }
}
