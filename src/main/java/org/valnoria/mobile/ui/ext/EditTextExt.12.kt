/*
 * Shows a filterable, paged list of topics whose filter field slides away as the list scrolls,
 * plus a chip-based topic filter field and a debounced text flow. The subdirectory screen reads
 * paged topics, a saved scroll position and the filter text from the view model's uiState. A
 * nested scroll connection moves the filter field by the list's scroll deltas. Filter edits and
 * clears set a scrollToTop flag, which a later effect consumes. Each time scrolling stops, the
 * list position is sent back to uiState. The selection field maps selected topics to chip names
 * and maps chip indexes back to topics.
 */
package org.valnoria.mobile.ui.ext

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.catalog.topic.Topic
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel
import org.valnoria.ldssa.ux.home.FilterTextField
import org.valnoria.ldssa.ux.search.advancedsearchfilters.ChipTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import kotlin.math.roundToInt

/*
 * Holds two Compose screens: the topic catalog subdirectory screen, which wires a
 * filter field, a nested scroll connection and a lazy list of topics, and a topic
 * selection filter field that shows selected topics as chips. It also holds a
 * debounced text watcher flow.
 */
@Composable
fun TopicCatalogSubdirectoryScreen(
    controller: NavHostController,
    model: TopicCatalogSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState = model.uiState

    val lazyPagingItems = uiState.topicListFilterFlow.collectAsLazyPagingItems()
    val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()

    var scrollToTop by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    var filterSize by remember { mutableStateOf(IntSize.Zero) }
    // Recomputed only when filterSize changes; it converts measured pixels to dp, so 168 px at
    // density 3 gives 56 dp.
    val filterLayoutHeight by remember(filterSize) {
        mutableStateOf(with(density) { filterSize.height.toDp() })
    }
    // Vertical offset of the filter field in pixels; onPreScroll keeps it between minus the
    // field's height and zero.
    val finalPosition = remember { mutableFloatStateOf(0.0f) }

    // Slides the filter field out of view while the list scrolls, as long as no filter text is entered
    val scrollConnection = remember(filterSize) {
        object : NestedScrollConnection {
            /**
             * With a 120 px field at 0, a -50 delta gives -50, a further -100 clamps to -120, and
             * a +30 delta brings it back to -90. Returning Offset.Zero consumes nothing, so the
             * list still scrolls by the full delta.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterText.isEmpty()) {
                    val newPosition = finalPosition.floatValue + available.y
                    finalPosition.floatValue = newPosition.coerceIn(-filterSize.height.toFloat(), 0f)
                }
                return Offset.Zero
            }
        }
    }

    val focusManager = LocalFocusManager.current
    // The saved index and offset only seed the state when it is first created.
    val lazyListState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)
    // Restarts each time scrolling starts or stops: it clears focus when scrolling starts and
    // saves the first visible index and offset when it stops.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) {
            focusManager.clearFocus()
        } else {
            uiState.onScrollPositionChanged(
                ScrollPosition(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
            )
        }
    }

    // The LazyColumn is a child of this Box, so its scroll deltas pass through scrollConnection
    // before the list consumes them.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(scrollConnection)) {
        // zIndex 1 draws the field over the list, and the offset is read in a lambda. Each size
        // change feeds filterSize, which rebuilds the scroll connection and the list padding.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(0, finalPosition.floatValue.roundToInt()) }
                .onSizeChanged { size ->
                    filterSize = size
                },
        ) {
            // Any edit resets the offset so the field is fully shown, but the list jumps to the
            // top only when the text really differs.
            FilterTextField(
                value = filterText,
                onValueChange = { text ->
                    finalPosition.floatValue = 0f
                    if (text != filterText) {
                        scrollToTop = true
                    }
                    uiState.onFilterTextChanged(text)
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                onClearClick = {
                    uiState.onFilterTextChanged("")
                    scrollToTop = true
                },
            )
        }

        // Top padding equal to the field's height keeps the first item below the field while the
        // offset is zero.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(
                top = filterLayoutHeight,
            ),
            modifier = Modifier.fillMaxSize(),
        ) {
            // Indexing lazyPagingItems also tells paging which item is accessed, which drives
            // loading; null placeholders render nothing.
            items(lazyPagingItems.itemCount) { index ->
                lazyPagingItems[index]?.let { topic ->
                    ListItem(
                        headlineContent = { Text(topic.name) },
                        modifier = Modifier.clickable { uiState.onTopicClicked(topic) },
                    )
                }
            }
        }
    }

    // The flag is reset after scrolling so the next edit can set it to true again; without the
    // reset, the key would stay true and the effect would not run again.
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            lazyListState.scrollToItem(0)
            scrollToTop = false
        }
    }

    HandleNavigation(model, controller)
}

@Composable
fun TopicSelectionFilterTextField(
    selectedTopicsFlow: StateFlow<List<Topic>>,
    filterTextFlow: StateFlow<String>,
    onFilterTextChanged: (String) -> Unit,
    onTopicRemoved: () -> Unit,
    onTopicChipRemoved: (Topic) -> Unit,
) {
    val selectedTopics by selectedTopicsFlow.collectAsStateWithLifecycle()
    val filterText by filterTextFlow.collectAsStateWithLifecycle()
    // A chip click reports an index, which selects the topic at that index because the chips are
    // built in selectedTopics order. An add-chip click is forwarded to onTopicRemoved.
    ChipTextField(
        value = filterText,
        onValueChange = { onFilterTextChanged(it) },
        label = stringResource(R.string.search_advanced_filter_topic_name),
        chips = selectedTopics.map { it.name },
        onChipClick = { onTopicChipRemoved(selectedTopics[it]) },
        onAddChipClick = { onTopicRemoved() },
    )
}

/**
 * debounce(300) emits a value only after 300 ms with no newer one, so three keystrokes 100 ms
 * apart give one emission 300 ms after the last.
 */
fun textWatcherFlowDebounced(view: TextView) =
    view.textWatcherFlow().debounce(300)
