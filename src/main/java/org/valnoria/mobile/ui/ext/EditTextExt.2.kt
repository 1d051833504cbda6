/*
 * Builds four Compose UI pieces: a bookmarks screen, a text-to-speech option row, a search
 * category filter sheet and a home screen card. The bookmarks screen and the filter sheet collect
 * flows from their UI state objects with lifecycle awareness and recompose when those flows emit.
 * User actions go back to the state objects through callbacks. During a drag, the bookmark list is
 * reordered locally and is passed to the state only when the drag stops.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksUiState
import org.valnoria.ldssa.ux.search.SearchCategoryType
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState
import org.valnoria.ldssa.util.PdfUtil

@Composable
fun BookmarksScreenContent(
    state: BookmarksUiState,
) {
    // A null value means the list has not been loaded yet. An empty list means the user has no
    // bookmarks. These two cases get different UI below.
    val bookmarksState = state.bookmarksListFlow.collectAsStateWithLifecycle()

    Box(contentAlignment = Alignment.TopStart) {
        val list = bookmarksState.value

        when {
            list == null -> {
                // Don't show anything
                Box(modifier = Modifier.fillMaxSize())
            }

            // The empty placeholder appears only after a real, empty list arrives, so it does not
            // flash while the list is still null.
            list.isEmpty() -> {
                EmptyState(
                    icon = Icons.Filled.BookmarkBorder,
                    title = stringResource(R.string.no_bookmarks),
                    description = stringResource(R.string.no_bookmarks_description),
                )
            }

            else -> {
                // These lambdas are remembered and keyed on state, so BookmarksList gets the same
                // instances across recompositions and gets new ones only when the state object
                // changes.
                val onItemClick: (Bookmark) -> Unit = remember(state) {
                    { bookmark ->
                        state.openBookmark(bookmark)
                    }
                }

                val onItemRename: (Bookmark, String) -> Unit = remember(state) {
                    { bookmark, name ->
                        state.renameBookmark(bookmark, name)
                    }
                }

                // Reorders the displayed list in place while dragging
                val onItemMove: (Int, Int) -> Unit = remember(bookmarksState) {
                    { fromIndex, toIndex ->
                        bookmarksState.value?.let { bookmarks ->
                            bookmarks.add(toIndex, bookmarks.removeAt(fromIndex))
                        }
                    }
                }

                // Drag moves change only the list held in bookmarksState. Moving index 0 to 2 in
                // [A, B, C] first removes A, leaving [B, C], then inserts it at 2, giving [B, C,
                // A]. The target index therefore applies to the list after removal. This callback
                // sends the already reordered list to reorderBookmarks once, when dragging ends.
                val onDragStopped: () -> Unit = remember(bookmarksState, state) {
                    {
                        bookmarksState.value?.let { bookmarks ->
                            state.reorderBookmarks(bookmarks)
                        }
                    }
                }
        
                BookmarksList(
                    bookmarks = list,
                    fabVisible = state.fabVisible,
                    refreshingFlow = state.refreshingFlow,
                    refresh = state.refresh,
                    onItemClick = onItemClick,
                    onItemRename = onItemRename,
                    onItemMove = onItemMove,
                    onDragStopped = onDragStopped,
                )
            }
        }
    }
}

@Composable
fun BottomSheetTextToSpeechItem(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // The whole row is clickable, which makes the full width a tap target for selecting the item.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 19.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button calls the same onClick as the row, so tapping it behaves the same as
        // tapping anywhere on the row.
        RadioButton(
            selected = checked,
            onClick = { onClick() },
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f),
        )
        // The play button has its own handler, separate from row selection. Its icon has no
        // content description.
        TextButton(onClick = onActionClick) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun CategoryFilterBottomSheetContent(
    searchCategories: List<SearchCategory>,
    searchFiltersUiState: SearchFiltersUiState,
) {
    // The selected category, network usability and maintenance status are each collected as state.
    // A change in any of them recomputes the visible category list.
    val selectedCategory by searchFiltersUiState.selectedCategoryFlow.collectAsStateWithLifecycle()
    val networkUsable by searchFiltersUiState.networkUsable.collectAsStateWithLifecycle()
    val searchServiceMaintenance by searchFiltersUiState.searchServiceMaintenanceStatusFlow.collectAsStateWithLifecycle()

    // Without a usable search service only the categories that can be searched offline are offered
    val searchCategoriesList = if (networkUsable && !searchServiceMaintenance) {
        // When online search is available, every category with a non-empty title is offered.
        searchCategories.filter { it.title.isNotEmpty() }
    } else {
        // When the network is unusable or the search service is in maintenance, only categories
        // whose type, resolved from the category URI, is marked availableOffline are offered.
        searchCategories.filter { searchCategory ->
            SearchCategoryType.fromCategoryUri(searchCategory.uri).availableOffline
        }
    }

    // selectedCategory is part of the remember key because the lambda captures it to compute each
    // checked flag. Without that key, the radio marks would not follow a new selection.
    val itemContent: LazyListScope.() -> Unit = remember(searchCategoriesList, selectedCategory, searchFiltersUiState) {
        {
            // The leading "all categories" entry is checked when no category is selected, and
            // choosing it sets the selection to null.
            item {
                SearchCategoryFilterItem(
                    name = stringResource(R.string.all_categories),
                    checked = selectedCategory == null,
                    onClick = {
                        searchFiltersUiState.setSelectedCategory(null)
                    }
                )
            }

            // Each entry is matched to the selection by id rather than by object identity.
            items(searchCategoriesList) { item ->
                SearchCategoryFilterItem(
                    name = item.title,
                    checked = selectedCategory?.id == item.id,
                    onClick = {
                        searchFiltersUiState.setSelectedCategory(item)
                    }
                )
            }
        }
    }

    LazyColumn(
        content = itemContent,
    )
}

@Composable
fun ComeFollowMeCard(
    util: PdfUtil,
) {
    // requireActivity needs this composable to be hosted in an activity. The window size is then
    // derived from that activity.
    val activity = LocalContext.current.requireActivity()
    val windowSize = activity.rememberWindowSize()

    // The test tag lets UI tests find this card.
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("COME_FOLLOW_ME_CARD"),
    ) {
        ComeFollowMeItemAppThemedWrapper {
            // The PDF actions are passed as function references bound to util, so each call goes
            // to that PdfUtil instance.
            ComeFollowMeItem(
                windowSize = windowSize,
                onOpenPdf = util::onOpenPdf,
                onSharePdf = util::onSharePdf,
                onStorePdf = util::onStorePdf,
            )
        }
    }
}
