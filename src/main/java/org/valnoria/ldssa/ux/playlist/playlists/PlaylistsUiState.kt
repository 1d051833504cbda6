/*
 * Bundles everything a playlists screen reads and calls into one immutable holder. Most changing
 * values arrive as read-only StateFlows: dialog, add-to-playlist mode, audio-types sheet, list
 * mode, sort type, playlist cards and refresh status. Sign-in, sign-in-again and restart signals
 * travel as MutableEventStateFlows instead. Fixed values such as the title, nav collection mode
 * and app bar menu items are plain properties, and user actions go back out through function
 * properties, most taking the PlaylistId they act on.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistCardData
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * Because it is a data class, equals and hashCode also compare the function properties by
 * reference, so two instances built with equal flows but fresh lambdas are unequal; copy() can
 * replace a single callback while keeping the same flow instances.
 */
data class PlaylistsUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val showSignInEventFlow: MutableEventStateFlow<Boolean>,
    val showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
    val restartAppEventFlow: MutableEventStateFlow<Boolean>,
    val itemTitle: String?,
    val navCollectionMode: Boolean,
    val addToPlaylistModeFlow: StateFlow<Boolean>,
    val audioTypesBottomSheetFlow: StateFlow<PlaylistAudioTypesBottomSheetUiState?>,
    val listModeFlow: StateFlow<Boolean?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val playlistsSortTypeFlow: StateFlow<PlaylistsSortType>,
    val playlistsFlow: StateFlow<List<PlaylistCardData>?>,
    val refreshingFlow: StateFlow<Boolean>,
    val onSetSortType: (PlaylistsSortType) -> Unit,
    val onPlaylistClick: (PlaylistId) -> Unit,
    val onPlayClick: (PlaylistId) -> Unit,
    val onRenameClick: (PlaylistId) -> Unit,
    val onDuplicateClick: (PlaylistId) -> Unit,
    val onShareClick: (PlaylistId) -> Unit,
    val onDownloadAudioClick: (PlaylistId) -> Unit,
    val onRemoveAudioClick: (PlaylistId) -> Unit,
    val onCreatePlaylistClick: () -> Unit,
    val onDeletePlaylistClick: (PlaylistId) -> Unit,
    val onAudioTypesClick: () -> Unit,
    val saveScreenState: (ScreenId) -> Unit,
    val refresh: () -> Unit,
    val onSignInSuccessful: () -> Unit,
)
