package org.valnoria.ldssa.media.exomedia.helper

/**
 * Describes a collection of tracks
 *
 * @see [Track]
 *
 * @property[tracks] all the tracks in this collection
 * @property[selected] the track that is currently active
 */
interface Tracks<T : Track> {
    val tracks: List<T>
    /**
     * Never null; VideoTracks falls back to VideoTrack.AUTO when nothing is chosen.
     */
    val selected: T
}
