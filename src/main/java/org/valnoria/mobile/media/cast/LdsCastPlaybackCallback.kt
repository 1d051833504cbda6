package org.valnoria.mobile.media.cast

/**
 * Callbacks for the preparing, starting and finishing of the playback of what's on the TV.
 */
abstract class LdsCastPlaybackCallback {

    /**
     * Called when the Media has finished preparing on the TV
     */
    open fun onCastPlaybackPrepared() {

    }

    /**
     * Called when the Media has started on the TV
     */
    open fun onCastPlaybackStarted() {

    }

    /**
     * Called when the Media has finished or reached the end
     */
    open fun onCastPlaybackFinished() {

    }
}
