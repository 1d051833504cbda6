/*
 * Base for playlist entries that adds item and subitem ids, a download URL, image renditions and a
 * playlist id to PlaylistItem, with thumbnail and artwork URLs defaulting to null.
 */
package org.valnoria.ldssa.media.exomedia.data

import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

abstract class MediaItem : PlaylistItem {

    abstract val itemId: String
    abstract val subitemId: String

    abstract val mediaDownloadUrl: String?

    abstract val imageRenditions: ImageRenditions?

    override val thumbnailUrl: String?
        get() = null

    override val artworkUrl: String?
        get() = null

    abstract val playlistId: Long

}
