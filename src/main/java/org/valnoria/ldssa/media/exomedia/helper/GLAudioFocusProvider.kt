/*
 * Uses PlaylistCore's default audio focus handling for any playlist item type, changing only the
 * audio-ducking flag to false.
 */
package org.valnoria.ldssa.media.exomedia.helper

import android.content.Context
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.components.audiofocus.DefaultAudioFocusProvider

/**
 * Wrapper around PlaylistCore's DefaultAudioFocusProvider that disables audio ducking
 */
class GLAudioFocusProvider<I : PlaylistItem>(context: Context) : DefaultAudioFocusProvider<I>(context) {
    override val allowAudioDucking = false
}
