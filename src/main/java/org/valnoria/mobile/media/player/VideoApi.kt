/*
 * Plays video items on an ExoMedia VideoView, forwarding control calls to the view and registering
 * itself for its error, prepared, completion, seek and buffer events at construction. A new source
 * from playItem or setDataSource clears the prepared flag and buffer percent, so position and
 * duration read 0 until the view reports it is prepared. As a playlist listener it also copies the
 * current item's title, album, artist and next/previous availability onto the view's controls.
 */
package org.valnoria.mobile.media.player

import android.net.Uri
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import org.valnoria.mobile.media.data.LdsMediaItem

open class VideoApi<I : LdsMediaItem> constructor(val videoView: VideoView) : BaseMediaApi<I>(), PlaylistListener<LdsMediaItem> {

    init {
        videoView.setOnErrorListener(this)
        videoView.setOnPreparedListener(this)
        videoView.setOnCompletionListener(this)
        videoView.setOnSeekCompletionListener(this)
        videoView.setOnBufferUpdateListener(this)
    }

    override val isPlaying: Boolean
        get() = videoView.isPlaying

    /**
     * Returns 0 until the prepared flag is set again after each new source.
     */
    override val currentPosition: Long
        get() = if (prepared) videoView.currentPosition else 0

    override val duration: Long
        get() = if (prepared) videoView.getDuration() else 0

    override val bufferedPercent: Int
        get() = bufferPercent

    override fun play() {
        videoView.start()
    }

    override fun pause() {
        videoView.pause()
    }

    override fun stop() {
        videoView.stopPlayback()
    }

    /**
     * Clearing the URI after stopping leaves the view with no source to restart.
     */
    override fun reset() {
        videoView.stopPlayback()
        videoView.setVideoURI(null)
    }

    override fun release() {
        videoView.suspend()
    }

    override fun setVolume(left: Float, right: Float) {
        // The view takes a single volume, so both channels are averaged.
        videoView.setVolume((left + right) / 2)
    }

    override val handlesOwnAudioFocus: Boolean
        get() = true

    /**
     * The view seeks by Int milliseconds, so the Long value is narrowed.
     */
    override fun seekTo(milliseconds: Long) {
        videoView.seekTo(milliseconds.toInt())
    }

    fun setDataSource(uri: Uri) {
        prepared = false
        bufferPercent = 0
        videoView.setVideoURI(uri)
    }

    /**
     * Only mediaType 2, the value CastApi maps to movie metadata, is played here.
     */
    override fun handlesItem(item: I): Boolean {
        return item.mediaType == 2
    }

    override fun playItem(item: I) {
        prepared = false
        bufferPercent = 0
        // Downloaded items play from their local URI instead of the remote URL.
        videoView.setVideoURI(Uri.parse(if (item.downloaded) item.downloadedMediaUri else item.mediaUrl))
    }

    /**
     * Controls are updated only when both the controls and the current item are non-null.
     */
    override fun onPlaylistItemChanged(currentItem: LdsMediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        val controls = videoView.videoControls
        controls?.let {
            currentItem?.let {
                controls.setTitle(it.title)
                controls.setSubTitle(it.album)
                controls.setDescription(it.artist)
                controls.setPreviousButtonEnabled(hasPrevious)
                controls.setNextButtonEnabled(hasNext)
            }
        }
        return false
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        return false
    }

    override fun onSeekComplete() {
    }
}
