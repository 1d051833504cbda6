/*
 * Acts as one function object that the search screen can pass anywhere a single-argument callback
 * is expected, with the constructor's classId choosing which branch of invoke runs and the value
 * cast to the type that branch expects. Every branch reads or writes state held on the shared
 * SearchViewModel: its value holders for filters, sort, text and UI flags, its analytics logger,
 * its navigate call, or its search repository. Filter branches store the new selection first and
 * only then call shouldInitiateFullSearch, so that call sees the updated state. A value of the
 * wrong type for the chosen classId fails at the cast with a ClassCastException.
 */
package org.valnoria.ldssa.ux.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.date.DateRange
import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsSearchSortType
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantRoute
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter
import kotlinx.datetime.LocalDate
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Single-argument callbacks of SearchViewModel; classId selects which one runs
class SearchViewModelLambda4(
    private val model: SearchViewModel,
    private val classId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // classId 0 through 28 each have their own branch, and any other id, including a negative
        // one, falls to else and calls removeSelectedTopicFilter(null) whatever the value is.
        when (classId) {
            0 -> {
                val type = value as SearchFilterDateType
                val selectedDateFilterFlow = model.selectedDateFilterFlow
                // CUSTOM only launches the range picker and leaves the stored filter unchanged;
                // the CUSTOM filter itself is written by branch 21 once it receives both a start
                // and an end date.
                if (type == SearchFilterDateType.CUSTOM) {
                    model.viewModelScope.launch { model.showDateRangePickerDialog() }
                } else {
                    // The sheet data is cleared before the preset range is worked out and applied.
                    model.bottomSheetDataFlow.value = null
                    // Preset ranges end today and reach back by the chosen period
                    val dateRange = when (type.ordinal) {
                        // Ordinal 0 gives no range, so the stored DateFilter carries a null
                        // dateRange.
                        0 -> null
                        1 -> DateRange(
                            Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(DatePeriod(months = 6)),
                            Clock.System.todayIn(TimeZone.currentSystemDefault())
                        )
                        2 -> DateRange(
                            Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(DatePeriod(years = 1)),
                            Clock.System.todayIn(TimeZone.currentSystemDefault())
                        )
                        3 -> DateRange(
                            Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(DatePeriod(years = 5)),
                            Clock.System.todayIn(TimeZone.currentSystemDefault())
                        )
                        4 -> DateRange(
                            Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(DatePeriod(years = 10)),
                            Clock.System.todayIn(TimeZone.currentSystemDefault())
                        )
                        // Ordinal 5 keeps whatever range the current filter already holds and
                        // changes only the type.
                        5 -> selectedDateFilterFlow.value.dateRange
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The filter is written before shouldInitiateFullSearch so the search check
                    // reads the new value.
                    selectedDateFilterFlow.value = DateFilter(type, dateRange)
                    model.shouldInitiateFullSearch()
                }
            }
            1 -> {
                val commonTermText = value as String
                model.initiateFullSearch(commonTermText)
            }
            2 -> {
                val type = value as SearchSortType
                model.sortFlow.value = type
                // Ordinals 3 and 4 reuse the RECENT and RELEVANCE labels, so the logged event does
                // not tell them apart from ordinals 1 and 0.
                val analyticsSortType = when (type.ordinal) {
                    0 -> AnalyticsSearchSortType.RELEVANCE
                    1 -> AnalyticsSearchSortType.RECENT
                    2 -> AnalyticsSearchSortType.BOOK_ORDER
                    3 -> AnalyticsSearchSortType.RECENT
                    4 -> AnalyticsSearchSortType.RELEVANCE
                    else -> throw NoWhenBranchMatchedException()
                }
                model.analytics.logAnalytic(
                    AnalyticEvent(
                        "Search Results Sorted",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf("Search Sort Type" to analyticsSortType.value)
                    )
                )
            }
            3 -> {
                val findOnXSearchSuggestion = value as FindOnXSearchSuggestion
                // Ordinal 1 runs findOnPage in a coroutine, and ordinals 2 to 4 start a full
                // search that carries the suggestion. Ordinal 0, or any other ordinal, does
                // nothing because this when has no else.
                when (findOnXSearchSuggestion.type.ordinal) {
                    1 -> model.viewModelScope.launch { model.findOnPage(findOnXSearchSuggestion) }
                    2, 3, 4 -> model.initiateFullSearch(findOnXSearchSuggestion = findOnXSearchSuggestion)
                }
            }
            4 -> {
                val itemId = value as ItemId
                // The AI assistant route is built from the locale, the item and whatever text is
                // in the search field at the moment of the tap.
                model.navigate(
                    AiSearchAssistantRoute.createRoute(model.locale, itemId, true, model.searchTextFlow.value),
                    false
                )
            }
            5 -> {
                val searchSuggestion = value as GotoSearchSuggestion
                // The tap is logged as a Catalog suggestion before navigating.
                model.analytics.logAnalytic(
                    AnalyticEvent(
                        "Search Suggestion Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf("Search Suggestion Type" to "Catalog")
                    )
                )
                // A suggestion without a nav collection opens at the root collection, the same
                // target branch 6 always uses.
                val navCollectionId = searchSuggestion.navCollectionId ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID
                model.navigate(
                    ContentDirectoryRoute.createRoute(model.locale, searchSuggestion.itemId, navCollectionId).asNavRoute(),
                    false
                )
            }
            6 -> {
                val itemId = value as ItemId
                model.navigate(
                    ContentDirectoryRoute.createRoute(model.locale, itemId, NavCollectionDao.ROOT_NAV_COLLECTION_ID).asNavRoute(),
                    false
                )
            }
            7 -> {
                val folderId = value as FolderId
                model.navigate(FolderItemsRoute.createRoute(folderId), false)
            }
            8 -> {
                val searchText = value as String
                val searchRepository = model.searchRepository
                // The deletion runs on the repository's app scope and IO dispatcher, so cancelling
                // viewModelScope does not cancel it.
                searchRepository.appScope.launch(searchRepository.ioDispatcher) {
                    searchRepository.deleteSearchHistoryItem(searchText)
                }
            }
            9 -> model.searchInProgressFlow.value = value as Boolean
            10 -> {
                val searchResult = value as SearchResult
                // Logging is a suspend call, so it is launched in viewModelScope and does not
                // block the tap handler.
                model.viewModelScope.launch { model.logSearchResultTapped(searchResult) }
            }
            11 -> model.newSearchFlow.value = value as Boolean
            12 -> {
                val searchText = value as String
                model.initiateFullSearch(searchText)
            }
            13 -> {
                val searchText = value as String
                // This is the same call as branch 12, but with null and true passed as the second
                // and third arguments.
                model.initiateFullSearch(searchText, null, true)
            }
            14 -> model.setSearchText(value as String)
            15 -> model.cursorToEndFlow.value = value as Boolean
            16 -> {
                val selectedCategory = value as SearchCategory
                // The sheet data is cleared and the subcategories are reset to empty, so no
                // subcategory from the earlier selection stays applied when the new category
                // triggers the search check.
                model.bottomSheetDataFlow.value = null
                model.selectedCategoryFlow.value = selectedCategory
                model.selectedSubcategoryFlow.value = emptyList()
                model.shouldInitiateFullSearch()
            }
            17 -> model.subfilterScrollToStartFlow.value = value as Boolean
            18 -> {
                val annotationId = value as AnnotationId
                // A copy is extended and assigned back, so the flow receives a new list instead of
                // a change to the one it holds; the id is appended again if that annotation was
                // already visited.
                val visitedAnnotationIds = model.visitedAnnotationIdsFlow.value.toMutableList()
                visitedAnnotationIds.add(annotationId)
                model.visitedAnnotationIdsFlow.value = visitedAnnotationIds
                model.navigate(SingleAnnotationRoute.createRoute(annotationId, model.searchTextFlow.value), false)
            }
            19 -> {
                model.setSearchText(value as String)
                // Unlike branch 14, this also sets the cursor-to-end flag after replacing the
                // text.
                model.cursorToEndFlow.value = true
            }
            20 -> {
                val searchHistoryText = value as String
                // A quoted history entry was an exact phrase search
                if (searchHistoryText.startsWith("\"") && searchHistoryText.endsWith("\"")) {
                    // This only switches exact phrase on. An unquoted entry leaves the current
                    // setting as it was.
                    model.exactPhraseSearchEnabledFlow.value = true
                }
                model.analytics.logAnalytic(
                    AnalyticEvent(
                        "Search Suggestion Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf("Search Suggestion Type" to "Recent")
                    )
                )
                model.initiateFullSearch(searchHistoryText)
            }
            21 -> {
                // The cast allows the pair itself, or either date, to be null.
                @Suppress("UNCHECKED_CAST")
                val range = value as Pair<LocalDate?, LocalDate?>?
                val startDate = range?.first
                val endDate = range?.second
                // Nothing changes, and the dialog stays open, unless both dates are present. Once
                // they are, the CUSTOM filter is stored, the sheet is cleared, the search check
                // runs, and then the dialog is dismissed.
                if (startDate != null && endDate != null) {
                    model.selectedDateFilterFlow.value = DateFilter(SearchFilterDateType.CUSTOM, DateRange(startDate, endDate))
                    model.bottomSheetDataFlow.value = null
                    model.shouldInitiateFullSearch()
                    model.dialogUiStateFlow.dismissDialog()
                }
            }
            22 -> model.speakerFilterTextFlow.value = value as String
            // Branch 23 ignores its value and passes null.
            23 -> model.removeSelectedSpeakerFilter(null)
            24 -> model.removeSelectedSpeakerFilter(value as SpeakerDirectoryItem)
            25 -> {
                val item = value as SpeakerDirectoryItem
                // Branch 25 makes the same call as branch 24, but inside a viewModelScope
                // coroutine; branches 26 and 27 pair up the same way for
                // updateSelectedSpeakerFilter.
                model.viewModelScope.launch { model.removeSelectedSpeakerFilter(item) }
            }
            26 -> {
                val item = value as SpeakerDirectoryItem
                model.viewModelScope.launch { model.updateSelectedSpeakerFilter(item) }
            }
            27 -> model.updateSelectedSpeakerFilter(value as SpeakerDirectoryItem)
            28 -> model.topicFilterTextFlow.value = value as String
            else -> model.removeSelectedTopicFilter(null)
        }
    }
}
