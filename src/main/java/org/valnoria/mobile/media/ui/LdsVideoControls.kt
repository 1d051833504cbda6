/*
 * Extends the mobile video controls to behave differently while a cast device is connected. A cast
 * session listener, registered only while the view is attached, shows the video view's preview
 * image on connect and hides it on disconnect. During casting, progress updates stop the local
 * poll, and seek start and end go to the playlist manager instead of the default handling.
 * Picture-in-picture mode hides the controls and blocks show() until it is turned off.
 */
package org.valnoria.mobile.media.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.cast.LdsCastSessionListener
import org.valnoria.mobile.media.manager.LdsPlaylistManager

/**
 * Custom video controls handling the video and cast playback functions
 *
 */
open class LdsVideoControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoControlsMobile(context, attrs, defStyleAttr) {

    var castManager: CastManager? = null

    var playlistManager: LdsPlaylistManager<*>? = null
        private set

    var pictureInPictureMode: Boolean = false
        set(value) {
            field = value
            // Setting true hides the controls at once; setting false calls show(), which the
            // override below lets through only because the field is already false.
            if (value) {
                hide()
            } else {
                show()
            }
        }

    protected open var castSessionCallbacks: CastSessionCallbacks = CastSessionCallbacks()


    /**
     * Sets the [LdsPlaylistManager] used to route seek events while casting
     *
     * @param playlistManager The playlist manager
     */
    open fun <M : LdsPlaylistManager<*>> setLdsPlaylistManager(playlistManager: M) {
        this.playlistManager = playlistManager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        castManager?.registerCastSessionListener(castSessionCallbacks)
        // The listener hears only later changes, so a session already connected at attach time is
        // reported here with resumed = false to show the preview image.
        if (castManager?.isConnected == true) {
            castSessionCallbacks.onCastDeviceConnected(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        castManager?.unregisterCastSessionListener(castSessionCallbacks)
    }

    override fun setup(context: Context) {
        super.setup(context)
        // Replaces the default listener so seek events pass through the cast-aware handling below.
        internalListener = VideoControlsInternalListener()
    }

    override fun updateProgress(position: Long, duration: Long, bufferPercent: Int) {
        if (castManager?.isConnected == true) {
            // While casting, the local progress poll is stopped and the preview image is kept
            // visible over the video.
            progressPollRepeater.stop()
            setDuration(duration)
            videoView?.previewImageView?.visibility = View.VISIBLE
        }

        super.updateProgress(position, duration, bufferPercent)
    }

    /**
     * Handles the generic [InternalListener] events that may require routing back
     * to the [LdsPlaylistManager] to change cast playback states
     */
    private inner class VideoControlsInternalListener : InternalListener() {
        override fun onSeekStarted(): Boolean {
            if (castManager?.isConnected == true) {
                playlistManager?.invokeSeekStarted()
            } else {
                super.onSeekStarted()
            }

            // Returns true in both branches, marking the event handled; when casting with no
            // playlist manager set, the seek start goes nowhere.
            return true
        }

        override fun onSeekEnded(seekTime: Long): Boolean {
            if (castManager?.isConnected == true) {
                playlistManager?.invokeSeekEnded(seekTime)
            } else {
                super.onSeekEnded(seekTime)
            }

            return true
        }


    }

    override fun show() {
        if (!pictureInPictureMode) {
            super.show()
        }
    }

    /**
     * The [LdsCastSessionListener] callbacks for showing or hiding the
     * preview image when a cast device connects or disconnects
     */
    protected inner class CastSessionCallbacks : LdsCastSessionListener() {

        override fun onCastDeviceConnected(resumed: Boolean) {
            videoView?.previewImageView?.visibility = View.VISIBLE
        }

        override fun onCastDeviceDisconnected() {
            videoView?.previewImageView?.visibility = View.GONE
        }
    }
}
