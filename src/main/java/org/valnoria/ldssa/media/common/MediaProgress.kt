package org.valnoria.ldssa.media.common

/**
 * A playback position and the item's duration, both in milliseconds.
 */
class MediaProgress {
    var position: Long = 0L
    var duration: Long = 0L
}
