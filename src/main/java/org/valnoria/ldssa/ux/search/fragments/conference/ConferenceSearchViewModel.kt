/*
 * Drives conference search: a speaker filter list with per-speaker counts, and a flat result list
 * with extra rows mixed in. setSearchData publishes a SearchData; a switchMap loads speakers for
 * it, and these are combined with the selected ids into selectable items. Speaker-selection and
 * sort changes feed speakerSearchTrigger, and each of its emissions reruns the results query. The
 * selectedIds set is shared: it is mutated in place by the public methods and read directly inside
 * the query lambdas. Results load only once search data is set; before that an absent LiveData is
 * returned.
 */
package org.valnoria.ldssa.ux.search.fragments.conference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.SelectableItems
import org.valnoria.ldssa.model.SelectableItemsLiveDataProvider
import org.valnoria.ldssa.model.db.catalog.speaker.SearchSpeakerItem
import org.valnoria.ldssa.model.db.search.SearchCategory
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchConferenceSortType
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchResultCountType
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.ldssa.ux.search.SearchTextRequestType
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.touch

class ConferenceSearchViewModel(
    private val searchRepository: SearchRepository,
    prefs: Prefs
) : BaseViewModel<ConferenceSearchViewModel.Event>() {

    /**
     * Set by the first value that sortTypeLiveData delivers to speakerSearchTrigger; that first
     * value only sets this flag and starts no search.
     */
    @Suppress("PrivatePropertyName")
    @Deprecated("Workaround to prevent initial triggers from liveData")
    private var initialSortTypeLiveDataFired = false
    /**
     * Same role for speakerSelectionItems: its first value only sets this flag.
     */
    @Suppress("PrivatePropertyName")
    @Deprecated("Workaround to prevent initial triggers from liveData")
    private var initialSpeakerSelectionItemsFired = false

    private val searchDataLiveData: MutableLiveData<SearchData> = MutableLiveData()
    /**
     * Mutated in place and wrapped by selectedIdsLiveData, so touching that LiveData re-emits this
     * same set; the loaders read it at query time rather than from an emitted value.
     */
    private val selectedIds = mutableSetOf<String>()
    private val selectedIdsLiveData: MutableLiveData<Set<String>> = MutableLiveData(selectedIds)
    /**
     * Emits Unit for every speaker-selection or sort value after the first of each; each emission
     * restarts the results query.
     */
    private val speakerSearchTrigger: MediatorLiveData<Unit> = MediatorLiveData()

    /**
     * Starts from the saved preference; setSortType only updates this LiveData.
     */
    val sortTypeLiveData: MutableLiveData<SearchConferenceSortType> = MutableLiveData(prefs.searchConferenceSortType)
    /**
     * A plain var read when a query runs, so changing it alone does not rerun the search.
     */
    var searchTextRequestType: SearchTextRequestType = SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS
    val speakerSelectionItems: LiveData<SelectableItems<SearchSpeakerItem>>

    val conferenceSearchResults: LiveData<List<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>>

    init {
        // Each new SearchData value, or a touch from resetSearchData, reloads the speaker list.
        val speakerItems = searchDataLiveData.switchMap { searchData ->
            loadSpeakerSelectionItems(searchData)
        }
        // Selection is keyed by the speaker id as a string, the same form stored in selectedIds.
        speakerSelectionItems = SelectableItemsLiveDataProvider(speakerItems, selectedIdsLiveData) { it.id.toString() }.liveData

        speakerSearchTrigger.addSource(speakerSelectionItems) {
            @Suppress("DEPRECATION")
            if (!initialSpeakerSelectionItemsFired) {
                initialSpeakerSelectionItemsFired = true
            } else {
                speakerSearchTrigger.touch()
            }
        }
        speakerSearchTrigger.addSource(sortTypeLiveData) {
            @Suppress("DEPRECATION")
            if (!initialSortTypeLiveDataFired) {
                initialSortTypeLiveDataFired = true
            } else {
                speakerSearchTrigger.touch()
            }
        }
        // switchMap drops the previous query's LiveData, so only the latest trigger's results
        // reach observers.
        conferenceSearchResults = speakerSearchTrigger.switchMap {
            loadConferenceSearchResults()
        }
    }

    @Suppress("CascadeIf")
    private fun loadConferenceSearchResults(): LiveData<List<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>> {
        // No search data yet means nothing to query.
        val searchData = searchDataLiveData.value ?: return AbsentLiveData.create()
        val screenId = searchData.screenId
        val languageId = searchData.languageId

        return RoomLiveData.toLiveData {
            // Any selected speaker switches to the speaker-filtered queries.
            val results: List<SearchPreviewSubitem> = if (selectedIds.isNotEmpty()) {
                getResultsWithFilters(languageId, screenId)
            } else {
                getResultsWithoutFilters(languageId, screenId)
            }

            // When the category is marked as returning no results, the list is empty, with no
            // leading rows.
            val returnsNoResults = searchRepository.getCategoryReturnsNoResults(languageId, SearchCategory.GENERAL_CONFERENCE)
            // add headers and structure the list
            val listItems = if (searchTextRequestType == SearchTextRequestType.KEYWORDS) {
                if (returnsNoResults) {
                    listOf()
                } else {
                    val structuredResults = mutableListOf<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()
                    // Rows with item types 1 and 2 always lead a non-empty list.
                    structuredResults.add(ListItemWithSearchOptions(itemType = 1))
                    structuredResults.add(ListItemWithSearchOptions(itemType = 2))

                    results.forEach { subitem ->
                        // add search result
                        structuredResults.add(ListItemWithSearchOptions(searchItem = subitem))
                    }

                    // If there are no results to display
                    if (structuredResults.size == 2) {
                        structuredResults.add(ListItemWithSearchOptions(itemType = 5))
                    }
                    structuredResults
                }
            } else {
                if (returnsNoResults) {
                    listOf()
                } else {
                    val structuredResults = mutableListOf<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>()
                    structuredResults.add(ListItemWithSearchOptions(itemType = 1))
                    structuredResults.add(ListItemWithSearchOptions(itemType = 2))

                    // Tracks the count type of the previous result so that a header row goes in
                    // only where the type changes.
                    var prevSubitemSearchResultCountType: SearchResultCountType? = null
                    results.forEach { subitem ->
                        // If search result count type changes then insert a header
                        if (prevSubitemSearchResultCountType != subitem.searchResultCountType) {
                            prevSubitemSearchResultCountType = subitem.searchResultCountType
                            subitem.searchResultCountType.listHeaderStringRes?.let {
                                structuredResults.add(ListItemWithSearchOptions(headerResId = it, itemType = 3))
                            }
                        }

                        // add search result
                        structuredResults.add(ListItemWithSearchOptions(searchItem = subitem))
                    }

                    // If there are no results to display
                    if (structuredResults.size == 2) {
                        structuredResults.add(ListItemWithSearchOptions(itemType = 5))
                    }

                    structuredResults
                }
            }

            listItems
        }
    }

    internal suspend fun getResultsWithFilters(languageId: Long, screenId: String): List<SearchPreviewSubitem> {
        // A null sort type, or any value other than RECENT and RELEVANCE, yields an empty list.
        return when (sortTypeLiveData.value ?: return listOf()) {
            SearchConferenceSortType.RECENT -> {
                // toList passes a copy, so later toggles do not change the ids of a query already
                // running.
                searchRepository.getAllConferenceSearchPreviewSubitemsBySpeakerAndMostRecent(languageId, screenId, selectedIds.toList())
            }
            SearchConferenceSortType.RELEVANCE -> {
                searchRepository.getAllConferenceSearchPreviewSubitemsBySpeaker(languageId, screenId, selectedIds.toList())
            }
            else -> listOf()
        }
    }

    internal suspend fun getResultsWithoutFilters(languageId: Long, screenId: String): List<SearchPreviewSubitem> {
        return when (sortTypeLiveData.value ?: return listOf()) {
            SearchConferenceSortType.RECENT -> {
                searchRepository.getAllConferenceSearchPreviewSubitemsByMostRecent(languageId, screenId, SearchCategory.GENERAL_CONFERENCE)
            }
            SearchConferenceSortType.RELEVANCE -> {
                searchRepository.getAllConferenceSearchPreviewSubitems(languageId, screenId, SearchCategory.GENERAL_CONFERENCE)
            }
            else -> listOf()
        }
    }

    /**
     * Equal SearchData is not reassigned, so repeating the same call does not reload speakers. Ids
     * are only added, never removed, and adding them does not touch selectedIdsLiveData; an empty
     * set leaves the current selection as it is.
     */
    fun setSearchData(languageId: Long, screenId: String, selectedIds: Set<String>) {
        SearchData(languageId, screenId).let { searchData ->
            if (searchDataLiveData.value != searchData) {
                searchDataLiveData.value = searchData
            }
        }

        if (selectedIds.isNotEmpty()) {
            this.selectedIds.addAll(selectedIds)
        }
    }

    fun toggleSelected(id: String) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }

        // Re-emits the same set instance so the selectable items and then the results update.
        selectedIdsLiveData.touch()
    }

    fun clearSelectedIds() {
        // Does nothing when the set is already empty, so no needless requery.
        if (selectedIds.isNotEmpty()) {
            selectedIds.clear()
            selectedIdsLiveData.touch()
        }
    }

    fun setSortType(searchConferenceSortType: SearchConferenceSortType) {
        // An equal value is skipped, which avoids a second, identical query.
        if (sortTypeLiveData.value != searchConferenceSortType) {
            sortTypeLiveData.value = searchConferenceSortType
        }
    }

    /**
     * Runs one count query per speaker and writes the count as a string onto each loaded item
     * before returning the list.
     */
    private fun loadSpeakerSelectionItems(searchData: SearchData): LiveData<List<SearchSpeakerItem>> =
        RoomLiveData.toLiveData {
            val speakers = searchRepository.getCurrentProphetAndApostles(searchData.languageId)
            speakers.forEach { speakerItem ->
                val count = searchRepository.getSpeakerFilterCountBySpeakerId(searchData.languageId, speakerItem.id)
                speakerItem.count = count.toString()
            }
            speakers
        }

    fun resetSearchData() {
        // Re-emits the current SearchData, bypassing the equality check in setSearchData, so
        // speakers reload and results follow.
        searchDataLiveData.touch()
    }

    /**
     * Equality between instances decides whether setSearchData publishes a new value.
     */
    data class SearchData(var languageId: Long, var screenId: String)

    sealed class Event
}
