/*
 * Bundles the content-browser screen's state streams and event callbacks into one value that the
 * UI holds. The UI collects the StateFlows to render and calls the lambdas to report user actions,
 * so the behaviour stays with whatever builds the instance. The dialog and search-filter flows are
 * MutableStateFlow, so the UI can set or clear them directly, while the other flows are read-only
 * to it.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.browsecompose.search.PlaylistItemSubitemIdAudioType
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * As a data class, equality compares these flows and lambdas by reference, so two instances are
 * equal only when they share the same objects.
 */
data class CatalogBrowserComposeContentUiState(
    val listModeFlow: StateFlow<Boolean>,
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val currentScrollPositionFlow: StateFlow<ScrollPosition>,
    val filterTextFlow: StateFlow<String>,
    val contentDirectoryListFlow: StateFlow<GetCatalogBrowserComposeContentUiStateUseCase.ContentDirectoryResultData?>,
    val title: String = "",
    val catalogBrowserModeType: CatalogBrowserModeType,
    val contentDirectoryItemsInPlaylistFlow: StateFlow<List<PlaylistItemSubitemIdAudioType>>,
    val showSearchFilterFlow: MutableStateFlow<Boolean>,
    val audioTypesBottomSheetFlow: StateFlow<PlaylistAudioTypesBottomSheetUiState?>,
    val onNavigateBackToPlaylist: () -> Unit,
    val onCloseMediaPlayer: () -> Unit,
    val updateScrollPosition: (ScrollPosition) -> Unit,
    val onItemClick: (ContentDirectoryItem) -> Unit,
    val onPlayContentDirectoryItemClick: (ContentDirectoryItem) -> Unit,
    val onPauseClick: () -> Unit,
    val onAudioTypesClick: (ContentDirectoryItem) -> Unit,
    val onAddItemToPlaylistClick: (SubitemId) -> Unit,
    val setFilterText: (String) -> Unit,
)
