/*
 * Shows a filterable list of music topics grouped under headers, with a filter field and a catalog
 * source dropdown pinned over the list. Data comes in through the flows on the ui state and user
 * actions go back out through its callbacks: filter edits, source choice, topic taps and saving
 * the scroll position. A nested scroll connection slides the header up by at most its measured
 * height while the list scrolls, and keeps it fully shown while filter text is present. The scroll
 * position is restored from the ui state when the list is first built and saved each time a scroll
 * ends. A flag set by filter edits sends the list back to its top once the new topic map arrives.
 */
package org.valnoria.seescore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMusicTopicListItem
import org.valnoria.ldssa.ux.widget.FilterTextField

/**
 * Abstract holder whose companion exposes the composables as static functions, so they can be
 * called without an instance.
 */
abstract class SeeScoreFileUtil {

    companion object {

        /**
         * Builds the topic screen from the ui state, with the header drawn over a lazy list that
         * reserves the header's measured height at its top.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun SacramentMeetingMusicSelectionTopicListContent(
            uiState: SacramentMeetingMusicSourceSelectionUiState,
        ) {
            // Each flow is collected only while the lifecycle is at least started, and any new
            // value recomposes this function.
            val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()
            val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()
            val sacramentMeetingMusicCatalogSourceItems by uiState.sacramentMeetingMusicCatalogSourceItemsFlow.collectAsStateWithLifecycle()
            val musicTopics by uiState.musicTopicsFlow.collectAsStateWithLifecycle()
            val selectedLocale by uiState.selectedLocaleFlow.collectAsStateWithLifecycle()

            // Nothing is shown until the topics are loaded
            val musicTopicsMap = musicTopics ?: return

            // Measured height of the filter header
            val density = LocalDensity.current
            // Starts at zero, so until the header is first laid out the list has no top padding
            // and the header cannot slide (the coerce range is 0 to 0).
            var searchBarHeight by remember { mutableStateOf(IntSize(0, 0)) }
            // Recomputed only when the measured size changes, e.g. 168 px at a density of 2.625
            // gives 64 dp.
            val searchBarHeightDp by remember(searchBarHeight) { mutableStateOf(with(density) { searchBarHeight.height.toDp() }) }

            // Header offset in pixels, kept between minus the header height and 0, where 0 means
            // fully shown.
            var searchBarOffsetHeightPx by remember { mutableFloatStateOf(0f) }
            // Rebuilt when the header height changes so the coerce bound below uses the current
            // height.
            val nestedScrollConnection = remember(searchBarHeight) {
                object : NestedScrollConnection {
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        // Slide the filter header out of view while scrolling, unless a filter is active
                        val delta = available.y
                        // Filter text is read through its state at scroll time, so a filter typed
                        // after this object was built still pins the header.
                        val newOffset = if (filterText.isEmpty()) {
                            searchBarOffsetHeightPx + delta
                        } else {
                            0f
                        }
                        // With a 120 px header: offset 0 and a -50 drag gives -50, another -100
                        // gives -150, clamped to -120, then +30 gives -90.
                        searchBarOffsetHeightPx = newOffset.coerceIn(-searchBarHeight.height.toFloat(), 0f)
                        // Consumes nothing, so the list still receives the whole scroll.
                        return Offset.Zero
                    }
                }
            }

            // The saved index and offset only seed the state on first composition; later values
            // from the flow do not move the list.
            val listState = rememberLazyListState(
                scrollPosition.index,
                scrollPosition.offset,
            )
            val focusManager = LocalFocusManager.current

            // Set by filter edits and cleared by the effect at the end, so only a filter change
            // jumps the list to its top.
            var scrollToTop: Boolean by remember { mutableStateOf(false) }
            var topicExpanded: Boolean by remember { mutableStateOf(false) }

            // Restarts each time scrolling starts or stops; starting a scroll drops focus from the
            // filter field, and stopping saves the position, which also happens once on first
            // composition.
            LaunchedEffect(listState.isScrollInProgress) {
                if (listState.isScrollInProgress) {
                    focusManager.clearFocus()
                } else {
                    uiState.saveScrollPosition(ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset))
                }
            }

            // The nested scroll modifier on the parent lets the connection see the list's scroll
            // deltas before the list uses them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScrollConnection),
                contentAlignment = Alignment.TopStart
            ) {
                // zIndex draws the header above the list that fills the same box; the offset
                // lambda reads the state during placement, so sliding only re-places the header.
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .offset { IntOffset(0, searchBarOffsetHeightPx.roundToInt()) }
                        .onSizeChanged { size -> searchBarHeight = size }
                ) {
                    Column {
                        // An edit always shows the header again before the new text is forwarded.
                        FilterTextField(
                            filterText,
                            { text ->
                                searchBarOffsetHeightPx = 0f
                                // Only a real change of text asks for the jump to top.
                                if (text != filterText) {
                                    scrollToTop = true
                                }
                                uiState.onFilterTextChange(text)
                            },
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.background)
                                .padding(horizontal = 8.dp, vertical = 8.dp),
                            leadingIcon = {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = null
                                )
                            },
                            onClearClick = {
                                uiState.onFilterTextChange("")
                                scrollToTop = true
                            },
                        )

                        // The row gets an empty click action of its own; opening and closing the
                        // menu is driven by onExpandedChange.
                        ExposedDropdownMenuBox(
                            expanded = topicExpanded,
                            onExpandedChange = { topicExpanded = it },
                            modifier = Modifier
                                .clickable(onClick = {})
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.background)
                                .padding(horizontal = 8.dp),
                        ) {
                            // Tapping this anchor toggles the menu; its text is the selected
                            // locale, or empty when none is set.
                            ListItem(
                                modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                                headlineContent = {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = selectedLocale?.toString().orEmpty(),
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                },
                                trailingContent = {
                                    ExposedDropdownMenuDefaults.TrailingIcon(
                                        expanded = topicExpanded,
                                    )
                                },
                            )

                            // One entry per catalog source; choosing one forwards it and closes
                            // the menu, and an empty source list gives an empty menu.
                            ExposedDropdownMenu(
                                expanded = topicExpanded,
                                onDismissRequest = { topicExpanded = false }) {
                                sacramentMeetingMusicCatalogSourceItems.forEach { sourceItem ->
                                    DropdownMenuItem(
                                        text = { Text(text = sourceItem.title) },
                                        onClick = {
                                            uiState.onCatalogSourceSelected(sourceItem)
                                            topicExpanded = false
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                }
                            }
                        }
                    }
                }

                // The top padding scrolls with the content, so it keeps the first header out from
                // under the header only while the list is at its top.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(top = searchBarHeightDp),
                ) {
                    // Each group adds a header item keyed by its text, so header texts must differ
                    // across groups, followed by its topic rows.
                    musicTopicsMap.forEach { (header, topicItems) ->
                        item(key = header) {
                            Text(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                text = header,
                            )
                        }
                        // Topic rows have no key, so they are placed by index.
                        items(topicItems) { topicItem ->
                            SacramentMeetingMusicTopicListItem(topicItem, uiState.onTopicClick)
                        }
                    }
                }
            }

            // Return to the top of the list once the filtered topics change
            LaunchedEffect(musicTopicsMap) {
                // Runs whenever a different topic map arrives, but scrolls only when a filter edit
                // asked for it, so other updates keep the current position.
                if (scrollToTop) {
                    listState.scrollToItem(0)
                    scrollToTop = false
                }
            }
        }

        /**
         * One tappable row per topic; the whole row passes its item to the callback.
         */
        @JvmStatic
        @Composable
        fun SacramentMeetingMusicTopicListItem(
            item: SacramentMusicTopicListItem,
            onClick: (SacramentMusicTopicListItem) -> Unit,
        ) {
            ListItem(
                headlineContent = {
                    Text(text = item.title)
                },
                modifier = Modifier.clickable { onClick(item) },
            )
        }
    }
}
