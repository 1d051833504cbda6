/*
 * Reads the program's values back out of a MediaItem's metadata extras, and lists a Player's items
 * in the order they will play. Each extras reader follows the same path: if there is no extras
 * bundle or no string under its key, it returns null; otherwise it wraps the string in its type.
 * The play-order list walks the player's current timeline in shuffle order when shuffle is on, and
 * plain index order otherwise.
 */
package org.tukaani.xz.common

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.media.data.MediaLibraryPlayerStyleType

/**
 * The program's readers of its media items' extras (image, renditions, player style) and of the
 * player's items in play order, which R8 merged into the companion of xz's ByteArrayView. They
 * stand here under a name of their own, so that xz's ByteArrayView stays xz's.
 */
object MediaItemExtras {
    @JvmStatic
    fun currentMediaItemsShuffled(player: Player): ArrayList<MediaItem> {
        // With shuffle on, the order comes from the timeline: the first window, then each next
        // window, for as many steps as there are windows. For example, three windows shuffled as
        // 2, 0, 1 give indexes [2, 0, 1], and the index fetched after the last step is never
        // added.
        if (player.shuffleModeEnabled) {
            // Walk the timeline in shuffle order to collect the window indexes
            val indexes = ArrayList<Int>()
            var iterable: Iterable<Int> = indexes
            var windowIndex = player.currentTimeline.getFirstWindowIndex(player.shuffleModeEnabled)
            // A first window of -1 means the timeline has no windows, so the list stays empty.
            if (windowIndex == -1) {
                iterable = emptyList()
            } else {
                val windowCount = player.currentTimeline.windowCount
                for (i in 0 until windowCount) {
                    indexes.add(windowIndex)
                    windowIndex = player.currentTimeline
                        .getNextWindowIndex(windowIndex, 0, player.shuffleModeEnabled)
                }
            }
            val items = ArrayList<MediaItem>(if (iterable is Collection<*>) iterable.size else 10)
            for (index in iterable) {
                items.add(player.getMediaItemAt(index))
            }
            return items
        }
        // Without shuffle, items come in media item index order, from 0 up to mediaItemCount - 1.
        val items = ArrayList<MediaItem>(10)
        for (index in 0 until player.mediaItemCount) {
            items.add(player.getMediaItemAt(index))
        }
        return items
    }

    @JvmStatic
    fun getImageAssetId(item: MediaItem): ImageAssetId? {
        val extras = item.mediaMetadata.extras
        if (extras != null) {
            val string = extras.getString("mediaLibraryImageAssetId")
            if (string != null) {
                return ImageAssetId(string)
            }
        }
        return null
    }

    @JvmStatic
    fun getImageAssetIdFallback(item: MediaItem): ImageAssetId? {
        val extras = item.mediaMetadata.extras
        if (extras != null) {
            val string = extras.getString("mediaLibraryImageAssetIdFallback")
            if (string != null) {
                return ImageAssetId(string)
            }
        }
        return null
    }

    @JvmStatic
    fun getImageRenditions(item: MediaItem): ImageRenditions? {
        // The renditions string goes to ImageRenditions exactly as stored and is not parsed here.
        val extras = item.mediaMetadata.extras
        if (extras != null) {
            val string = extras.getString("mediaLibraryImageRenditions")
            if (string != null) {
                return ImageRenditions(string)
            }
        }
        return null
    }

    @JvmStatic
    fun getImageRenditionsFallback(item: MediaItem): ImageRenditions? {
        val extras = item.mediaMetadata.extras
        if (extras != null) {
            val string = extras.getString("mediaLibraryImageRenditionsFallback")
            if (string != null) {
                return ImageRenditions(string)
            }
        }
        return null
    }

    @JvmStatic
    fun getPlayerStyleType(item: MediaItem): MediaLibraryPlayerStyleType? {
        val extras = item.mediaMetadata.extras
        if (extras != null) {
            val string = extras.getString("mediaLibraryPlayerStyleType")
            if (string != null) {
                // A stored name that matches no constant of MediaLibraryPlayerStyleType gives
                // AUDIO instead of failing, and valueOf compares case-sensitively. Only a missing
                // extras bundle or key gives null.
                val fallback = MediaLibraryPlayerStyleType.AUDIO
                return try {
                    MediaLibraryPlayerStyleType.valueOf(string)
                } catch (e: IllegalArgumentException) {
                    fallback
                }
            }
        }
        return null
    }
}
