/*
 * Describes one caption track, defines the OFF and AUTO selections, and checks by MIME-type prefix
 * which caption formats count as supported.
 */
package org.valnoria.ldssa.media.exomedia.helper

import org.valnoria.mobile.media.exomedia.ExoMedia

data class CaptionTrack(
    override val name: String,
    override val groupIndex: Int,
    override val index: Int,
) : Track {
    override val type = ExoMedia.RendererType.CLOSED_CAPTION

    companion object {
        val OFF = CaptionTrack(
            name = "",
            groupIndex = -1,
            index = -1,
        )
        val AUTO = CaptionTrack(
            name = "",
            groupIndex = -1,
            index = 0,
        )

        val SUPPORTED_CAPTION_MIMETYPES = listOf("text", "application/ttml")
        /**
         * The match is by prefix, so "text/vtt" passes through "text", while "video/mp4" fails
         * every entry.
         */
        fun isMimeTypeSupported(mimeType: String): Boolean =
            SUPPORTED_CAPTION_MIMETYPES.any { mimeType.startsWith(it) }
    }
}
