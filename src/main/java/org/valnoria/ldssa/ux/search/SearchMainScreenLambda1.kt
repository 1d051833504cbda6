/*
 * Runs one of six bodies chosen by variant, casting the four untyped fields to the types that body
 * needs. Five bodies take a LazyListIntervalContent and add rows to it: paged search results, a
 * content list held in a State, draggable study-plan items, help-tip overviews, or audio voice
 * items. The other body takes a String and applies it as filter text. Field order must match the
 * casts in the chosen branch, and the secondary constructors reorder their arguments to fit.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusOwner
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.helptips.HelpTipsOverviewsItemsLambda
import org.valnoria.ldssa.ux.home.HomeScreenGridItemsLambda
import org.valnoria.ldssa.ux.home.HomeScreenLambda5
import org.valnoria.ldssa.ux.home.homeedit.HomeEditItemsIndexedLambda
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModelLambda5
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.video.VideoQualityItemsLambda
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem

// Several merged lambda bodies share this class; [variant] selects which one runs.
class SearchMainScreenLambda1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int,
) : Function1<Any?, Unit> {

    /**
     * Stores owner as first, state1 as second, state as third and state2 as fourth, and selects
     * variant 1. Branch 1 casts first to FocusOwner and reads the list from third, so swapping
     * these arguments would throw ClassCastException when the lambda runs.
     */
    constructor(state: MutableState<*>, state1: SearchResultsUiState, state2: MutableState<*>, owner: FocusOwner) :
        this(owner, state1, state, state2, 1)

    /**
     * Stores list as first, function as second, state as third and function1 as fourth, and
     * selects variant 4. These positions match the casts in branch 4.
     */
    constructor(list: List<*>, state: MutableState<*>, function: Function0<*>, function1: Function1<*, *>) :
        this(list, function, state, function1, 4)

    /**
     * The argument is a LazyListIntervalContent in every branch except 3, which expects the filter
     * String. An argument of the wrong type fails at the cast.
     */
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> {
                val lazyPagingItems = first as LazyPagingItems<*>
                val searchResultsUiState = second as SearchResultsUiState
                val state = third as State<*>
                val state2 = fourth as State<*>
                val lazyColumn = it as LazyListIntervalContent
                // The row count comes from itemCount when this runs. Each row is composed by
                // SearchMainScreenLambda4, which receives the paging items and both states. The
                // numeric argument is the key that identifies the composable lambda to the
                // runtime.
                lazyColumn.items(lazyPagingItems.itemCount, contentType = lazyPagingItems.itemContentType(), itemContent = ComposableLambdaImpl(SearchMainScreenLambda4(lazyPagingItems, searchResultsUiState, state, state2), true, -774202635))
            }
            1 -> {
                val contentItemsState = third as State<*>
                val searchResultsUiState2 = second as SearchResultsUiState
                val fontFamilyState = fourth as State<*>
                val textToolbar = first as FocusOwner
                val lazyListIntervalContent = it as LazyListIntervalContent
                // The list is read from the state once, so its size fixes the row count for this
                // pass. The null key means rows are identified by position.
                val list = contentItemsState.value as List<*>
                lazyListIntervalContent.items(list.size, null, HomeScreenGridItemsLambda(17, list), ComposableLambdaImpl(HomeEditItemsIndexedLambda(list, searchResultsUiState2, fontFamilyState, textToolbar), true, 802480018))
            }
            2 -> {
                val draggableItems = first as SnapshotStateList<*>
                val listDragDropState = second as ListDragDropState
                val uiState = third as MyStudyPlansChildUiState
                val latestCategoryId = fourth as MutableState<*>
                val lazyColumn2 = it as LazyListIntervalContent
                val studyPlanItemsLambda = StudyPlanItemsViewModelLambda5(15)
                // Unlike the other list branches, this one passes a key factory built over
                // draggableItems, so rows are keyed from the list rather than by position while
                // listDragDropState reorders them.
                lazyColumn2.items(draggableItems.size, `Latch$await$2$2`(28, studyPlanItemsLambda, draggableItems), HomeScreenGridItemsLambda(21, draggableItems), ComposableLambdaImpl(HomeEditItemsIndexedLambda(3, listDragDropState, uiState, latestCategoryId, draggableItems), true, 2039820996))
            }
            3 -> {
                val scrollState = first as ParcelableSnapshotMutableFloatState
                val uiState2 = second as SacramentMeetingMusicSourceSelectionUiState
                val initialFilterValueState = third as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val filterTextScrolledToState = fourth as MutableState<Boolean>
                val text = it as String
                // The scroll offset resets only when the initial filter was blank. For example, an
                // initial value of "" with new text "ab" sets the scroll to 0, sets the flag and
                // filters by "ab". With an initial value of "x", the scroll is left alone.
                if ((initialFilterValueState.value as String).isBlank()) {
                    scrollState.floatValue = 0.0f
                }
                // The flag is set before the filter text changes, whether or not the scroll was
                // reset.
                filterTextScrolledToState.value = true
                uiState2.setFilterText(text)
            }
            4 -> {
                val contentItems = first as List<*>
                val itemsEnabledState = third as State<*>
                val onAndroidAutoEnableButtonClick = second as Function0<*>
                val onHelpTipContentButtonClick = fourth as Function1<*, *>
                val lazyColumn3 = it as LazyListIntervalContent
                // A null or false state both add the leading enable-button item. It comes before
                // the content rows because it is added first.
                if ((itemsEnabledState.value as Boolean?) != true) {
                    lazyColumn3.item(content = ComposableLambdaImpl(HomeScreenLambda5(4, onAndroidAutoEnableButtonClick), true, 1524135105))
                }
                lazyColumn3.items(contentItems.size, null, VideoQualityItemsLambda(3, contentItems), ComposableLambdaImpl(HelpTipsOverviewsItemsLambda(10, contentItems, onHelpTipContentButtonClick), true, 802480018))
            }
            else -> {
                // Reached for variant 5 and for any other value not matched above.
                val contentItems2 = first as List<*>
                val selectedAudioVoice = second as AudioVoiceItem
                val onFilterTextChanged = third as Function1<*, *>
                val onClearSearchClick = fourth as Function0<*>
                val lazyColumn4 = it as LazyListIntervalContent
                lazyColumn4.items(contentItems2.size, null, VideoQualityItemsLambda(4, contentItems2), ComposableLambdaImpl(HomeEditItemsIndexedLambda(4, selectedAudioVoice, onFilterTextChanged, onClearSearchClick, contentItems2), true, 802480018))
            }
        }
    }
}
