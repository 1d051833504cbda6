/*
 * Shows a paged, filterable list of speakers under a filter text field that slides off the top
 * while the list scrolls and slides back when it scrolls the other way. The view model's uiState
 * supplies the paged items, the saved scroll position and the filter text as flows. It receives
 * filter edits, scroll positions and speaker clicks back. A nested scroll connection moves the
 * field's offset from each scroll delta before the list uses it, and the list's top padding
 * follows the field's measured height. Editing or clearing the filter sets a flag that a launched
 * effect turns into a jump to the first item.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.math.roundToInt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun SpeakerCatalogSubdirectoryScreen(
    controller: NavController,
    model: SpeakerCatalogSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    val lazyItems = uiState.speakerListFilterFlow.collectAsLazyPagingItems()
    val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()

    // Set by the filter handlers and set back to false by the LaunchedEffect once the list has
    // jumped to item 0.
    var scrollToTop by remember { mutableStateOf(false) }

    val density = LocalDensity.current
    var filterTextFieldSize by remember { mutableStateOf(IntSize.Zero) }
    // Recomputed only when the measured size changes. It stays at 0 dp until the first
    // measurement, so the first rows can sit under the field for one frame.
    val filterTextFieldHeight by remember(filterTextFieldSize) { mutableStateOf(density.run { filterTextFieldSize.height.toDp() }) }
    // Offset in pixels, kept between minus the field height (fully hidden) and 0 (fully shown).
    var filterTextFieldOffset by remember { mutableFloatStateOf(0f) }
    // Slides the filter field out of view while the list scrolls, as long as no filter is entered
    val filterTextFieldOffsetConnection = remember(filterTextFieldSize) {
        object : NestedScrollConnection {
            /**
             * The height is captured when the connection is built, which is why it is remembered
             * with the size as its key: a resize builds a new connection with the new limit.
             */
            val filterTextFieldHeightPx = filterTextFieldSize.height.toFloat()

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterText.isEmpty()) {
                    // With a 120 px field and offset 0, deltas of -50 and then -100 give -50 and
                    // then -150, held at -120. A later +30 brings it to -90. While a filter is
                    // entered, the field stays where it is.
                    filterTextFieldOffset = (filterTextFieldOffset + available.y).coerceIn(-filterTextFieldHeightPx, 0f)
                }
                // Consumes nothing, so the list still gets the whole delta and the field moves
                // alongside it.
                return Offset.Zero
            }
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) = Offset.Zero
        }
    }

    val focusManager = LocalFocusManager.current
    // The saved index and offset only take effect when this state is first created.
    val listState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)
    // derivedStateOf means a read here causes recomposition only when the derived value changes,
    // not on every scroll pixel.
    val isScrollInProgress by remember { derivedStateOf(listState::isScrollInProgress) }
    val listScrollPosition by remember { derivedStateOf { ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) } }
    // This runs during composition. While scrolling, it drops focus from the filter field. Once
    // scrolling stops, it reports the current position, so uiState holds the latest position to
    // restore from.
    if (isScrollInProgress) focusManager.clearFocus()
    else uiState.onScrollPositionChanged(listScrollPosition)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(filterTextFieldOffsetConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = filterTextFieldOffset.roundToInt()) }
                .onSizeChanged { filterTextFieldSize = it },
            contentAlignment = Alignment.TopStart,
        ) {
            FilterTextField(
                value = filterText,
                onValueChange = { text: String ->
                    if (text != filterText) {
                        // Showing the field in full again keeps it in view while the new results
                        // load from the top.
                        filterTextFieldOffset = 0f
                        uiState.onFilterTextChanged(text)
                        scrollToTop = true
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(MaterialTheme.colorScheme.background, shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = {
                    Text(text = stringResource(R.string.filter))
                },
                onClearClick = {
                    uiState.onFilterTextChanged("")
                    scrollToTop = true
                },
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = filterTextFieldHeight),
        ) {
            // Reading lazyItems[index] also lets paging load further pages. Placeholders or other
            // model types render nothing.
            items(count = lazyItems.itemCount) { index: Int ->
                when (val uiModel = lazyItems[index]) {
                    is SpeakerCatalogSubdirectoryViewModel.UiModel.SearchResult -> SpeakerSearchResultItem(
                        searchResult = uiModel,
                        onClick = { uiState.onSpeakerClicked(uiModel.result) },
                    )
                    else -> Unit
                }
            }
        }
    }

    // Keyed on the flag, so the effect restarts each time it flips. Setting it back to false
    // restarts the effect once more, and the if then skips the scroll.
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            listState.scrollToItem(0)
            scrollToTop = false
        }
    }

    HandleNavigation(model, controller)
}

/**
 * One row shows the speaker's full name with their count in parentheses, and a 40 dp cover image
 * before it. The whole row reports clicks.
 */
@Composable
private fun SpeakerSearchResultItem(
    searchResult: SpeakerCatalogSubdirectoryViewModel.UiModel.SearchResult,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            val result = searchResult.result
            Text("${result.fullName} (${result.count})")
        },
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = {
            val result = searchResult.result
            CoverArtImage(result.imageAssetId, result.imageRenditions, null, 40.dp)
        },
    )
}
