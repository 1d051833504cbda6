/*
 * Describes a spoken-text playlist entry built only from ids, title, subtitle and images. It has
 * no media or download URL, is never downloaded, and always reports "audio/mpeg", with the
 * subtitle shown as the artist.
 */
package org.valnoria.ldssa.media.exomedia.data

import org.valnoria.mobile.image.ImageRenditions

class TextToSpeechItem(
    override var itemId: String,
    override var subitemId: String,
    override var title: String,
    var subtitle: String,
    override val imageRenditions: ImageRenditions?,
) : MediaItem() {

    override val artist: String?
        get() = subtitle

    /**
     * Both id and playlistId hash itemId, so every entry sharing an itemId gets the same id.
     */
    override val id: Long
        get() = itemId.hashCode().toLong()

    override val playlistId: Long
        get() = itemId.hashCode().toLong()

    override val album: String?
        get() = null

    override val artworkUrl: String?
        get() = null

    override val downloaded: Boolean
        get() = false

    override val downloadedMediaUri: String?
        get() = null

    override val mediaDownloadUrl: String?
        get() = null

    override val mediaType: Int
        get() = 1

    override val mediaUrl: String?
        get() = null

    override val mimeType: String
        get() = "audio/mpeg"

    override val thumbnailUrl: String?
        get() = null
}
