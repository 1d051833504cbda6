/*
 * Lays out the body of a playlist audio-types sheet as a column, with a title above the shared
 * bottom sheet content and 16 dp between children. The subitem id and all four click handlers come
 * from the UI state, and each handler passes the chosen audio type back to the matching state
 * function.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState

class PlaylistAudioOptionsSheetContent(
    private val title: String?,
    private val state: PlaylistAudioTypesBottomSheetUiState,
    private val navCollectionMode: Boolean,
    private val audioTypes: List<AudioPlaybackVoiceType>,
    private val selectedAudioPlaylistItems: List<AudioPlaybackVoiceType>,
    private val mediaPlayerInfo: MediaPlayerInfo?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = scope.run {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // A non-null title is inserted into the select-sheet title string. A null title falls
            // back to the generic audio types heading.
            Text(
                text = title?.let { stringResource(id = R.string.playlists_select_sheet_title, it) } ?: stringResource(
                    id = R.string.playlists_audio_types
                ), modifier = Modifier.padding(horizontal = 32.dp)
            )

            // Null fills the modifier position. The arguments are passed by position, so their
            // order must match the callee's parameters.
            PlaylistAudioOptionsBottomSheetContent(
                navCollectionMode, audioTypes, selectedAudioPlaylistItems, null,
                state.subitemId, mediaPlayerInfo, { state.onPlayClick(it) }, { state.onPauseClick(it) }, { state.onAudioTypeSelected(it) }, { state.onRemoveAudioType(it) }
            )
        }
    }
}
