package org.valnoria.ldssa.util

/**
 * The mp4 rendition of a video that VideoUtil.getVideoDownloadInfo picks for download: its url and
 * its size in bytes (0 when the source gives none).
 */
data class VideoDownloadInfo(
    val url: String,
    val size: Long,
) {
    /** The url, under the name the download prompts read it by. */
    val downloadUrl: String
        get() = url
}
