/*
 * Renders a music selection screen where a filter text field floats above a list and slides out of
 * view as the list scrolls. The first composable measures the field, converts its height to dp and
 * passes that height to the lists as top padding. A nested scroll connection moves the field by
 * each pre-scroll delta, but only while the filter text is empty. Which body is shown depends on
 * the filter text and the item list: a filtered list, a blank background, an empty-state message
 * or the full list. The full list scrolls to the first record for a given weekday on initial load,
 * and again once the initial-scroll flag is true.
 */
@file:JvmName("WindowSizeKt")
@file:JvmMultifileClass

package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.HtmlUtils
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.mobile.network.UserAgentUtil
import java.time.DayOfWeek
import kotlin.math.roundToInt

@Composable
fun SacramentMeetingMusicSelectionContent(
    state: SacramentMeetingMusicAdminUiState,
    sacramentMeetingSelectionState: List<SacramentMeetingSelectionRecyclerItem>?,
    dayToScrollTo: DayOfWeek,
    initialLoad: Boolean,
    onSacramentHymnClick: () -> Unit,
    onClearEvents: () -> Unit,
) {
    // The scroll connection reads this state when each scroll event arrives, so it sees the
    // current text without being recreated.
    val filterTextState = state.filterTextFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    // Written by onSizeChanged on the filter box. It starts at zero, so on the first frame the
    // list gets no top padding.
    val filterViewHeightPxState = remember { mutableStateOf(IntSize.Zero) }
    // Rebuilt whenever the measured size changes. For example, a height of 168 px at density 3
    // gives 56 dp.
    val filterViewHeightDpState = remember(filterViewHeightPxState.value) {
        mutableStateOf(with(density) { filterViewHeightPxState.value.height.toDp() })
    }

    // Vertical pixel offset of the filter field, kept between minus its height and 0.
    val filterOffsetState = remember { mutableFloatStateOf(0f) }

    // Slides the filter field out of view while the list is scrolled
    val nestedScrollConnection = remember(filterViewHeightPxState.value) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterTextState.value.isEmpty()) {
                    val filterViewHeightPx = filterViewHeightPxState.value.height.toFloat()
                    // For example, with a height of 150 and an offset of 0, a delta of -40 gives
                    // -40, and a further -200 clamps to -150. Scrolling back by +60 then gives
                    // -90. When filter text is present the field does not move.
                    filterOffsetState.floatValue = (filterOffsetState.floatValue + available.y).coerceIn(-filterViewHeightPx, 0f)
                }
                // Returning zero consumes nothing, so the list still scrolls by the full delta
                // while the field moves alongside it.
                return Offset.Zero
            }
        }
    }

    val initialScrollState by state.initialScrollFlow.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
    ) {
        // zIndex 1 draws the field above the list sibling. The lambda form of offset reads the
        // float at placement, so offset changes only move the field.
        Box(
            Modifier
                .zIndex(1f)
                .offset { IntOffset(0, filterOffsetState.floatValue.roundToInt()) }
                .onSizeChanged { filterViewHeightPxState.value = it }
        ) {
            // Editing the text resets the offset to 0, which shows the field in full. Closing it
            // clears the text and then calls onClearEvents.
            UserAgentUtil.FilterTextField(
                filterText = filterTextState.value,
                onFilterTextChanged = { newFilterText ->
                    filterOffsetState.floatValue = 0f
                    state.setFilterText(newFilterText)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                onCloseClick = {
                    state.setFilterText("")
                    onClearEvents()
                },
            )
        }

        when {
            // Branch order matters. Filter text with an empty list falls through to the empty
            // state, and a null list always gets the blank background.
            filterTextState.value.isNotEmpty() && sacramentMeetingSelectionState != null && sacramentMeetingSelectionState.isNotEmpty() -> {
                SacramentMeetingMusicFilteredList(
                    filterViewHeightDp = filterViewHeightDpState.value.value,
                    filteredHymnList = sacramentMeetingSelectionState,
                )
            }

            sacramentMeetingSelectionState == null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                )
            }

            sacramentMeetingSelectionState.isEmpty() -> {
                EmptyState(
                    header = stringResource(R.string.no_hymns_selected),
                    icon = HtmlUtils.getMusicNote(),
                    message = stringResource(R.string.sacrament_meeting_hymns_not_yet_selected),
                )
            }

            else -> {
                // The same list is passed as both items and filteredHymnList.
                SacramentMeetingMusicViewAllList(
                    initialLoad = initialLoad,
                    items = sacramentMeetingSelectionState,
                    dayToScrollTo = dayToScrollTo,
                    onSacramentHymnClick = onSacramentHymnClick,
                    filterViewHeightDp = filterViewHeightDpState.value.value,
                    filteredHymnList = sacramentMeetingSelectionState,
                    state = state,
                    initialScrollComplete = initialScrollState,
                )
            }
        }
    }
}

@Composable
fun SacramentMeetingMusicViewAllList(
    initialLoad: Boolean,
    items: List<SacramentMeetingSelectionRecyclerItem>?,
    dayToScrollTo: DayOfWeek,
    onSacramentHymnClick: (() -> Unit),
    filterViewHeightDp: Float,
    filteredHymnList: List<SacramentMeetingSelectionRecyclerItem>,
    state: SacramentMeetingMusicAdminUiState,
    initialScrollComplete: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()

    // When initialLoad is true, this finds the first RecordItem whose date falls on dayToScrollTo
    // and skips the scroll if indexOfFirst returns -1. onSacramentHymnClick is called even when
    // nothing matched.
    LaunchedEffect(initialLoad) {
        if (initialLoad) {
            items?.indexOfFirst { it is RecordItem && it.date.dayOfWeek == dayToScrollTo }
                ?.takeIf { it >= 0 }?.let { listState.scrollToItem(it) }
            onSacramentHymnClick()
        }
    }

    // Keyed on the scroll flag, so focus is cleared once each time a scroll starts.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = filterViewHeightDp.dp)
    ) {
        sacramentMeetingMusicList(
            sacramentMeetingSelectionRecyclerItems = filteredHymnList,
            isHymnNumberFirst = state.isHymnNumberFirst(),
        )
    }

    // Reruns when the flag or the items change. It searches filteredHymnList, which here is the
    // same list as items.
    LaunchedEffect(initialScrollComplete, items) {
        if (initialScrollComplete) {
            filteredHymnList.indexOfFirst { it is RecordItem && it.date.dayOfWeek == dayToScrollTo }.takeIf { it >= 0 }?.let { listState.scrollToItem(it) }
        }
    }
}
