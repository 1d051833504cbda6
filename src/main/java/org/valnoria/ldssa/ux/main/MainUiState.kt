/*
 * Groups the main screen's state flows for the bottom sheet, player info and full-screen mode,
 * plus a callback that resets the sheet data.
 */
package org.valnoria.ldssa.ux.main

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.media.ux.mediaplayer.MediaLibraryBottomSheetUiData

data class MainUiState(
    val bottomSheetUiDataFlow: StateFlow<MediaLibraryBottomSheetUiData?>,
    val mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    val isFullScreenFlow: StateFlow<Boolean>,
    val resetBottomSheetUiData: () -> Unit,
)
