/*
 * Prepares audio playback by choosing a playback speed from the settings and finding the position
 * to start from. The item's kind decides which settings apply: text-to-speech, music or other
 * audio. Each setting is read once with `first()`, so the call suspends until that flow emits.
 * Both methods run against the manager's current player and repositories.
 */
package org.valnoria.ldssa.media

import androidx.media3.common.MediaItem
import org.valnoria.ldssa.shared.model.domain.type.media.toMediaLibraryAudioPlaybackSpeedType
import org.valnoria.ldssa.media.getContentType
import org.valnoria.ldssa.media.getMediaItemType
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.mobile.navigation.getPlayerStyleType

internal class MediaManagerSetupAudioPlayback(
    private val mediaItem: MediaItem?,
    private val manager: MediaManager,
) {
    suspend fun setupSpeed() {
        val settingsRepository = manager.settingsRepository
        // Text-to-speech is checked before music, so a text-to-speech item that is also music uses
        // the text-to-speech settings. A null item falls through to the general audio setting.
        val speedType = (if (mediaItem?.getPlayerStyleType() == MediaLibraryPlayerStyleType.TEXT_TO_SPEECH) {
            settingsRepository.audioTextToSpeechPlaybackSpeedTypeFlow.first()
        } else if (mediaItem?.getContentType() == ContentType.MUSIC) {
            settingsRepository.audioMusicPlaybackSpeedTypeFlow.first()
        } else {
            settingsRepository.audioPlaybackSpeedTypeFlow.first()
        }).toMediaLibraryAudioPlaybackSpeedType()

        // Preset speeds carry their value in the enum. A custom speed is read from a separate
        // setting, chosen in the same order as the type.
        val speed = if (speedType != MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
            speedType.speed
        } else if (mediaItem?.getPlayerStyleType() == MediaLibraryPlayerStyleType.TEXT_TO_SPEECH) {
            settingsRepository.audioTextToSpeechPlaybackSpeedCustomFlow.first()
        } else if (mediaItem?.getContentType() == ContentType.MUSIC) {
            settingsRepository.devicePreferenceDataSource.audioMusicPlaybackSpeedCustomPref.flow.first()
        } else {
            settingsRepository.devicePreferenceDataSource.audioPlaybackSpeedCustomPref.flow.first()
        }
        // With no current player, the speed is read but not applied.
        manager.currentPlayer()?.setPlaybackSpeed(speed)
    }

    suspend fun startPosition(): Long {
        // The media item must be non-null here, or the `!!` throws.
        val item = mediaItem!!
        // Media item type ordinals 0, 1 and 3 are audio, 2 is video
        return when (item.getMediaItemType().ordinal) {
            0, 1 -> {
                manager.getAudioStartPositionMs(item)
            }

            2 -> {
                manager.getVideoStartPositionMs(item)
            }

            3 -> {
                manager.getAudioStartPositionMs(item)
            }

            else -> {
                // Any other type ordinal starts playback from the beginning.
                0L
            }
        }
    }
}
