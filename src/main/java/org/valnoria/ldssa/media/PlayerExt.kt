package org.valnoria.ldssa.media

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/**
 * The player's queue in play order: the shuffle order while shuffle is on, else the timeline
 * order.
 */
fun Player.currentMediaItemsShuffled(): List<MediaItem> {
    if (!shuffleModeEnabled) {
        return (0 until mediaItemCount).map { getMediaItemAt(it) }
    }
    val timeline = currentTimeline
    var windowIndex = timeline.getFirstWindowIndex(true)
    if (windowIndex == -1) return emptyList()
    val items = ArrayList<MediaItem>(timeline.windowCount)
    // getNextWindowIndex with REPEAT_MODE_OFF gives -1 past the last window, which the loop count
    // never reaches.
    repeat(timeline.windowCount) {
        items.add(getMediaItemAt(windowIndex))
        windowIndex = timeline.getNextWindowIndex(windowIndex, Player.REPEAT_MODE_OFF, true)
    }
    return items
}
