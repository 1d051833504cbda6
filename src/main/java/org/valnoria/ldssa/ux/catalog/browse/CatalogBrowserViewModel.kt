/*
 * Holds the state of a catalog browser screen and loads search suggestions for it. The caller sets
 * the language, filter text, screen and referring source, then calls loadSearchSuggestionResults.
 * That call reads languageId and searchFilterText when its coroutine runs, not when it is
 * launched, and posts the list to a SingleLiveEvent for the view to observe.
 */
package org.valnoria.ldssa.ux.catalog.browse

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.db.catalog.searchsuggestion.SearchSuggestion
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.ux.catalog.browse.CatalogBrowserActivity.ReferringSource
import org.valnoria.mobile.livedata.SingleLiveEvent

class CatalogBrowserViewModel(
    private val searchUtil: SearchUtil
) : BaseViewModel<CatalogBrowserViewModel.Event>() {

    sealed class Event

    var searchFilterText: String = ""
        set(value) {
            field = value
        }
    var languageId: Long = 1L
        set(value) {
            field = value
        }
    var screenId: String = ""
        set(value) {
            field = value
        }
    var referringSource: ReferringSource = ReferringSource.STUDY_PLAN_WIZARD
        set(value) {
            field = value
        }

    /**
     * postValue is used because it may be called from any thread.
     */
    val searchSuggestionList: SingleLiveEvent<List<SearchSuggestion>> = SingleLiveEvent()

    /**
     * Each call launches a separate coroutine in viewModelScope, which is cancelled when the view
     * model is cleared, and the returned Job lets the caller cancel or await this load.
     */
    fun loadSearchSuggestionResults(): Job = viewModelScope.launch {
        searchSuggestionList.postValue(
            searchUtil.findSuggestions(
                languageId = languageId,
                searchFilter = searchFilterText,
                currentContent = null,
                suggestionsIncludeOptions = SearchUtil.SuggestionsIncludeOptions(false, true, false, false, false)
            )
        )
    }
}
