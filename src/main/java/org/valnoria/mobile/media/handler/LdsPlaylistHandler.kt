package org.valnoria.mobile.media.handler

import android.app.Service
import android.content.Context

import com.devbrackets.android.playlistcore.api.MediaPlayerApi
import com.devbrackets.android.playlistcore.api.PlaylistItem
import com.devbrackets.android.playlistcore.components.audiofocus.AudioFocusProvider
import com.devbrackets.android.playlistcore.components.image.ImageProvider
import com.devbrackets.android.playlistcore.components.mediacontrols.MediaControlsProvider
import com.devbrackets.android.playlistcore.components.mediasession.MediaSessionProvider
import com.devbrackets.android.playlistcore.components.notification.PlaylistNotificationProvider
import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.MediaStatusListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.devbrackets.android.playlistcore.listener.ServiceCallbacks
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager
import com.google.android.gms.cast.framework.CastSession

import java.util.concurrent.atomic.AtomicBoolean

import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.cast.LdsCastPlaybackCallback
import org.valnoria.mobile.media.cast.LdsCastSessionListener
import org.valnoria.mobile.media.player.CastApi

/**
 * Provides a manner in which to respond to user interaction with the
 * notification, system ui and playback, along with handling buffering
 * and playback state changes
 *
 *
 * This builds on Playlist Core and assumes the implementation of
 * Playlist Core is being used
 */
abstract class LdsPlaylistHandler<I : PlaylistItem, out M : BasePlaylistManager<I>> : DefaultPlaylistHandler<I, M>, ProgressListener, MediaStatusListener<I> {

    /**
     * The CastManager that is used to allow for Cast
     */
    open val castManager: CastManager

    /**
     * Kept as fields so that setup and tearDown register and unregister the very same instances. A
     * fresh instance could never be removed.
     */
    private val castSessionCallback = CastSessionCallback()

    private val castPlaybackCallback = CastPlaybackCallback()


    /**
     * Creates or obtains the necessary instances for this handler to function
     *
     * @param context              The Context the playlist resides in
     * @param serviceClass         The service class that wraps the handler,
     * and is used to run the handler
     * @param playlistManager      The PlaylistManager implementation used to handle the current playlist
     * @param imageProvider        Used to provide images to the displayed notifications
     * @param notificationProvider The notification provider for showing current playback info
     * and allowing the user to control playback
     * @param mediaSessionProvider The provider that handles creating and updating the Media Session for the current playback
     * @param mediaControlsProvider The provider that handles interacting with the Audio Manager and System UI
     * @param audioFocusProvider   Handles running the audio focus change and if it should trigger
     * media playback or pause
     * @param listener             The listener to notify of playlist updates and interactions
     * @param castManager          The CastManager that is used to allow for Cast
     */
    constructor(context: Context,
                serviceClass: Class<out Service>,
                playlistManager: M,
                imageProvider: ImageProvider<in I>,
                notificationProvider: PlaylistNotificationProvider,
                mediaSessionProvider: MediaSessionProvider,
                mediaControlsProvider: MediaControlsProvider,
                audioFocusProvider: AudioFocusProvider<I>,
                listener: Listener<I>?,
                castManager: CastManager) : super(context, serviceClass, playlistManager, imageProvider, notificationProvider, mediaSessionProvider, mediaControlsProvider, audioFocusProvider, listener) {
        this.castManager = castManager
    }

    override fun setup(serviceCallbacks: ServiceCallbacks) {
        super.setup(serviceCallbacks)
        // Cast listeners are attached only after the base setup has run, and they are detached
        // again in tearDown.
        castManager.registerCastSessionListener(castSessionCallback)
        castManager.addCastPlaybackCallback(castPlaybackCallback)
    }

    override fun tearDown() {
        super.tearDown()

        castManager.unregisterCastSessionListener(castSessionCallback)
        castManager.removeCastPlaybackCallback(castPlaybackCallback)

        // The cast server is stopped only when the active player is a CastApi. Other players are
        // left as they are.
        if (currentMediaPlayer is CastApi) {
            (currentMediaPlayer as CastApi<I>).stopCastServer()
        }
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        // Progress reaches the cast video controls only while connected. The base handling runs
        // either way, and its result is returned.
        if (castManager.isConnected) {
            castManager.notifyVideoControlsProgress(mediaProgress.position, mediaProgress.duration)
        }

        return super.onProgressUpdated(mediaProgress)
    }

    override fun onBufferingUpdate(mediaPlayer: MediaPlayerApi<I>, percent: Int) {
        // Buffering updates reach the base handler only while the cast manager reports
        // disconnected. Otherwise they are dropped.
        if (castManager.isDisconnected) {
            super.onBufferingUpdate(mediaPlayer, percent)
        }
    }

    protected inner class CastSessionCallback : LdsCastSessionListener() {
        /**
         * Holds the last seen device state so that each connect or disconnect transition refreshes
         * the media player exactly once.
         */
        private val connected = AtomicBoolean(false)

        override fun onSessionStarting(castSession: CastSession) {
            super.onSessionStarting(castSession)
            // Playback is marked as preparing while the session is still starting.
            setPlaybackState(PlaybackState.PREPARING)
        }

        override fun onSessionEnding(castSession: CastSession) {
            // The end of a session is handled as a device disconnect. The flag then makes a later
            // disconnect callback a no-op.
            onCastDeviceDisconnected()
        }

        override fun onCastDeviceConnected(resumed: Boolean) {
            // Only the change from false to true refreshes the player. Repeated connect callbacks,
            // resumed or not, are ignored.
            if (connected.compareAndSet(false, true)) {
                refreshCurrentMediaPlayer()
            }
        }

        override fun onCastDeviceDisconnected() {
            if (connected.compareAndSet(true, false)) {
                refreshCurrentMediaPlayer()
            }
        }
    }

    /**
     * Only the started callback is needed here, so it is the one overridden.
     */
    protected inner class CastPlaybackCallback : LdsCastPlaybackCallback() {
        override fun onCastPlaybackStarted() {
            // When playback starts on the TV, play() is called on this handler.
            play()
        }
    }

}
