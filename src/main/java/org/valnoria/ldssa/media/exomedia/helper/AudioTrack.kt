/*
 * Describes one audio track by name, group and index; the shared AUTO value is the default
 * selection in AudioTracks.
 */
package org.valnoria.ldssa.media.exomedia.helper

import org.valnoria.mobile.media.exomedia.ExoMedia

data class AudioTrack(
    override val name: String,
    override val groupIndex: Int,
    override val index: Int,
) : Track {
    override val type = ExoMedia.RendererType.AUDIO

    companion object {
        val AUTO = AudioTrack(
            name = "",
            groupIndex = -1,
            index = 0,
        )
    }
}
