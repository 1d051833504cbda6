package org.valnoria.ldssa.media.library

import android.os.Bundle
import androidx.media3.session.SessionCommand

/**
 * The custom session commands the app's media controller sends to the media service.
 */
object CustomMediaCommands {
    const val ACTION_CHANGE_SESSION_PLAYER = "org.valnoria.ldssa.media.ACTION_CHANGE_SERVICE_PLAYER_TYPE"
    const val EXTRA_SESSION_PLAYER_TYPE = "org.valnoria.ldssa.media.ACTION_CHANGE_SERVICE_PLAYER_TYPE_EXTRA"
    const val ACTION_SET_PAUSE_AT_END = "org.valnoria.ldssa.media.ACTION_SET_PAUSE_AT_END"

    /** Switches the session to the player named (MediaPlayerType) in [EXTRA_SESSION_PLAYER_TYPE]. */
    val CHANGE_SESSION_PLAYER = SessionCommand(ACTION_CHANGE_SESSION_PLAYER, Bundle.EMPTY)

    /** Pauses playback at the end of the current media item. */
    val SET_PAUSE_AT_END = SessionCommand(ACTION_SET_PAUSE_AT_END, Bundle.EMPTY)
}
