/*
 * Turns a bottom-sheet choice into a coroutine on the given scope. One class handles sleep timer
 * types and the other handles playback speed types, and both then clear the sheet data flow.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.link.ServerTypeSelectedAction
import org.valnoria.ldssa.ux.search.FindOnPageAction
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType

internal class MediaSheetSelectionAction(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val scope: CloseableCoroutineScope,
    private val mediaPlayerState: MediaPlayerState,
) : (MediaLibrarySleepTimerType) -> Unit {
    override fun invoke(type: MediaLibrarySleepTimerType) {
        // launch returns at once, so the flow is set to null before the launched block may have
        // run, and the sheet is dismissed without waiting for the selection to apply.
        scope.launch(block = FindOnPageAction(type, useCase, mediaPlayerState)).also {
            useCase.bottomSheetDataFlow.value = null
        }
    }
}

internal class AudioPlaybackSpeedSheetSelectionAction(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val scope: CloseableCoroutineScope,
    private val mediaPlayerState: MediaPlayerState,
) : (MediaLibraryAudioPlaybackSpeedType) -> Unit {
    override fun invoke(type: MediaLibraryAudioPlaybackSpeedType) {
        scope.launch(block = ServerTypeSelectedAction(mediaPlayerState, type)).also {
            useCase.bottomSheetDataFlow.value = null
        }
    }
}
