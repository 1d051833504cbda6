/*
 * Turns a language id and screen id into a LiveData list of search preview rows. setSearchData
 * puts a SearchData into searchData, and its switchMap rebuilds fullSearchList through
 * loadAllSearchResults. searchTextRequestType is read only when that load runs, so set it before
 * setSearchData or call resetSearchData afterwards.
 */
package org.valnoria.ldssa.ux.search.fragments.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchResultCountType
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ux.search.SearchTextRequestType
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.touch
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class AllSearchViewModel(
    private val searchRepository: SearchRepository
) : BaseViewModel<Unit>() {

    /**
     * Holds the current query key; a null value yields AbsentLiveData instead of a repository
     * query.
     */
    private val searchData = MutableLiveData<SearchData>()

    var searchTextRequestType = SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS

    val fullSearchList: LiveData<List<ListItemWithHeader<SearchPreviewSubitem, Int>>> = searchData.switchMap { searchData ->
        if (searchData == null) {
            AbsentLiveData.create()
        } else {
            loadAllSearchResults(searchData)
        }
    }

    private fun loadAllSearchResults(searchData: SearchData): LiveData<List<ListItemWithHeader<SearchPreviewSubitem, Int>>> {
        return RoomLiveData.toLiveData {
            val subitems = searchRepository.getAllSearchPreviewSubitemsByScreenId(searchData.languageId, searchData.screenId)

            val results = mutableListOf<ListItemWithHeader<SearchPreviewSubitem, Int>>()
            // Keyword searches get a flat list of result rows; every other request type groups
            // rows under headers.
            if (searchTextRequestType == SearchTextRequestType.KEYWORDS) {
                subitems.forEach {
                    results.add(ListItemWithHeader(it))
                }
            } else {
                // A header is added whenever the count type differs from the previous row's, so
                // rows must arrive grouped by type; types A, A, B give header A, A, A, header B,
                // B. A type with no header string adds no header but still becomes the last type.
                var lastSearchResultCountType: SearchResultCountType? = null
                subitems.forEach { item ->
                    if (lastSearchResultCountType != item.searchResultCountType) {
                        item.searchResultCountType.listHeaderStringRes?.also {
                            // header row (view type 2)
                            results.add(ListItemWithHeader(null, it, 2))
                        }
                        lastSearchResultCountType = item.searchResultCountType
                    }
                    results.add(ListItemWithHeader(item))
                }
            }

            return@toLiveData results
        }
    }

    fun setSearchData(languageId: Long, screenId: String) {
        val value = SearchData(languageId, screenId)
        // SearchData is a data class, so the same ids compare equal and do not trigger a reload.
        if (searchData.value != value) {
            searchData.value = value
        }
    }

    fun resetSearchData() {
        // Re-emits the current ids with touch and bypasses the equality check above, so a changed
        // searchTextRequestType can apply to the same screen.
        searchData.touch()
    }

    data class SearchData(
        var languageId: Long,
        var screenId: String
    )
}
