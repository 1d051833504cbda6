package org.valnoria.media.data

/**
 * The playback state the media player UI shows.
 */
enum class MediaLibraryMediaPlaybackState {
    STOPPED,
    PREPARING,
    PLAYING,
    PAUSED,
}
