/*
 * Builds the result list for the "other" search category. setSearchData stores a language and
 * screen pair in searchData, and otherSearchResults switches to a new Room-backed query each time
 * that pair changes. The query reads preview subitems for SearchCategory.OTHER and returns them as
 * list items. Unless the request type is KEYWORDS, it adds a section header row wherever the
 * result count type changes. searchTextRequestType is read when the query runs, so set it before
 * setting or resetting the search data.
 */
package org.valnoria.ldssa.ux.search.fragments.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.db.search.SearchCategory
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchResultCountType
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ux.search.SearchTextRequestType
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.touch
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

/**
 * ViewModel used for Other Search.
 */
class OtherSearchViewModel(private val searchRepository: SearchRepository) : BaseViewModel<Unit>() {

    private val searchData = MutableLiveData<SearchData>()
    /**
     * Read inside the query on each run, not when searchData changes.
     */
    var searchTextRequestType = SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS

    /**
     * A null value gives AbsentLiveData.create() instead of running a query.
     */
    val otherSearchResults: LiveData<List<ListItemWithHeader<SearchPreviewSubitem, Int>>> = searchData.switchMap {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            loadOtherSearchResults(it)
        }
    }

    private fun loadOtherSearchResults(searchData: SearchData): LiveData<List<ListItemWithHeader<SearchPreviewSubitem, Int>>> {
        val screenId = searchData.screenId
        val languageId = searchData.languageId
        return RoomLiveData.toLiveData {
            val searchPreviewSubitems = searchRepository.getAllSearchPreviewSubitemsByCategory(languageId, screenId, SearchCategory.OTHER)
            val itemsWithSectionHeaderButtons = mutableListOf<ListItemWithHeader<SearchPreviewSubitem, Int>>()
            // KEYWORDS gives a flat list with no header rows.
            if (searchTextRequestType == SearchTextRequestType.KEYWORDS) {
                searchPreviewSubitems.forEach {
                    itemsWithSectionHeaderButtons.add(ListItemWithHeader(it))
                }
            } else {
                // Headers depend on the repository's order. Count types A, A, B give header(A), A,
                // A, header(B), B, while A, B, A repeats header(A). A type whose
                // listHeaderStringRes is null adds no header, but it still becomes the previous
                // type.
                var previousSearchResultCountType: SearchResultCountType? = null

                searchPreviewSubitems.forEach {
                    if (previousSearchResultCountType != it.searchResultCountType) {
                        val sectionHeaderStringResId: Int? = it.searchResultCountType.listHeaderStringRes

                        if (sectionHeaderStringResId != null) {
                            // view type 2 marks a section header row
                            itemsWithSectionHeaderButtons.add(ListItemWithHeader(null, sectionHeaderStringResId, 2))
                        }
                        previousSearchResultCountType = it.searchResultCountType
                    }

                    itemsWithSectionHeaderButtons.add(ListItemWithHeader(it))
                }
            }
            itemsWithSectionHeaderButtons
        }
    }

    fun setSearchData(languageId: Long, screenId: String) {
        val searchData = OtherSearchViewModel.SearchData(languageId, screenId)
        // Data class equality compares languageId and screenId, so passing the same pair again
        // does not start a new query.
        if (this.searchData.value != searchData) {
            this.searchData.value = searchData
        }
    }

    fun resetSearchData() {
        // Calls touch on searchData directly and skips the equality check in setSearchData.
        this.searchData.touch()
    }

    data class SearchData(var languageId: Long, var screenId: String)
}
