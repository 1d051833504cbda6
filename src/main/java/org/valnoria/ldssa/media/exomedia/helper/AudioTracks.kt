/*
 * Pairs the available audio tracks with the selected one, defaulting to AUTO; NONE is the empty
 * set.
 */
package org.valnoria.ldssa.media.exomedia.helper

data class AudioTracks(
    override val tracks: List<AudioTrack>,
    override val selected: AudioTrack = AudioTrack.AUTO,
) : Tracks<AudioTrack> {

    companion object {
        val NONE = AudioTracks(
            tracks = emptyList()
        )
    }
}
