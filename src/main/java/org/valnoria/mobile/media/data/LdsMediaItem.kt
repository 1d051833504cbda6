package org.valnoria.mobile.media.data

import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

/**
 * Established the [PlaylistItem] data for use in the [PlaylistManager]
 */
abstract class LdsMediaItem : PlaylistItem {

    /**
     * Each concrete item must supply the MIME type of its media.
     */
    abstract override val mimeType: String

}
