/*
 * Replaces whatever the player holds with a single media item. It records whether the item is text
 * to speech, stops and clears the player, and turns off shuffle and repeat on both the player and
 * the manager's flows. It then resolves a start position and loads, prepares and optionally starts
 * the item. Both player blocks are skipped when currentPlayer() returns null.
 */
package org.valnoria.ldssa.media

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PlayItemAction(
    private val manager: MediaManager,
    private val item: MediaItem,
    private val seekPosition: Long?,
    private val startWhenReady: Boolean
) {
    suspend operator fun invoke() {
        val items = listOf(item)
        manager.determineIfItemsContainTextToSpeech(items, 0)

        manager.currentPlayer()?.apply {
            stop()
            clearMediaItems()
            shuffleModeEnabled = false
            repeatMode = Player.REPEAT_MODE_OFF
            manager.shuffleModeFlow.value = false
            manager.repeatModeFlow.value = Player.REPEAT_MODE_OFF
        }

        // Look up the start position if none was given
        val seekPositionMs = seekPosition ?: manager.getAudioStartPositionMs(item)
        // Stores the start position as a Duration, for example 90000 ms becomes 1m 30s.
        manager.analyticsLastPosition = seekPositionMs.toDuration(DurationUnit.MILLISECONDS)

        manager.currentPlayer()?.apply {
            setMediaItem(item, seekPositionMs)
            playWhenReady = startWhenReady
            prepare()
        }
    }
}
