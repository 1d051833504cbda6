package org.valnoria.ldssa.media.exomedia.helper

import android.content.Context
import javax.inject.Inject
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.media.exomedia.data.MediaItem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.mobile.media.playlistcore.api.player.AudioApi

/**
 * AudioApi that applies the playback speed pref and honors the continuous play pref
 * when playback completes.
 */
class GLAudioApi(
    context: Context,
) : AudioApi<MediaItem>(context) {

    @Inject
    lateinit var prefs: Prefs

    init {
        // Must run in init so prefs is set before any play call.
        Injector.get().inject(this)
    }

    override fun play() {
        // Reapplied on every play so a changed speed pref takes effect on resume.
        audioPlayer.setPlaybackSpeed(prefs.audioPlaybackSpeed.toFloat())
        super.play()
    }

    override fun playItem(item: MediaItem) {
        super.playItem(item)
        // apply the preferred speed once the item has been started
        audioPlayer.setPlaybackSpeed(prefs.audioPlaybackSpeed.toFloat())
    }

    override fun onCompletion() {
        if (prefs.audioContinuousPlay) {
            // Only with continuous play does the base completion handling run.
            super.onCompletion()
        } else {
            // Without continuous play, stop at the end and rewind to the start
            pause()
            seekTo(0L)
        }
    }
}
