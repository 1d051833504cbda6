/*
 * Builds the sleep timer button model from the timer label, type and playback progress, and resets
 * an end-of-track timer in the repository once playback has paused at the end. The result is an
 * icon-only button, an icon-and-text button with no text for end-of-track, or an icon-and-text
 * button showing the label. All three variants carry a SleepTimerClickAction built from the same
 * use case, scope and state.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import org.valnoria.ldssa.R
import org.valnoria.media.common.MediaLibraryMediaProgress
import org.valnoria.media.data.MediaLibraryMediaPlaybackState
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType

internal class SleepButtonInfoFlow(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val scope: CloseableCoroutineScope,
    private val mediaPlayerState: MediaPlayerState,
) {
        suspend operator fun invoke(
        sleepTimerLabel: String?,
        sleepTimerType: MediaLibrarySleepTimerType,
        sleepTimerMs: Long,
        playbackState: MediaLibraryMediaPlaybackState,
        durationProgress: MediaLibraryMediaProgress,
    ): MediaButtonUiModel? {
        val mediaLibraryPlayerRepository = useCase.mediaLibraryPlayerRepository
        val application = useCase.application
        // An end-of-track timer is cleared once playback has paused at the very end
        if (sleepTimerType == MediaLibrarySleepTimerType.END_OF_TRACK && playbackState == MediaLibraryMediaPlaybackState.PAUSED && durationProgress.position == durationProgress.duration) {
            // This writes type OFF and 0 ms to the repository, but this call keeps using its
            // END_OF_TRACK argument, so it still returns the text-less end-of-track button. The
            // reset needs the position to equal the duration exactly.
            mediaLibraryPlayerRepository.setSleepTimerType(MediaLibrarySleepTimerType.OFF)
            mediaLibraryPlayerRepository.setSleepTimerMs(0L)
        }
        // The checks run in order. For example, type OFF with a null label gives the icon-only
        // button, and END_OF_TRACK always gives null text. The last branch therefore only sees a
        // non-null label.
        return if (sleepTimerLabel == null && sleepTimerType != MediaLibrarySleepTimerType.END_OF_TRACK) {
            MediaButtonUiModel.MediaIconButtonInfo(
                icon = Icons.Filled.Bedtime,
                action = SleepTimerClickAction(useCase, scope, mediaPlayerState),
                contentDescription = application.getString(R.string.sleep_timer)
            )
        } else if (sleepTimerType == MediaLibrarySleepTimerType.END_OF_TRACK) {
            MediaButtonUiModel.MediaIconTextButtonInfo(
                icon = Icons.Filled.Bedtime,
                text = null,
                action = SleepTimerClickAction(useCase, scope, mediaPlayerState),
                contentDescription = application.getString(R.string.sleep_timer),
            )
        } else {
            MediaButtonUiModel.MediaIconTextButtonInfo(
                icon = Icons.Filled.Bedtime,
                text = sleepTimerLabel,
                action = SleepTimerClickAction(useCase, scope, mediaPlayerState),
                contentDescription = application.getString(R.string.sleep_timer)
            )
        }
    }
}
