/*
 * Builds the list rows for a notes search from cached results, and reloads them when the search
 * data or the sort order changes. setSearchData and setSortType feed two LiveData sources that a
 * MediatorLiveData merges into one trigger. On each trigger, switchMap calls loadNotesFromCache,
 * which reads the current values of both sources and wraps a repository query in a Room LiveData.
 * resetSearchData re-emits the same search data to force a reload. searchTextRequestType is read
 * only inside the query, so changing it does not by itself start a reload.
 */
package org.valnoria.ldssa.ux.search.fragments.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.db.search.searchpreviewnote.SearchPreviewNote
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchNotesSortType
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchResultCountType
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.ldssa.ux.search.SearchTextRequestType
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.touch
import org.valnoria.mobile.livedata.updateIfChanged

class NotesSearchViewModel(
    private val searchRepository: SearchRepository,
    prefs: Prefs,
) : BaseViewModel<Unit>() {
    /**
     * Carries no data: each emission only tells switchMap to run again with the latest source
     * values.
     */
    private val notesSearchTrigger = MediatorLiveData<Unit>()
    private val notesSearchDataLiveData = MutableLiveData<NotesSearchData>()

    /**
     * Starts from the saved preference, but setSortType changes only this LiveData and never
     * writes back to prefs.
     */
    val sortTypeLiveData = MutableLiveData(prefs.searchNotesSortType)

    var searchTextRequestType = SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS

    init {
        // The init block runs before notesSearchResults below is initialized, so the mediator
        // already has both sources when switchMap wraps it.
        notesSearchTrigger.addSource(notesSearchDataLiveData) { notesSearchTrigger.touch() }
        notesSearchTrigger.addSource(sortTypeLiveData) { notesSearchTrigger.touch() }
    }

    val notesSearchResults: LiveData<List<ListItemWithSearchOptions<SearchPreviewNote, Int>>> =
        notesSearchTrigger.switchMap { loadNotesFromCache() }

    fun setSearchData(languageId: Long, screenId: String) {
        // NotesSearchData is a data class, so two instances with the same languageId and screenId
        // compare equal.
        notesSearchDataLiveData.updateIfChanged(NotesSearchData(languageId, screenId))
    }

    private fun loadNotesFromCache(): LiveData<List<ListItemWithSearchOptions<SearchPreviewNote, Int>>> {
        // Until setSearchData has run there is no key, so an absent LiveData is returned instead
        // of running a query.
        val notesSearchData = notesSearchDataLiveData.value ?: return AbsentLiveData.create()
        val screenId = notesSearchData.screenId
        val languageId = notesSearchData.languageId

        return RoomLiveData.toLiveData {
            // The sort type is read when the query runs. A null or unhandled value gives an empty
            // list, which produces no rows.
            val notes = when (sortTypeLiveData.value) {
                SearchNotesSortType.RELEVANCE -> searchRepository.getAllNotesFromCache(languageId, screenId)
                SearchNotesSortType.RECENT -> searchRepository.getAllNotesFromCacheByMostRecent(languageId, screenId)
                else -> listOf()
            }

            // Keyword searches get a flat list: one leading row, then one row per note.
            val listItems = if (searchTextRequestType == SearchTextRequestType.KEYWORDS) {
                if (notes.isEmpty()) {
                    emptyList()
                } else {
                    mutableListOf<ListItemWithSearchOptions<SearchPreviewNote, Int>>().apply {
                        this += ListItemWithSearchOptions(null, null, 2)
                        this += notes.map { ListItemWithSearchOptions(it) }

                        // only the leading row was added: show the no-results row
                        if (this.size == 1) {
                            this += ListItemWithSearchOptions(null, null, 5)
                        }
                    }
                }
            } else {
                if (notes.isEmpty()) {
                    emptyList()
                } else {
                    mutableListOf<ListItemWithSearchOptions<SearchPreviewNote, Int>>().apply {
                        // Starts as null, so the first note always opens a group. For count types
                        // A, A, B the rows are: leading row, header A, note, note, header B, note.
                        var previousCountType: SearchResultCountType? = null

                        this += ListItemWithSearchOptions(null, null, 2)
                        notes.forEach {
                            // a header row each time the result count type changes
                            val paragraphHeaderStringResId = if (previousCountType != it.searchResultCountType) {
                                previousCountType = it.searchResultCountType
                                it.searchResultCountType.listHeaderStringRes
                            } else {
                                null
                            }

                            // A count type with a null listHeaderStringRes adds no header row.
                            if (paragraphHeaderStringResId != null) {
                                this += ListItemWithSearchOptions(null, paragraphHeaderStringResId, 3)
                            }
                            this += ListItemWithSearchOptions(it)
                        }

                        // only the leading row was added: show the no-results row
                        if (this.size == 1) {
                            this += ListItemWithSearchOptions(null, null, 5)
                        }
                    }
                }
            }

            listItems
        }
    }

    fun setSortType(notesSortType: SearchNotesSortType) {
        // Assigns only on a real change, so picking the current sort again does not reload the
        // list.
        if (sortTypeLiveData.value != notesSortType) {
            sortTypeLiveData.value = notesSortType
        }
    }

    fun resetSearchData() {
        // Re-emits the current value, so the trigger fires and the query runs again with unchanged
        // search data.
        notesSearchDataLiveData.touch()
    }

    /**
     * Holds the key for the cached results that loadNotesFromCache passes to the repository.
     */
    data class NotesSearchData(
        var languageId: Long,
        var screenId: String,
    )
}
