/*
 * Renders an item's topic/category directory as lettered sections in a LazyColumn, with an
 * optional filter field laid over the top of the list. The screen wires the view model's ui state
 * to the content and its navigation requests to the controller. The content casts the loosely
 * typed flows and draws nothing until the directory map is non-null. Typing resets the filter
 * bar's slide offset and flags a jump to the top. A LaunchedEffect keyed on the map makes that
 * jump once the new results arrive. The scroll position seeds the list state once and is reported
 * back each time scrolling stops.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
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
import androidx.navigation.NavController
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel.CategoryItemUiModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel.TopicItemUiModel
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun ContentDirectoryTopicCategoryScreen(
    navController: NavController,
    viewModel: ContentDirectoryTopicCategoryViewModel = hiltViewModel(),
) {
    ContentDirectoryTopicCategoryContent(viewModel.uiState)
    // Passes the view model and the controller to HandleNavigation so the view model's navigation
    // requests act on this controller.
    HandleNavigation(viewModel, navController)
}

/**
 * The categories (or, with filter text, the matching topics) under their first letters. The
 * filter bar is offered only for topics-and-questions items, and slides away while the list
 * scrolls as long as it is empty.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContentDirectoryTopicCategoryContent(uiState: ContentDirectoryTopicCategoryUiState) {
    val filterTextState = (uiState.filterTextFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val scrollPosition by (uiState.scrollPositionFlow as StateFlow<ScrollPosition>).collectAsStateWithLifecycle()
    val setFilterText = uiState.setFilterText as (String) -> Unit
    val onScrollPositionChanged = uiState.onScrollPositionChanged as (ScrollPosition) -> Unit
    val onItemClick = uiState.onItemClick as (ContentDirectoryTopicCategoryItemUiModel) -> Unit
    // While the map is still null the function returns early, so neither the filter bar nor the
    // list is drawn.
    val directoryMap = (uiState.directoryMapFlow as StateFlow<Map<String, List<ContentDirectoryTopicCategoryItemUiModel>>?>)
        .collectAsStateWithLifecycle().value ?: return

    val density = LocalDensity.current
    // Starts at 0×0, so the first frame has no top padding until onSizeChanged reports the bar's
    // real size.
    val filterBarSize = remember { mutableStateOf(IntSize(0, 0)) }
    // The list's top padding always matches the bar's measured height.
    val filterBarHeight = with(density) { filterBarSize.value.height.toDp() }
    // Offset is in pixels: 0 means the bar is fully shown and -height means it is fully slid out.
    val filterBarOffset = remember { mutableFloatStateOf(0f) }

    // slides the filter bar out of view while the list scrolls
    val nestedScrollConnection = remember(filterBarSize.value) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // The bar only slides while the filter is empty, and stays within [-height, 0].
                if (filterTextState.value.isEmpty()) {
                    // Example: with a 120px bar at offset 0, a scroll of -50 gives -50, a further
                    // -100 is clamped to -120, and a scroll back of +30 gives -90.
                    val newOffset = filterBarOffset.floatValue + available.y
                    filterBarOffset.floatValue = newOffset.coerceIn(-filterBarSize.value.height.toFloat(), 0f)
                }
                // Nothing is consumed, so the list scrolls by the full amount.
                return Offset.Zero
            }
        }
    }

    // The saved position is used only when this state is first created.
    val listState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)
    val focusManager = LocalFocusManager.current
    val scrollToTop = remember { mutableStateOf(false) }
    // derivedStateOf makes recomposition happen only when the boolean flips, not on every scroll
    // frame.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    // A new ScrollPosition is derived whenever the first visible index or its offset changes.
    val currentScrollPosition by remember {
        derivedStateOf { ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
    }

    // Focus is dropped while the list moves; the position is reported once scrolling stops.
    if (isScrolling) {
        focusManager.clearFocus()
    } else {
        // While scrolling, this effect is out of composition. When scrolling stops it re-enters
        // and reports the final position once, and it reports again only if the position changes
        // while idle.
        LaunchedEffect(currentScrollPosition) { onScrollPositionChanged(currentScrollPosition) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // Only topics-and-questions items get the filter field; for other items the list has no
        // top padding.
        if (uiState.isTopicsAndQuestions) {
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .offset { IntOffset(0, filterBarOffset.floatValue.roundToInt()) }
                    .onSizeChanged { filterBarSize.value = it }
            ) {
                FilterTextField(
                    value = filterTextState.value,
                    onValueChange = { text ->
                        filterBarOffset.floatValue = 0f
                        scrollToTop.value = true
                        setFilterText(text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background, RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = { Text(text = stringResource(R.string.find_by_topic)) },
                    onClearClick = {
                        scrollToTop.value = true
                        setFilterText("")
                    },
                )
            }
        }

        // The top padding equals the bar's height, so the first section header starts just below
        // the bar. The padding stays the same while the bar slides away.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = if (uiState.isTopicsAndQuestions) filterBarHeight else 0.dp),
        ) {
            directoryMap.forEach { (letter, sectionItems) ->
                item(key = "section-$letter") {
                    Text(
                        text = letter,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
                items(sectionItems) { item ->
                    val (name, count) = when (item) {
                        is CategoryItemUiModel -> item.name to item.count
                        is TopicItemUiModel -> item.name to item.count
                    }
                    // The formatted resource combines the entry's name and its count into one
                    // title.
                    ContentDirectoryTopicCategoryListItem(stringResource(R.string.topic_name_and_count_string, name, count)) {
                        onItemClick(item)
                    }
                }
            }
        }
    }

    // Keyed on directoryMap, so the jump to the top happens once the filtered results arrive.
    LaunchedEffect(directoryMap) {
        // Only changes made through the filter field jump to the top. The first load, or any map
        // update without typing, keeps the restored position.
        if (scrollToTop.value) {
            listState.scrollToItem(0)
            scrollToTop.value = false
        }
    }
}

@Composable
fun ContentDirectoryTopicCategoryListItem(title: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(text = title) },
        modifier = Modifier.clickable { onClick() },
    )
}
