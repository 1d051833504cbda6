/*
 * Compose building blocks for choosing a sacrament meeting music source by tab, for jumping a
 * scrollable screen back to the top, and for picking a custom collection from a list or a grid.
 * The tab composables hold no selection themselves: the caller passes selectedTabIndex in and
 * receives the tapped position through onTabSelected. For collections,
 * SelectCustomCollectionContent collects two flows from SelectCustomCollectionUiState and picks a
 * background-only box, an empty state, a list or a grid. Each item tap is passed on as id and
 * title to the state's onCustomCollectionClick.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.util.DrawableUtils
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionScreenType
import androidx.compose.foundation.lazy.grid.items as gridItems

/**
 * One selectedTabIndex drives both the row's indicator and each Tab's selected flag, so the two
 * always agree.
 */
@Composable
fun SacramentMusicSourceSelectionTabRow(
    selectedTabIndex: Int,
    list: List<SacramentMeetingMusicSourceSelectionScreenType>,
    onTabSelected: (index: Int) -> Unit,
) {
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
    ) {
        SacramentMusicSourceSelectionTabs(
            list = list,
            selectedTabIndex = selectedTabIndex,
            onTabSelected = onTabSelected,
        )
    }
}

@Composable
fun SacramentMusicSourceSelectionTabs(
    list: List<SacramentMeetingMusicSourceSelectionScreenType>,
    selectedTabIndex: Int,
    onTabSelected: (index: Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Each entry becomes one Tab in list order, and its position is the index reported back. The
    // callback is remembered per focusManager, onTabSelected and index, so it is rebuilt only when
    // one of these changes.
    list.forEachIndexed { index, screenType ->
        val onClick: () -> Unit = remember(
            focusManager, onTabSelected, index,
        ) {
            {
                // Focus is cleared before the selection is reported, so any focused input loses
                // focus as the tab changes.
                focusManager.clearFocus()
                onTabSelected(index)
            }
        }

        // Only the entry whose position equals selectedTabIndex is marked selected; an index
        // outside the list marks none.
        Tab(
            selected = (selectedTabIndex == index),
            onClick = onClick,
            text = {
                Text(
                    text = screenType.title(),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                )
            }
        )
    }
}

/**
 * Tapping anywhere in the padded full-width box, or on its button, jumps the given ScrollState to
 * offset 0 without animation. scrollTo is a suspend function, so it runs in a coroutine scope tied
 * to this composition.
 */
@Composable
fun ScrollToTopButton(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()

    val onBoxClick: () -> Unit = remember(scope, scrollState) {
        {
            scope.launch {
                scrollState.scrollTo(0)
            }
        }
    }

    Box(
        modifier = modifier.padding(bottom = 16.dp).fillMaxWidth().clickable(onClick = onBoxClick),
        contentAlignment = Alignment.Center
    ) {
        // Same action as onBoxClick, so a tap on the button itself also scrolls to the top.
        val onClick: () -> Unit = remember(scrollState, scope) {
            {
                scope.launch {
                    scrollState.scrollTo(0)
                }
            }
        }

        TextButton(
            onClick = onClick,
        ) {
            Text(
                text = stringResource(R.string.top),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Icon(
                painter = painterResource(R.drawable.ic_expand_less),
                contentDescription = stringResource(R.string.scroll_to_top),
            )
        }
    }
}

@Composable
fun SelectCustomCollectionContent(state: SelectCustomCollectionUiState) {
    val customCollectionList by state.customCollectionListFlow.collectAsStateWithLifecycle()
    val listMode by state.listModeFlow.collectAsStateWithLifecycle()

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The delegated value is copied into a local val so the null and empty checks below can
        // smart-cast it.
        val list = customCollectionList
        // A null list draws only a full-size box in the theme background colour, with no items and
        // no empty message.
        if (list == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            )
        } else if (list.isEmpty()) {
            // An empty, non-null list shows the empty state with a title, an image and a
            // description.
            EmptyState(
                title = stringResource(R.string.no_custom_collections),
                imageVector = DrawableUtils.getLibrary(),
                description = stringResource(R.string.no_custom_collections_description),
            )
        } else {
            // listMode is nullable: true shows the list, false shows the grid, and null draws
            // nothing. Both views forward taps to the same handler.
            when (listMode) {
                true -> {
                    SelectCustomCollectionListItems(
                        list = list,
                        onItemClick = state::onCustomCollectionClick,
                    )
                }

                false -> {
                    SelectCustomCollectionGridItems(
                        list = list,
                        onItemClick = state::onCustomCollectionClick,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Adaptive cells fit as many columns of at least 104dp as the width allows. For example, a 360dp
 * width less 32dp of horizontal padding leaves 328dp, so 3 columns of about 109dp each.
 */
@Composable
fun SelectCustomCollectionGridItems(
    list: List<CustomCollectionData>?,
    onItemClick: (customCollectionId: String, title: String) -> Unit,
) {
    // A null list draws nothing.
    list ?: return
    // The grid keeps its own remembered scroll state, not shared with the list, so switching modes
    // starts the new view at the top.
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        content = {
            gridItems(list) { customCollectionData ->
                SelectCustomCollectionScreen(
                    customCollectionData = customCollectionData,
                    onClick = { onItemClick(customCollectionData.id, customCollectionData.title) }
                )
            }
        }
    )
}

@Composable
fun SelectCustomCollectionListItems(
    list: List<CustomCollectionData>?,
    onItemClick: (customCollectionId: String, title: String) -> Unit,
) {
    // A null list draws nothing.
    list ?: return
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        content = {
            items(list) { customCollectionData ->
                SelectCustomCollectionScreen(
                    customCollectionData = customCollectionData,

                    onClick = { onItemClick(customCollectionData.id, customCollectionData.title) }
                )
            }
        }
    )
}
