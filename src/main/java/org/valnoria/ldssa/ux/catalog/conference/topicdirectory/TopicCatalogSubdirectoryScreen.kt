/*
 * Shows a filterable, paged list of topics with a search field that slides away as the list
 * scrolls. Paged items, the saved scroll position and the filter text are collected from the view
 * model's UI state. The field is drawn over a LazyColumn whose top padding equals the field's
 * measured height. FilterTextNestedScrollConnection moves the field by writing a shared offset
 * state, and the field's offset modifier reads it. Editing or clearing the text sets a flag, and
 * an effect reacts to it by scrolling the list back to the top and resetting the flag.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import kotlin.math.roundToInt

@Composable
fun TopicCatalogSubdirectoryScreen(
    controller: NavController,
    model: TopicCatalogSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState: TopicCatalogSubdirectoryUiState = model.uiState

    val items = uiState.topicListFilterFlow.collectAsLazyPagingItems()
    val scrollPositionState = uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val filterTextState = uiState.filterTextFlow.collectAsStateWithLifecycle()
    val filterFocused = remember { mutableStateOf(false) }

    val density = LocalDensity.current
    // Holds the field's measured size, which is Zero until the first layout pass reports it.
    val filterTextFieldSize = remember { mutableStateOf(IntSize.Zero) }
    val filterTextFieldHeight = with(density) { filterTextFieldSize.value.height.toDp() }
    val filterTextFieldHeightPx = filterTextFieldSize.value.height.toFloat()
    val filterTextFieldOffsetHeightPx = remember { mutableFloatStateOf(0f) }
    // The connection is rebuilt whenever the measured size changes, so its clamp uses the current
    // height. Before measurement the height is 0, which pins the offset at 0.
    val filterTextFieldNestedScrollConnection = remember(filterTextFieldSize.value) {
        FilterTextNestedScrollConnection(
            filterTextFieldOffsetHeightPx = filterTextFieldOffsetHeightPx,
            filterText = filterTextState,
            filterTextFieldHeightPx = filterTextFieldHeightPx,
        )
    }

    val focusManager = LocalFocusManager.current

    // The saved position is read only when this state is first created, so later emissions of
    // scrollPositionState do not move the list.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = scrollPositionState.value.index,
        initialFirstVisibleItemScrollOffset = scrollPositionState.value.offset,
    )
    // derivedStateOf recomposes this screen only when the scrolling flag flips, not on every
    // scroll frame.
    val isScrolling by remember {
        derivedStateOf { listState.isScrollInProgress }
    }
    // The saved index and pixel offset are recomputed only when the first visible item or its
    // offset changes.
    val listScrollPosition by remember {
        derivedStateOf {
            ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
    }
    // This branch runs on every recomposition, so the position is saved again each time the list
    // is idle.
    if (isScrolling) {
        // Clear the filter field's focus while the list is scrolling
        focusManager.clearFocus()
    } else {
        // Save the scroll position so that it can be restored
        uiState.onScrollPositionChanged(listScrollPosition)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(filterTextFieldNestedScrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset {
                    IntOffset(
                        x = 0,
                        y = filterTextFieldOffsetHeightPx.floatValue.roundToInt()
                    )
                }
                .onSizeChanged { size -> filterTextFieldSize.value = size },
        ) {
            FilterTextField(
                value = filterTextState.value,
                onValueChange = { text ->
                    if (text != filterTextState.value) {
                        // Brings the field fully back into view, even if scrolling had hidden it.
                        filterTextFieldOffsetHeightPx.floatValue = 0f
                        filterFocused.value = true
                    }
                    uiState.onFilterTextChanged(text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                onClearClick = {
                    uiState.onFilterTextChanged("")
                    filterFocused.value = true
                },
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = filterTextFieldHeight),
        ) {
            items(count = items.itemCount) { index ->
                // Null placeholder items and header rows render nothing.
                (items[index] as? TopicCatalogSubdirectoryViewModel.UiModel.SearchResult)?.let { topic ->
                    TopicCatalogSubdirectoryItem(
                        topic = topic,
                        onClick = { uiState.onTopicClicked(topic.result) },
                    )
                }
            }
        }
    }

    // Scroll back to the top when the filter text changes
    LaunchedEffect(filterFocused.value) {
        // Setting the flag back to false restarts this effect, and this check makes that second
        // run do nothing.
        if (filterFocused.value) {
            listState.scrollToItem(0)
            filterFocused.value = false
        }
    }

    // Passes the view model and controller to the shared navigation handler.
    org.valnoria.mobile.ui.compose.navigation.HandleNavigation(model, controller)
}

@Composable
private fun TopicCatalogSubdirectoryItem(
    topic: TopicCatalogSubdirectoryViewModel.UiModel.SearchResult,
    onClick: () -> Unit,
) {
    // Each row shows the topic name followed by its count, for example "Faith (12)".
    ListItem(
        headlineContent = { Text("${topic.result.name} (${topic.result.count})") },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
