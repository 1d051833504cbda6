/*
 * Describes a downloadable video subitem that has several quality sources. The init block injects
 * the utilities before any initializer uses them. The playback URL comes from a source index that
 * is chosen on the first read and then cached. The download state and MIME type are checked
 * against the local video file on each read.
 */
package org.valnoria.ldssa.media.exomedia.data.video

import javax.inject.Inject

import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.media.exomedia.data.VideoItem
import org.valnoria.ldssa.media.exomedia.data.VideoSource
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.util.MimeTypeUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.mobile.image.ImageRenditions

open class SubitemVideoItem(
    val videoId: String,
    override val title: String?,
    override var imageRenditions: ImageRenditions?,
    override val itemId: String,
    override val subitemId: String,
    override val album: String,
    val sources: List<VideoSource>?,
) : VideoItem() {

    @Inject
    lateinit var contentRepository: ContentRepository

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var glFileUtil: GLFileUtil

    @Inject
    lateinit var mimeTypeUtil: MimeTypeUtil

    @Inject
    lateinit var videoUtil: VideoUtil

    /**
     * Must run before the downloadedMediaUri initializer below, which reads the lateinit
     * glFileUtil and would throw if it were still unset.
     */
    init {
        Injector.get().inject(this)
    }

    override var downloadedMediaUri: String? = glFileUtil.getVideoFile(videoId).absolutePath

    /**
     * -1 means no source has been chosen yet; the first read of mediaUrl fills it in.
     */
    var selectedQualityIndex: Int = -1

    // Without HLS support, picks the first non-HLS source below HD resolution
    private fun determineSelectedQualityIndex(): Int {
        // Stays 0, the first source, when the device supports HLS, when sources is null, or when
        // no source qualifies.
        var qualityIndex = 0
        if (!videoUtil.deviceSupportsHLS() && sources != null) {
            for (i in sources.indices) {
                val source: VideoSource = sources[i]
                // A missing or non-numeric width counts as 0 and so passes the HD check; for
                // non-HLS widths 1280 then 640, index 1 is chosen.
                val width = source.width?.toIntOrNull() ?: 0
                if (width < MEDIA_HD && !videoUtil.isSourceHLS(source)) {
                    qualityIndex = i
                    break
                }
            }
        }
        return qualityIndex
    }

    override val artist: String? = null
    override val downloaded: Boolean
        get() = glFileUtil.getVideoFile(videoId).exists()

    override val id: Long
        get() = subitemId.hashCode().toLong()

    override val mediaDownloadUrl: String?
        get() = videoUtil.getVideoDownloadInfo(sources)?.downloadUrl

    override val mediaType: Int = 2

    override val mediaUrl: String?
        get() {
            if (selectedQualityIndex == -1) {
                selectedQualityIndex = determineSelectedQualityIndex()
            }
            // Null or empty sources give null, even though index 0 has already been cached.
            return if (!sources.isNullOrEmpty()) sources[selectedQualityIndex].url else null
        }

    override val mimeType: String
        get() = if (downloaded) {
            "video/mp4"
        } else {
            mimeTypeUtil.getMimeType(mediaUrl ?: "")
        }

    override val playlistId: Long
        get() = itemId.hashCode().toLong()

    companion object {
        const val MEDIA_HD = 720
    }
}
