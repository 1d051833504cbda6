package org.valnoria.ldssa.media

/**
 * Receives the clicks of the mini playback controls (widget_mini_media_playback_controls): the
 * layout binds its previous, replay, play/pause, forward and next buttons to these calls.
 */
interface MiniPlaybackControlsManager {
    fun invokePrevious()

    fun invokeReplay()

    fun invokePlayPause()

    fun invokeForward()

    fun invokeNext()
}
