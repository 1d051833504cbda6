/*
 * Shows the playlist audio type sheet as a modal bottom sheet while a ui state is present, and
 * nothing while it is null. The sheet opens fully expanded, and its rows come from
 * PlaylistAudioOptionsSheetContent.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandlePlaylistAudioOptionsBottomSheet(
    uiState: PlaylistAudioTypesBottomSheetUiState?,
    isPlaying: Boolean,
    mediaPlayerInfo: MediaPlayerInfo?,
    modifier: Modifier = Modifier,
) {
    // While uiState is non-null the sheet stays composed. A dismiss only calls
    // onCloseAudioTypesBottomSheet, so the sheet leaves the screen only once the caller passes
    // null.
    if (uiState != null) {
        val audioItems = uiState.audioItems
        val selectedItems by uiState.selectedItemsFlow.collectAsStateWithLifecycle()
        val itemTitle = uiState.itemTitle
        // With skipPartiallyExpanded set, the sheet has no half-height stop and goes straight to
        // full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = { uiState.onCloseAudioTypesBottomSheet() },
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // PlaylistAudioOptionsSheetContent returns a function of the sheet's scope, and it is
            // called here with the ColumnScope that ModalBottomSheet gives its content.
            PlaylistAudioOptionsSheetContent(itemTitle, uiState, isPlaying, audioItems, selectedItems, mediaPlayerInfo)(this)
        }
    }
}
