/*
 * Stand-in for the PlaylistCore library (vendored by the program under
 * org.valnoria.mobile.media), which no package registry serves: the audio focus handling of a
 * playlist player, with the members the program calls.
 */
package org.valnoria.mobile.media.playlistcore.components.audiofocus

import android.content.Context
import android.media.AudioManager
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

open class DefaultAudioFocusProvider<I : PlaylistItem>(context: Context) {
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Whether a transient loss of focus that allows ducking only lowers the volume, instead of
     * pausing.
     */
    open val allowAudioDucking: Boolean = true

    var hasFocus: Boolean = false
        private set

    private val listener = AudioManager.OnAudioFocusChangeListener { change ->
        hasFocus = change == AudioManager.AUDIOFOCUS_GAIN ||
            (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && allowAudioDucking)
    }

    @Suppress("DEPRECATION")
    open fun requestFocus(): Boolean {
        if (!hasFocus) {
            hasFocus = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return hasFocus
    }

    @Suppress("DEPRECATION")
    open fun abandonFocus(): Boolean {
        if (hasFocus) {
            hasFocus = audioManager.abandonAudioFocus(listener) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return !hasFocus
    }
}
