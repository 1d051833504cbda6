package org.valnoria.ldssa.media.exomedia.helper

import org.valnoria.mobile.media.exomedia.ExoMedia

/**
 * Information about a track representing some amount of video
 *
 * @property[bitrate] the bitrate of this track
 * @property[height] the vertical resolution of this track
 * @property[name] the name of this track
 */
data class VideoTrack(
    override val name: String,
    override val groupIndex: Int,
    override val index: Int,
    val bitrate: Int,
    val height: Int,
) : Track {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    override val type: ExoMedia.RendererType = ExoMedia.RendererType.VIDEO

    /**
     * AUTO is matched by value equality, so any track with identical fields counts as AUTO.
     */
    companion object {
        /**
         * Represents the `AUTO` quality track
         */
        val AUTO = VideoTrack(
            name = "",
            groupIndex = -1,
            index = 0,
            bitrate = -1,
            height = -1,
        )
    }
}
