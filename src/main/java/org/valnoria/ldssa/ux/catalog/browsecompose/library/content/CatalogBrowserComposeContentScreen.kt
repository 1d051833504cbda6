/*
 * Renders the screen where the user picks catalog content, wrapped in the app scaffold with a
 * title, a back action and a search toggle. The screen gets its own view model and an
 * activity-scoped MainViewModel from Hilt, then hands the view model's uiState and the collected
 * media player info down to the content composables. The content waits for a directory result,
 * then shows either a collation view or a filterable directory list. Scroll changes, item clicks
 * and filter text all go back through uiState, and the bottom sheet, dialog and navigation
 * handlers follow the same state.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.content.directory.CollationContentDirectory
import org.valnoria.ldssa.ux.content.directory.ContentDirectory
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ui.compose.HandlePlaylistAudioOptionsBottomSheet
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun CatalogBrowserComposeContentScreen(
    navController: NavController,
    contentViewModel: CatalogBrowserComposeContentViewModel = hiltViewModel(),
    contentMainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
) {
    // uiState itself is not collected. Only its individual flows are collected, here and in the
    // child composables, so each one drives recomposition on its own.
    val uiState = contentViewModel.uiState
    val audioTypesBottomSheet by uiState.audioTypesBottomSheetFlow.collectAsStateWithLifecycle()
    // The MainViewModel is requested with the activity as its owner, so this screen gets the same
    // instance as other composables in that activity and sees the same player state.
    val mediaPlayerInfo by contentMainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_content),
        subtitle = "",
        onNavigationClick = {
            if (uiState.catalogBrowserModeType.isPlaylistBrowserMode()) {
                // In playlist browser mode, back is routed through uiState instead of the
                // NavController's back stack.
                uiState.onNavigateBackToPlaylist()
            } else {
                navController.popBackStack()
            }
        },
        actions = {
            IconButton(onClick = { uiState.showSearchFilterFlow.value = !uiState.showSearchFilterFlow.value }) {
                Icon(Icons.Filled.Search, contentDescription = null)
            }
        },
    ) {
        // No info-click callback is passed here, so the content gets the default null.
        CatalogBrowserComposeContentContent(
            uiState = uiState,
            mediaPlayerInfo = mediaPlayerInfo,
        )
    }

    // These handlers sit outside the scaffold's content block and react to their own state. The
    // bottom sheet uses the collected sheet state and player info, and the dialog handler uses the
    // dialog flow.
    HandlePlaylistAudioOptionsBottomSheet(audioTypesBottomSheet, false, mediaPlayerInfo)
    HandleDialogUiState(uiState.dialogUiStateFlow, null)
    HandleNavigation(contentViewModel, navController)
}

@Composable
fun CatalogBrowserComposeContentContent(
    uiState: CatalogBrowserComposeContentUiState,
    onContentDirectoryItemInfoClick: ((ContentDirectoryItem) -> Unit)? = null,
    mediaPlayerInfo: MediaPlayerInfo? = null,
) {
    // The result is null until the first value arrives, and until then the Column stays empty.
    val contentDirectoryResultData by uiState.contentDirectoryListFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxWidth()) {
        contentDirectoryResultData?.let { resultData ->
            CatalogBrowserComposeContentDirectoryContent(
                uiState = uiState,
                contentDirectoryResultData = resultData,
                onContentDirectoryItemInfoClick = onContentDirectoryItemInfoClick,
                mediaPlayerInfo = mediaPlayerInfo,
            )
        }
    }
}

@Composable
fun CatalogBrowserComposeContentDirectoryContent(
    uiState: CatalogBrowserComposeContentUiState,
    contentDirectoryResultData: GetCatalogBrowserComposeContentUiStateUseCase.ContentDirectoryResultData,
    onContentDirectoryItemInfoClick: ((ContentDirectoryItem) -> Unit)?,
    mediaPlayerInfo: MediaPlayerInfo?,
) {
    val contentDirectoryItemsInPlaylist by uiState.contentDirectoryItemsInPlaylistFlow.collectAsStateWithLifecycle()

    // The collation view is only used outside of playlist browsing
    if (contentDirectoryResultData.containsCollation &&
        contentDirectoryResultData.collationViewSupported &&
        !uiState.catalogBrowserModeType.isPlaylistBrowserMode()
    ) {
        // All three conditions must hold for this view. For example, data with a collation that
        // supports the collation view still goes to ContentDirectory in playlist mode. Both
        // branches turn the map keys into Strings with toString(). Scroll positions are reported
        // with offset 0, so only the index is kept.
        CollationContentDirectory(
            contentDirectoryResultData.contentDirectoryListMap.mapKeys { it.key.toString() },
            { index -> uiState.updateScrollPosition(ScrollPosition(index, 0)) },
            { item -> uiState.onItemClick(item) },
        )
    } else {
        // This branch also gets the list mode, the browser mode type and the filter flows, and
        // typed filter text is written back through setFilterText.
        ContentDirectory(
            listModeFlow = uiState.listModeFlow,
            mediaPlayerInfo = mediaPlayerInfo,
            contentDirectoryListMap = contentDirectoryResultData.contentDirectoryListMap.mapKeys { it.key.toString() },
            onScrollPositionChange = { index -> uiState.updateScrollPosition(ScrollPosition(index, 0)) },
            onItemClick = { item -> uiState.onItemClick(item) },
            catalogBrowserModeType = uiState.catalogBrowserModeType,
            showSearchFilterFlow = uiState.showSearchFilterFlow,
            filterTextFlow = uiState.filterTextFlow,
            setFilterText = { filter -> uiState.setFilterText(filter) },
        )
    }
}
