/*
 * Picks the playback speed button for the current media item, or null when the item's player style
 * is RADIO. A custom speed setting shows the current speed as its primary action, and any other
 * setting uses the action for that speed type. Both buttons share the same content description and
 * a secondary speed action built on the given scope and state.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.R
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.tukaani.xz.common.MediaItemExtras

/**
 * The result type is inferred, so it is nullable because of the RADIO branch.
 */
internal fun GetAnchoredMediaPlayerUiStateUseCase.playbackSpeedButtonInfo(
    coroutineScope: CloseableCoroutineScope,
    state: MediaPlayerState,
    playbackSpeedButtonType: MediaLibraryAudioPlaybackSpeedType,
    playbackSpeed: Float,
    currentMediaItem: MediaItem,
) =
    when (MediaItemExtras.getPlayerStyleType(currentMediaItem)) {
        // Returning null here means no speed button is shown for this item, whatever speed type is
        // set.
        MediaLibraryPlayerStyleType.RADIO -> null
        else -> when (playbackSpeedButtonType) {
            // Only this branch reads playbackSpeed, and its secondary action uses offset 1 where
            // the other branch uses offset 2.
            MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM -> MediaButtonUiModel.MediaTextButtonInfo(
                primaryAction = customSpeedAction(playbackSpeed),
                secondaryAction = playbackSpeedAction(coroutineScope = coroutineScope, state = state, offset = 1),
                contentDescription = application.getString(R.string.playback_speed),
            )
            else -> MediaButtonUiModel.MediaTextButtonInfo(
                primaryAction = mediaButtonAction(playbackSpeedButtonType),
                secondaryAction = playbackSpeedAction(coroutineScope = coroutineScope, state = state, offset = 2),
                contentDescription = application.getString(R.string.playback_speed),
            )
        }
    }
