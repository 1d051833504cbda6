package org.valnoria.mobile.media.manager

import android.app.Application
import android.app.Service

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener
import com.devbrackets.android.exomedia.ui.widget.VideoControls
import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager

import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.data.LdsMediaItem
import org.valnoria.mobile.media.player.VideoApi
import org.valnoria.mobile.media.ui.LdsVideoControls

/**
 * Provides a simple means of managing a queue of media items. This allows
 * various media management tasks to be handles such as skipping to the previous item,
 * next and having updates sent to various elements like the MediaSession and MediaControls.
 *
 *
 * This make use of the PlaylistCore framework
 */
abstract class LdsPlaylistManager<I : LdsMediaItem>(
    application: Application,
    castManager: CastManager,
    mediaServiceClass: Class<out Service>
)
    : ListPlaylistManager<I>(application, mediaServiceClass) {

    /**
     * Video controls added through addVideoApi are registered with this manager and must be
     * removed again in removeVideoApi.
     */
    private val castManager: CastManager

    abstract val castEnabled: Boolean


    init {
        this.castManager = castManager
    }


    fun isPlaying(): Boolean {
        return isAnyMediaPlayerPlaying
    }

    fun isStopped() : Boolean
    {
        return currentPlaybackState == PlaybackState.STOPPED
    }

    /**
     * Registers the [VideoApi] for the current item so that it may be notified of updates,
     * such as playback state changes and new items
     *
     * @param videoApi The VideoApi instance to add as a [MediaPlayerApi] and [PlaylistListener]
     */
    fun addVideoApi(videoApi: VideoApi<I>) {
        // The order is: join the players, set up the controls, listen for playlist updates, then
        // hand LdsVideoControls to the cast manager.
        mediaPlayers.add(videoApi)

        //Shows the previous and next buttons and routes the control clicks to this manager
        updateVideoControls(videoApi)

        registerPlaylistListener(videoApi)

        val controls = videoApi.videoView.videoControlsCore
        // Only LdsVideoControls are handed to the cast manager. Other control types are not
        // registered with it.
        if (controls is LdsVideoControls) {
            castManager.addVideoControls(controls)
        }
    }

    /**
     * Removes the [VideoApi] instance so that it is no longer notified of updates
     *
     * @param videoApi The videoApi used in [.addVideoApi]
     */
    fun removeVideoApi(videoApi: VideoApi<I>) {
        val core = videoApi.videoView.videoControlsCore
        if (core is VideoControls) {
            // Clearing the listener stops clicks from routing back to this manager once the view
            // is removed.
            core.setButtonListener(null)
        }
        if (core is LdsVideoControls) {
            castManager.removeVideoControls(core)
        }

        unRegisterPlaylistListener(videoApi)
        // Removal mirrors addVideoApi in reverse order and ends with the player list.
        mediaPlayers.remove(videoApi)
    }

    /**
     * Retrieves if there is any [VideoApi] instances currently registered
     *
     * @return True if there is a [VideoApi] instance registered
     */
    val isVideoApiAvailable: Boolean
        get() {
            // Returns true as soon as one registered player is a VideoApi. An empty list gives
            // false.
            for (o in mediaPlayers) {
                if (o is VideoApi<*>) {
                    return true
                }
            }
            return false
        }

    private fun updateVideoControls(videoApi: VideoApi<I>) {
        val core = videoApi.videoView.videoControlsCore
        // Other control types keep their own button setup and get no listener from this manager.
        if (core is VideoControls) {
            //Makes sure the previous and next buttons are visible
            core.setPreviousButtonRemoved(false)
            core.setNextButtonRemoved(false)


            core.setButtonListener(ControlsListener())
        }
    }

    private val isAnyMediaPlayerPlaying: Boolean
        get() {
            // Every entry is cast to MediaPlayerApi. The result is false when the list is empty or
            // nothing is playing.
            val api = mediaPlayers.firstOrNull { (it as MediaPlayerApi<*>).isPlaying }
            return api?.isPlaying ?: false
        }

    private inner class ControlsListener : VideoControlsButtonListener {
        override fun onRewindClicked(): Boolean {
            return false
        }

        override fun onPlayPauseClicked(): Boolean {
            // Play and pause are routed through the manager and reported as handled by returning
            // true, so the controls skip their own toggle.
            invokePausePlay()
            return true
        }

        override fun onFastForwardClicked(): Boolean {
            return false
        }

        override fun onPreviousClicked(): Boolean {
            invokePrevious()
            return false
        }

        override fun onNextClicked(): Boolean {
            invokeNext()
            return false
        }
    }
}
