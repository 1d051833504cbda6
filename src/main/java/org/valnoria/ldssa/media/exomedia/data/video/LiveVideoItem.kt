/*
 * Describes a live stream as a video item: only title, image renditions and media URL come from
 * the caller, and every other inherited property is a fixed empty, zero, false or null value.
 */
package org.valnoria.ldssa.media.exomedia.data.video

import javax.inject.Inject

import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.media.exomedia.data.VideoItem
import org.valnoria.ldssa.util.MimeTypeUtil
import org.valnoria.mobile.image.ImageRenditions

class LiveVideoItem(
    override val title: String?,
    override var imageRenditions: ImageRenditions?,
    override val mediaUrl: String,
) : VideoItem() {

    @Inject
    lateinit var mimeTypeUtil: MimeTypeUtil

    override var downloadedMediaUri: String? = null
    override val album: String = ""
    override val artist: String? = null
    override val downloaded = false
    override val id = 0L
    override val itemId: String = ""
    override val mediaDownloadUrl: String? = null
    override val mediaType: Int = 2
    override val mimeType: String
        get() = mimeTypeUtil.getMimeType(mediaUrl)
    override val playlistId = 0L
    override val subitemId: String = ""

    init {
        Injector.get().inject(this)
    }
}
