/*
 * Holds the video tracks and the selected one, which defaults to AUTO. NONE has no tracks.
 */
package org.valnoria.ldssa.media.exomedia.helper

data class VideoTracks(
    override val tracks: List<VideoTrack>,
    override val selected: VideoTrack = VideoTrack.AUTO,
) : Tracks<VideoTrack> {
    companion object {
        val NONE = VideoTracks(emptyList())
    }
}
