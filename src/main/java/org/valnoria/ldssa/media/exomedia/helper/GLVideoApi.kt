/*
 * Adapts a VideoView to PlaylistCore's VideoApi and exposes completion, error and caption events
 * as lambda properties that callers can replace at any time. Each event runs whichever lambda is
 * current, because the caption hook reads the property when a cue list arrives.
 */
package org.valnoria.ldssa.media.exomedia.helper

import com.google.android.exoplayer2.text.Cue
import org.valnoria.ldssa.media.exomedia.data.MediaItem
import org.valnoria.mobile.media.exomedia.core.exoplayer.ExoMediaPlayer
import org.valnoria.mobile.media.exomedia.ui.widget.VideoView
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.api.player.VideoApi

/**
 * VideoApi that forwards captions, completion and errors to listeners and updates the
 * previous / next buttons when the current playlist item changes
 */
class GLVideoApi(videoView: VideoView) : VideoApi<MediaItem>(videoView) {
    /**
     * This is null when the view has no ExoMedia player, and then no caption listener is ever
     * registered.
     */
    private val exoMediaPlayer: ExoMediaPlayer? = videoView.exoMediaPlayer

    var onCompletionListener: () -> Unit = {}
    var onErrorListener: () -> Unit = {}
    var captionListener: (List<Cue>) -> Unit = {}

    init {
        exoMediaPlayer?.setCaptionListener {
            captionListener.invoke(it)
        }
    }

    override fun onCompletion() {
        // The player stops before the listener runs, so the listener sees a stopped player; the
        // superclass completion handling is not called.
        stop()
        onCompletionListener.invoke()
    }

    override fun onError(e: Exception): Boolean {
        onErrorListener.invoke()
        return super.onError(e)
    }

    override fun onPlaylistItemChanged(currentItem: PlaylistItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        videoView.videoControls?.let {
            if (currentItem != null) {
                it.setPreviousButtonEnabled(hasPrevious)
                it.setNextButtonEnabled(hasNext)
            }
        }

        return false
    }
}
