/*
 * Resolves item and subitem ids for one bound media item via the media utility.
 */
package org.valnoria.ldssa.ux.main

import androidx.media3.common.MediaItem

internal class ItemSubitemDataLookup(private val model: MainViewModel, private val mediaItem: MediaItem) {
    suspend operator fun invoke() = model.mediaUtil.resolveItemAndSubitemIdsFromMediaItem(mediaItem)
}
