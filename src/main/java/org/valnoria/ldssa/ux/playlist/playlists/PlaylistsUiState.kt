package org.valnoria.ldssa.ux.playlist.playlists

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * Holds the playlists screen state as flows and the callbacks the UI calls. Equality compares the
 * flow and lambda references, not the values they currently hold, so a copy sharing the same flows
 * and handlers equals the original.
 */
data class PlaylistsUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val showSignInEventFlow: MutableEventStateFlow<String?>,
    val showSignInAgainEventFlow: MutableEventStateFlow<String?>,
    val restartAppEventFlow: MutableEventStateFlow<String?>,
    val itemTitle: String?,
    val navCollectionMode: Boolean,
    val addToPlaylistModeFlow: StateFlow<Boolean>,
    val audioTypesBottomSheetFlow: StateFlow<List<String>?>,
    val listModeFlow: StateFlow<*>,
    val appBarMenuItems: List<*>,
    val playlistsSortTypeFlow: StateFlow<*>,
    val playlistsFlow: StateFlow<*>,
    val refreshingFlow: StateFlow<Boolean>,
    val onSetSortType: (Any) -> Unit,
    val onPlaylistClick: (String) -> Unit,
    val onPlayClick: (String) -> Unit,
    val onRenameClick: (String, String) -> Unit,
    val onDuplicateClick: (String) -> Unit,
    val onShareClick: (String) -> Unit,
    val onDownloadAudioClick: (String) -> Unit,
    val onRemoveAudioClick: (String) -> Unit,
    val onCreatePlaylistClick: () -> Unit,
    val onDeletePlaylistClick: (String) -> Unit,
    val onAudioTypesClick: () -> Unit,
    val saveScreenState: () -> Unit,
    val refresh: () -> Unit,
    val onSignInSuccessful: () -> Unit,
)
