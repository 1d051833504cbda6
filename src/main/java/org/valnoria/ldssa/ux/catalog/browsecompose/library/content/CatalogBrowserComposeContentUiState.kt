package org.valnoria.ldssa.ux.catalog.browsecompose.library.content

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType

/**
 * Bundles the screen's state streams with its event callbacks, so the UI reads state and reports
 * events through this one object. The dialog and search-filter flows are mutable, so the UI may
 * set them directly; the other flows are read-only.
 */
data class CatalogBrowserComposeContentUiState(
    val listModeFlow: StateFlow<ContentDirectoryListAdapterModel>,
    val dialogUiStateFlow: MutableStateFlow<CatalogContainerActionModel?>,
    val currentScrollPositionFlow: StateFlow<CurrentScrollPosition>,
    val filterTextFlow: StateFlow<String?>,
    val contentDirectoryListFlow: StateFlow<List<ContentDirectoryListItem>>,
    val title: String = "",
    val catalogBrowserModeType: CatalogBrowserModeType,
    val contentDirectoryItemsInPlaylistFlow: StateFlow<List<Int>>,
    val showSearchFilterFlow: MutableStateFlow<Boolean>,
    val audioTypesBottomSheetFlow: StateFlow<AudioTypesBottomSheetModel?>,
    val onNavigateBackToPlaylist: () -> Unit,
    val onCloseMediaPlayer: (Int) -> Unit,
    val updateScrollPosition: (CurrentScrollPosition) -> Unit,
    val onItemClick: (ContentDirectoryListItem) -> Unit,
    val onPlayContentDirectoryItemClick: (Int) -> Unit,
    val onPauseClick: (Int) -> Unit,
    val onAudioTypesClick: (Int) -> Unit,
    val onAddItemToPlaylistClick: (ContentDirectoryListItem, Boolean) -> Unit,
    val setFilterText: (String) -> Unit,
)
