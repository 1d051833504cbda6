/*
 * Shows a paged, filterable topic list whose filter bar floats over the list and slides up out of
 * view when the list is dragged upwards while a filter is typed. The screen reads paging data,
 * filter text and a saved scroll position from the view model's ui state, and reports text and
 * scroll changes back through onUIEvent. The bar's measured size sets both the list's top padding
 * and how far the bar may slide. TopicSelectionFilterTextField shows selected topics as named
 * chips and maps a removed chip's name back to its topic.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.catalog.topic.Topic
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryUiState
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel

@Composable
fun TopicCatalogSubdirectoryScreen(
    navHostController: NavHostController,
    model: TopicCatalogSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState: TopicCatalogSubdirectoryUiState = model.uiState
    val pagingItems = uiState.topicListFilterFlow.collectAsLazyPagingItems()
    // Only read once, as the list state's starting index and offset, so later emissions don't move
    // the list.
    val filterScrollPosition: State<ScrollPosition> = uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val filterTopicValue = uiState.filterTextFlow.collectAsStateWithLifecycle()

    var topicBarVisible by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val topicBarSize = remember { mutableStateOf(IntSize.Zero) }
    // Recomputed whenever the bar is measured, turning its pixel height into dp for the list's top
    // padding so the first topic starts below the bar.
    val topicBarHeightDp = remember(topicBarSize.value) {
        mutableStateOf(with(density) { topicBarSize.value.height.toDp() })
    }
    // Vertical pixel offset of the filter bar: 0 means fully shown, negative values slide it up.
    val topicBarHeight = remember {
        mutableFloatStateOf(0F)
    }
    // Slide the filter bar up while the list is dragged upwards
    val nestedScrollConnection = remember(topicBarSize.value) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                // Only upward finger drags (negative y) with non-blank filter text move the bar;
                // flings, downward drags and an empty filter return Offset.Zero so the list
                // scrolls normally.
                if (source == NestedScrollSource.Drag && delta < 0 && filterTopicValue.value.isNotBlank()) {
                    val oldHeaderHealthPoints = topicBarHeight.floatValue
                    val newHeaderHealthPoints = oldHeaderHealthPoints + delta
                    // With a 120px bar the offset is kept in -220..0; from 0 a -50 drag gives -50,
                    // while from -200 a -50 drag stops at -220.
                    topicBarHeight.floatValue = newHeaderHealthPoints.coerceIn(
                        -topicBarSize.value.height.toFloat() - 100F,
                        0F,
                    )

                    // Only the part actually applied is reported as consumed: in the -200 case
                    // 20px is used by the bar and the other 30px reaches the list.
                    val consumed = oldHeaderHealthPoints - topicBarHeight.floatValue
                    return Offset(0f, -consumed)
                }
                return Offset.Zero
            }
        }
    }
    val focusManager = LocalFocusManager.current

    // Track scroll position
    val state = rememberLazyListState(
        initialFirstVisibleItemIndex = filterScrollPosition.value.index,
        initialFirstVisibleItemScrollOffset = filterScrollPosition.value.offset,
    )
    // Restarts whenever scrolling starts or stops; snapshotFlow emits the current index and offset
    // first and again on each change, clearing focus and saving the position each time.
    LaunchedEffect(state.isScrollInProgress) {
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                focusManager.clearFocus()
                uiState.onUIEvent(TopicListFilterEvent.UpdateScrollPosition(index, offset))
            }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // zIndex draws the bar over the list, the offset lambda reads topicBarHeight during
        // layout, and onSizeChanged supplies the size used for padding and the slide limit.
        Box(
            modifier = Modifier
                .zIndex(1F)
                .offset { IntOffset(x = 0, y = topicBarHeight.floatValue.roundToInt()) }
                .onSizeChanged { topicBarSize.value = it }
        ) {
            // A real text change sets the offset back to 0 so the bar is fully shown again;
            // topicBarVisible turns true for non-empty text, which triggers the scroll to the top
            // below.
            val onValueChange = remember(uiState, filterTopicValue, topicBarHeight) {
                { it: String ->
                    if (it != filterTopicValue.value) {
                        topicBarHeight.floatValue = 0F
                    }
                    uiState.onUIEvent(TopicListFilterEvent.UpdateFilterText(it))
                    topicBarVisible = it.isNotEmpty()
                }
            }
            // Sends empty text and marks the bar hidden, without resetting the slide offset.
            val onClearClick = remember(uiState) {
                {
                    uiState.onUIEvent(TopicListFilterEvent.UpdateFilterText(""))
                    topicBarVisible = false
                }
            }
            FilterTextField(
                filterText = filterTopicValue.value,
                onValueChanged = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text(text = stringResource(R.string.topics)) },
                onClearClick = onClearClick,
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(
                top = topicBarHeightDp.value,
            ),
            content = {
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.id },
                ) { index ->
                    val item = pagingItems[index] ?: return@items
                    // Reached only for loaded items; null placeholders from paging render nothing.
                    TopicListItem(
                        topic = item,
                        onTopicSelected = { uiState.onTopicClick(it) },
                        modifier = Modifier,
                    )
                }

                // Show loading indicator when paging
                if (pagingItems.loadState.append is LoadState.Loading) {
                    // Added as one extra row only while the next page is loading, after all topic
                    // rows.
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(vertical = 16.dp, horizontal = 16.dp)
                                .animateItem(),
                        )
                    }
                }

                // Trailing spacer
                item {
                    // The fixed 600dp tail lets the list scroll past its last topic, even when
                    // only a few topics match.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(600.dp)
                            .animateItem(),
                    )
                }
            }
        )
    }

    // Keyed on the Boolean, so this jumps to the first item only when the filter goes from empty
    // to non-empty, not on each typed character.
    LaunchedEffect(topicBarVisible) {
        if (topicBarVisible) {
            state.scrollToItem(0)
        }
    }

    // Called on every composition of the screen, after the list is laid out.
    model.HandleNavigation(navHostController)
}

/**
 * Chip text field for choosing topics, fed by two StateFlows and reporting changes through the
 * callbacks.
 */
@Composable
fun TopicSelectionFilterTextField(
    selectedTopicsFlow: StateFlow<List<Topic>>,
    filterTextFlow: StateFlow<String>,
    onFilterTextChanged: (String) -> Unit,
    onTopicRemoved: () -> Unit,
    onTopicChipRemoved: (Topic) -> Unit,
) {
    val topics = selectedTopicsFlow.collectAsStateWithLifecycle()
    val text = filterTextFlow.collectAsStateWithLifecycle().value

    // Chips are topic names; a removed chip is matched back to the first selected topic with that
    // name, and nothing is reported if none matches.
    ChipTextField(
        value = text,
        onValueChange = { onFilterTextChanged(it) },
        placeholder = stringResource(R.string.search_advanced_filter_topic_name),
        chips = topics.value.map { it.name },
        onChipRemoved = {
            val topic = topics.value.find { topic -> topic.name == it }
            topic?.let { onTopicChipRemoved(topic) }
        },
        onClearClick = { onTopicRemoved() },
    )
}
