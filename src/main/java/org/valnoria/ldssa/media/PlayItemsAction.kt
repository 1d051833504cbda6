/*
 * Loads a list of items into the player as one queue, starting at a chosen index and position. An
 * empty list stops and clears the player and returns. Otherwise it resolves the start index and
 * records the text-to-speech state. It resets playback, shuffle and repeat, and looks up a resume
 * position by media type unless one is given. Finally it posts the items, shuffle and
 * play-when-ready, and prepares the player.
 */
package org.valnoria.ldssa.media

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.valnoria.ldssa.media.getMediaItemType
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType

internal class PlayItemsAction(
    private val items: List<MediaItem>,
    private val manager: MediaManager,
    private val startIndex: Int?,
    private val subitemId: SubitemId?,
    private val seekPosition: Long?,
    private val shuffle: Boolean,
    private val startWhenReady: Boolean
) {
    suspend operator fun invoke() {
        if (items.isEmpty()) {
            manager.currentPlayer()?.apply {
                playWhenReady = false
                stop()
                clearMediaItems()
            }
            return
        }

        // Fall back to the item matching the subitem when the start index is missing or out of range
        val initialSeekWindowIndex =
            startIndex?.takeIf { it >= 0 && it < items.size } ?: MediaManager.determineItemToPlayBySubitem(
                items,
                subitemId
            )

        // Uses the resolved index, not the raw startIndex, so the check targets the item that will
        // actually play first.
        manager.determineIfItemsContainTextToSpeech(items, initialSeekWindowIndex)

        // Reset media if player is already active
        manager.currentPlayer()?.apply {
            // Each setting is changed only when it differs from the current one; unlike the
            // single-item action, stop() is not called here.
            if (isPlaying)
                playWhenReady = false

            if (mediaItemCount != 0)
                clearMediaItems()

            if (shuffleModeEnabled)
                shuffleModeEnabled = false

            if (repeatMode != Player.REPEAT_MODE_OFF)
                repeatMode = Player.REPEAT_MODE_OFF

            manager.shuffleModeFlow.value = false
            manager.repeatModeFlow.value = Player.REPEAT_MODE_OFF
        }


        // Look up the start position by media type if none was given
        val seekPositionMs = seekPosition ?: run {
            // Audio-like types and video use separate stored positions, so the lookup depends on
            // the type of the starting item only.
            when (items[initialSeekWindowIndex].getMediaItemType()) {
                MediaItemType.TEXT_TO_SPEECH,
                MediaItemType.AUDIO,
                MediaItemType.AUDIO_VOICE -> manager.getAudioStartPositionMs(items[initialSeekWindowIndex])

                // Any other media type starts from the beginning.
                MediaItemType.VIDEO -> manager.getVideoStartPositionMs(items[initialSeekWindowIndex])

                else -> 0L
            }
        }

        // Post all changes to the player
        manager.currentPlayer()?.apply {
            // The window index and position apply together; for example, index 2 with 30000 starts
            // the third item 30 seconds in.
            setMediaItems(items, initialSeekWindowIndex, seekPositionMs)
            shuffleModeEnabled = shuffle
            playWhenReady = startWhenReady
            prepare()
            // Written only when a player exists, so without one this flow keeps its previous
            // value.
            manager.startShuffledFlow.value = shuffle
        }
    }
}
