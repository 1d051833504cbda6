/*
 * Runs the play-all action of the playlist preview, either in order or shuffled depending on
 * classId. Each call first takes the first preview data. It then launches setMediaListAndPlay in
 * `$viewModelScope`, passing `$shareKey`, that data and `$playAllIsBusy` as the busy state flow.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import androidx.appcompat.widget.TooltipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData
import kotlin.coroutines.EmptyCoroutineContext

class GetPlaylistPreviewUiStateUseCaseLambda0(
val `$receiver`: TooltipPopup,
val `$viewModelScope`: CoroutineScope,
val `$playAllIsBusy`: MutableStateFlow<Boolean>,
val `$shareKey`: ShareKey,
val `$playlistPreviewScreenUiData`: Flow<PlaylistScreenUiData>,
val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // classId 0 plays in list order; any other value shuffles.
            0 -> {
                // Waits for the first preview data before starting playback
                val playlistScreenUiData: PlaylistScreenUiData =
                    runBlocking(EmptyCoroutineContext) {
                        `$playlistPreviewScreenUiData`.firstPlaylistPreviewScreenUiData()
                    }
                // The snapshot is taken before launching, so later emissions of the flow do not
                // change what this call plays.
                `$viewModelScope`.launch {
                    (`$receiver`.mLayoutParams as MediaManager).setMediaListAndPlay(
                        shareKey = `$shareKey`,
                        shuffle = false,
                        playlistScreenUiData = playlistScreenUiData,
                        scope = `$viewModelScope`,
                        busyStateFlow = `$playAllIsBusy`
                    )
                }
            }
            else -> {
                // Same wait as the ordered branch; only the shuffle flag passed below differs.
                val playlistScreenUiData: PlaylistScreenUiData =
                    runBlocking(EmptyCoroutineContext) {
                        `$playlistPreviewScreenUiData`.firstPlaylistPreviewScreenUiData()
                    }
                `$viewModelScope`.launch {
                    (`$receiver`.mLayoutParams as MediaManager).setMediaListAndPlay(
                        shareKey = `$shareKey`,
                        shuffle = true,
                        playlistScreenUiData = playlistScreenUiData,
                        scope = `$viewModelScope`,
                        busyStateFlow = `$playAllIsBusy`
                    )
                }
            }
        }
    }
}
