/*
 * Clamps a requested custom playback speed to 0.5–4.0, stores it, switches the speed type to
 * custom, then reapplies playback.
 */
package org.valnoria.media.ux.mediaplayer

import kotlin.ranges.coerceIn
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType

internal class AudioPlaybackSpeedCustomChanged(
    private val mediaPlayerState: MediaPlayerState,
    private val value: Float,
) {
    suspend operator fun invoke() {
        val data = mediaPlayerState
        // Out-of-range input is clamped rather than rejected, so 6.0 is stored as 4.0 and 0.1 as
        // 0.5.
        data.setAudioPlaybackSpeedCustom(value.coerceIn(0.5f, 4.0f))
        data.setAudioPlaybackSpeedType(MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM)
        data.updateAudioPlayback()
    }
}
