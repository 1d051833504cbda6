/*
 * Pairs the available caption tracks with the selected one, defaulting to OFF; NONE is the empty
 * set.
 */
package org.valnoria.ldssa.media.exomedia.helper

data class CaptionTracks(
    override val tracks: List<CaptionTrack>,
    override val selected: CaptionTrack = CaptionTrack.OFF,
) : Tracks<CaptionTrack> {

    companion object {
        val NONE = CaptionTracks(
            tracks = emptyList()
        )
    }
}
