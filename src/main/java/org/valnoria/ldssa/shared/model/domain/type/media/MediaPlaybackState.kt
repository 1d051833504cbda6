/*
 * Media playback states; STOPPED is declared first, ERROR last.
 */
package org.valnoria.ldssa.shared.model.domain.type.media

enum class MediaPlaybackState {
    STOPPED,
    PREPARING,
    BUFFERING,
    PLAYING,
    PAUSED,
    ERROR,
}
