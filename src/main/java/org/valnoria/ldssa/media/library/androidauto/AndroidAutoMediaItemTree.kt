package org.valnoria.ldssa.media.library.androidauto

import androidx.media3.common.MediaItem

/**
 * Retrieves and organizes content for Android Auto
 */
class AndroidAutoMediaItemTree {

    /**
     * Being inner, each node holds a reference to its owning tree.
     */
    private inner class MediaItemNode(
        val item: MediaItem
    ) {
        /**
         * Starts empty, and children keep the order they were added.
         */
        val children: ArrayList<MediaItemNode> = ArrayList()
    }
}
