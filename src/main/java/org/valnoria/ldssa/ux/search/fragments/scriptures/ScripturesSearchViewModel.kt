/*
 * Backs the scripture search screen. It keeps the language and screen, a mutable set of selected
 * filter ids and the sort type. Selection items load per language with a count on each item, then
 * merge with the selected ids. Later changes to those items or to the sort type touch a mediator
 * trigger, and its switchMap reloads the results as list rows. setSearchData must run first,
 * because without search data no results load.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.SelectableItems
import org.valnoria.ldssa.model.SelectableItemsLiveDataProvider
import org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem
import org.valnoria.ldssa.model.db.search.SearchCategory
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchScripturesSortType
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchResultCountType
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.ldssa.ux.search.SearchTextRequestType
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.postTouch
import org.valnoria.mobile.livedata.touch
import org.valnoria.mobile.livedata.updateIfChanged

class ScripturesSearchViewModel constructor(
    private val searchRepository: SearchRepository,
    prefs: Prefs
): BaseViewModel<Unit?>() {

    /**
     * A data class, so updateIfChanged compares by value: the same language and screen again
     * counts as no change.
     */
    data class SearchData constructor(var languageId: Long, var screenId: String)

    @Deprecated(message = "Workaround to prevent initial triggers from liveData")
    private var initialScriptureSelectionItemsFired = false
    @Deprecated(message = "Workaround to prevent initial triggers from liveData")
    private var initialSortTypeLiveDataFired = false

    private val searchDataLiveData = MutableLiveData<SearchData>()
    /**
     * This set is changed in place and is the same instance the LiveData below holds, so observers
     * learn of changes only through touch or postTouch, never through a new value.
     */
    private val selectedIds = mutableSetOf<String>()
    private val selectedIdsLiveData = MutableLiveData<Set<String>>(selectedIds)
    private val scriptureSearchTrigger = MediatorLiveData<Unit?>()
    val sortTypeLiveData = MutableLiveData(prefs.getSearchScripturesSortType())
    /**
     * An item with a nonzero collectionId is matched against the selected ids by that id as text
     * (collectionId 7 gives "7"); any other item is matched by its itemId.
     */
    val scriptureSelectionItems: LiveData<SelectableItems<ScriptureSelectionItem>> = SelectableItemsLiveDataProvider(
        searchDataLiveData.switchMap { searchData ->
            loadScriptureSelectionItems(searchData)
        },
        selectedIdsLiveData,
        itemIdSelector = {
            if (it.collectionId != 0L) it.collectionId.toString() else it.itemId
        }
    ).liveData

    val scriptureSearchResults: LiveData<List<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>>

    var searchTextRequestType: SearchTextRequestType = SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS

    init {
        // The first value from each source is skipped; every later one, including selection
        // changes that flow in through selectedIdsLiveData, touches the trigger and reloads the
        // results.
        scriptureSearchTrigger.addSource(scriptureSelectionItems) {
            if (!initialScriptureSelectionItemsFired) {
                initialScriptureSelectionItemsFired = true
                return@addSource
            }
            scriptureSearchTrigger.touch()
        }
        scriptureSearchTrigger.addSource(sortTypeLiveData) {
            if (!initialSortTypeLiveDataFired) {
                initialSortTypeLiveDataFired = true
                return@addSource
            }
            scriptureSearchTrigger.touch()
        }
        // switchMap drops the previous results source on each trigger, so only the latest query is
        // observed.
        scriptureSearchResults = scriptureSearchTrigger.switchMap {
            loadScriptureSearchResults()
        }
    }

    private fun loadScriptureSearchResults(): LiveData<List<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>> {
        // Before setSearchData has run there is nothing to query, so an absent LiveData is
        // returned and no rows are shown.
        val searchData = searchDataLiveData.value?: return AbsentLiveData.create()
        val screenId = searchData.screenId
        val languageId = searchData.languageId

        return RoomLiveData.toLiveData {
            // A non-empty selection limits results to the selected item ids; an empty one searches
            // all scriptures.
            val searchResults = if (selectedIds.isNotEmpty()) {
                getResultsWithFilters(languageId, screenId)
            } else {
                getResultsWithoutFilters(languageId, screenId)
            }

            // When the repository flags this category as returning no results, both branches emit
            // an empty list with no leading rows at all.
            val returnsNoResults = searchRepository.getCategoryReturnsNoResults(languageId, SearchCategory.SCRIPTURES)

            val listItems = mutableListOf<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()

            when {
                searchTextRequestType == SearchTextRequestType.KEYWORDS -> {
                    if (returnsNoResults) {
                        return@toLiveData emptyList<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()
                    }

                    listItems.add(ListItemWithSearchOptions( viewType = 1))
                    listItems.add(ListItemWithSearchOptions( viewType = 2))
                    searchResults.forEach {
                        listItems.add(ListItemWithSearchOptions(it))
                    }

                    // A size of 2 means only the two leading rows were added, so searchResults was
                    // empty; a viewType 5 row is appended, giving 3 rows.
                    if (listItems.size == 2) {
                        listItems.add(ListItemWithSearchOptions( viewType = 5))
                    }
                }
                else -> {
                    if (returnsNoResults) {
                        return@toLiveData emptyList<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()
                    }

                    listItems.add(ListItemWithSearchOptions(viewType = 1))
                    listItems.add(ListItemWithSearchOptions( viewType = 2))

                    // A subhead is inserted each time the count type changes between consecutive
                    // results. For example, types A, A, B give header A, two rows, header B, one
                    // row. A type whose header resource is null adds no subhead.
                    var lastSearchResultCountType: SearchResultCountType? = null
                    searchResults.forEach {
                        if (lastSearchResultCountType != it.searchResultCountType) {
                            lastSearchResultCountType = it.searchResultCountType
                            it.searchResultCountType.listHeaderStringRes?.let { headerRes ->
                                listItems.add(ListItemWithSearchOptions(subhead = headerRes, viewType = 3))
                            }
                        }

                        listItems.add(ListItemWithSearchOptions(it))
                    }

                    // Subheads are only added next to results, so an empty result list still
                    // leaves exactly the two leading rows here.
                    if (listItems.size == 2) {
                        listItems.add(ListItemWithSearchOptions( viewType = 5))
                    }
                }
            }

            listItems
        }
    }

    /**
     * A null sort type, or any type other than RELEVANCE and BOOK, yields an empty list. The
     * selected ids are passed as a list copied at call time.
     */
    suspend fun getResultsWithFilters(languageId: Long, screenId: String): List<SearchPreviewSubitem> {
        return when (sortTypeLiveData.value ?: return emptyList()) {
            SearchScripturesSortType.RELEVANCE -> searchRepository.getAllScriptureSearchPreviewSubitemsByItemId(languageId, screenId, SearchCategory.SCRIPTURES, selectedIds.toList())
            SearchScripturesSortType.BOOK -> searchRepository.getAllScriptureSearchPreviewSubitemsByItemIdAndBook(languageId, screenId, SearchCategory.SCRIPTURES, selectedIds.toList())
            else -> emptyList()
        }
    }

    suspend fun getResultsWithoutFilters(languageId: Long, screenId: String): List<SearchPreviewSubitem> {
        return when (sortTypeLiveData.value ?: return emptyList()) {
            SearchScripturesSortType.RELEVANCE -> searchRepository.getAllScriptureSearchPreviewSubitems(languageId, screenId, SearchCategory.SCRIPTURES)
            SearchScripturesSortType.BOOK -> searchRepository.getAllScriptureSearchPreviewSubitemsByBook(languageId, screenId, SearchCategory.SCRIPTURES)
            else -> emptyList()
        }
    }

    /**
     * Counts are written into the loaded items in place as text. Study-helps items are counted by
     * collection and all others by item id.
     */
    private fun loadScriptureSelectionItems(searchData: SearchData): LiveData<List<ScriptureSelectionItem>> {
        return RoomLiveData.toLiveData {
            val scriptureSelectionItems = searchRepository.getAllScriptureSelectionItems(searchData.languageId)
            scriptureSelectionItems.forEach {
                if (it.uri == "/scriptures/study-helps") {
                    val filterCount = searchRepository.getStudyHelpFilterCount(searchData.languageId, it.collectionId)
                    it.count = filterCount.toString()
                }
                else {
                    val filterCount = searchRepository.getScriptureFilterCountByItemId(searchData.languageId, it.itemId)
                    it.count = filterCount.toString()
                }
            }

            scriptureSelectionItems
        }
    }

    /**
     * A study-helps item expands to every item id in its collection. If all of those ids are
     * selected they are all removed; otherwise all are added. For example, with {a} selected and
     * ids [a, b], the result is {a, b}, not {b}.
     */
    fun toggleSelected(languageId: Long, item: ScriptureSelectionItem) : Job {
        return viewModelScope.launch {
            val itemIds = if (item.uri != "/scriptures/study-helps") {
                listOf(item.itemId)
            } else {
                searchRepository.getAllItemIdsForStudyHelps(languageId, item.collectionId)
            }

            if (selectedIds.containsAll(itemIds)) {
                selectedIds.removeAll(itemIds)
            }
            else {
                selectedIds.addAll(itemIds)
            }

            selectedIdsLiveData.postTouch()
        }
    }

    /**
     * Incoming ids are only added. Ids already selected stay, and selectedIdsLiveData is not
     * touched here, so the new ids show up with the next selection-items emission.
     */
    fun setSearchData(languageId: Long, screenId: String, selectedIds: Set<String>) {
        val searchData = SearchData(languageId, screenId)
        searchDataLiveData.updateIfChanged(searchData)

        if (selectedIds.isNotEmpty()) {
            this.selectedIds.addAll(selectedIds)
        }
    }

    /**
     * Touches only when something was actually cleared, so clearing an empty selection causes no
     * reload.
     */
    fun clearSelectedIds() {
        if (selectedIds.isNotEmpty()) {
            selectedIds.clear()
            selectedIdsLiveData.touch()
        }
    }

    /**
     * An unchanged sort type is not re-set, which avoids a needless results trigger.
     */
    fun setSortType(scripturesSortType: SearchScripturesSortType) {
        if (sortTypeLiveData.value != scripturesSortType) {
            sortTypeLiveData.value = scripturesSortType
        }
    }

    /**
     * Re-emits the current SearchData, which reruns the selection-items switchMap; after the first
     * emission, that also triggers a results reload.
     */
    fun resetSearchData() {
        searchDataLiveData.touch()
    }
}
