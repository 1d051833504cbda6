/*
 * Builds Cast load requests from playlist items and forwards player commands to the remote media
 * client of the current cast session. playItem turns an item into a MediaInfo through getMediaInfo
 * and getMediaUrl, which may start a LocalCastServer so that downloaded or on-device files can be
 * served to the receiver. loadMedia registers RemoteCallback before loading, and that callback
 * then relays remote player states to the CastManager and reports completion. The CastContext is
 * obtained once at construction, so every call is a no-op or an error when cast was disabled at
 * that point.
 */
package org.valnoria.mobile.media.playlistcore.api.player

import android.content.Context
import android.net.Uri

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.images.WebImage

import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.cast.LocalCastServer
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.util.SafeWifiLock

/**
 * Media API that plays items on a Cast device through the current cast session. Local or
 * downloaded media can be served to the Cast device through a [LocalCastServer].
 */
open class CastApi<I : PlaylistItem>(
    private val context: Context,
    val castManager: CastManager
) : BaseMediaApi<I>() {
    /**
     * Stays null when cast was disabled at construction, and most methods then do nothing.
     */
    private var castContext: CastContext? = null
    /**
     * Holds the last MediaInfo passed to a load request.
     */
    private var mediaInfo: MediaInfo? = null
    /**
     * Created lazily by getMediaUrl on the first local or downloaded item and reused afterwards.
     */
    private var localCastServer: LocalCastServer? = null
    private var remoteCallback: RemoteCallback
    private val wifiLock = SafeWifiLock(context)
    /**
     * Updated by RemoteCallback on every status update.
     */
    private var remoteMediaStatus: MediaStatus? = null

    init {
        remoteCallback = RemoteCallback()
        if (castManager.castEnabled) {
            castContext = CastContext.getSharedInstance(context)
        }
    }

    /**
     * Returns true, so audio focus is left to this class rather than to the caller.
     */
    override fun getHandlesOwnAudioFocus(): Boolean {
        return true
    }

    override fun isPlaying(): Boolean {
        return castContext?.let {
            getRemoteMediaClient()?.isPlaying ?: false
        } ?: false
    }

    /**
     * Returns null when there is no CastContext or no current cast session.
     */
    private fun getRemoteMediaClient(): RemoteMediaClient? {
        castContext?.let {
            val sessionManager = it.sessionManager
            val castSession = sessionManager.currentCastSession
            if (castSession != null) {
                return castSession.remoteMediaClient
            }
        }
        return null
    }

    override fun play() {
        castContext?.let {
            if (castManager.isConnected) {
                getRemoteMediaClient()?.play()
            }
        }
    }

    override fun pause() {
        castContext?.let {
            if (castManager.isConnected) {
                getRemoteMediaClient()?.pause()
            }
        }
    }

    override fun stop() {
        castContext?.let {
            if (castManager.isConnected) {
                getRemoteMediaClient()?.stop()
            }
        }

        // Runs even when the device is not connected, so a local server never outlives a stop.
        localCastServer?.stop()
    }

    override fun reset() {
        localCastServer?.stop()
    }

    /**
     * Unregistering here pairs with the registration in loadMedia; the local server is stopped as
     * well.
     */
    override fun release() {
        castContext?.let {
            getRemoteMediaClient()?.unregisterCallback(remoteCallback)
        }

        localCastServer?.stop()
    }

    override fun setVolume(left: Float, right: Float) {
        castContext?.let {
            // The two channels are averaged into a single stream volume, e.g. left 0.2 and right
            // 0.6 give 0.4.
            getRemoteMediaClient()?.setStreamVolume(((left + right) / 2).toDouble())
        }
    }

    /**
     * The item itself is not inspected; any item is accepted while a session is connected or
     * connecting.
     */
    override fun handlesItem(item: I): Boolean {
        return castContext != null && (castManager.isConnected || castManager.isConnecting)
    }

    override fun playItem(item: I) {
        loadMedia(getMediaInfo(item), false, 0)
    }

    private fun loadMedia(mediaInfo: MediaInfo, autoplay: Boolean, position: Long) {
        if (castContext != null) {
            getRemoteMediaClient()?.let {
                // Clearing the started flag first keeps a finished status left over from the
                // previous item from counting as completion of this one.
                remoteCallback.resetStates()
                it.registerCallback(remoteCallback)

                val callback = ResultCallback<RemoteMediaClient.MediaChannelResult> { t ->
                    val status = t.status
                    // onPrepared is called only when the load succeeds. A failed load calls
                    // onError instead.
                    if (status.isSuccess) {
                        castManager.notifyCastPlaybackPrepared()
                        statusListener?.onPrepared(this)
                    } else {
                        statusListener?.onError(this)
                    }
                }

                val request = it.load(
                    mediaInfo,
                    MediaLoadOptions.Builder()
                        .setAutoplay(autoplay)
                        .setPlayPosition(position)
                        .build()
                )

                request.setResultCallback(callback)

                // Stored only once a load request has been issued.
                this.mediaInfo = mediaInfo
            }
        } else {
            // Without a CastContext, loading fails at once through onError.
            statusListener?.onError(this)
        }
    }

    /**
     * Buffering progress is not reported for remote playback.
     */
    override fun getBufferedPercent(): Int {
        return 0
    }

    override fun seekTo(milliseconds: Long) {
        val client = getRemoteMediaClient()

        client?.seek(milliseconds, 0)
            ?.setResultCallback {
                statusListener?.onSeekComplete(this)
            }
    }

    override fun getCurrentPosition(): Long {
        // Falls back to 0 when there is no session, and so does getDuration.
        return getRemoteMediaClient()?.approximateStreamPosition ?: 0
    }

    override fun getDuration(): Long {
        return getRemoteMediaClient()?.streamDuration ?: 0
    }

    open fun getMediaInfo(item: PlaylistItem): MediaInfo {
        val mediaMetadata = MediaMetadata(getMediaMetadataType(item))
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, item.title)
        if (item.artworkUrl != null) {
            mediaMetadata.addImage(WebImage(Uri.parse(item.artworkUrl)))
        }

        // A null URL becomes an empty string, which still receives the cast query parameter.
        val mediaUrl = getMediaUrl(item) ?: ""
        return MediaInfo.Builder(formatCastUrl(mediaUrl))
            .setContentType(item.mimeType)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(mediaMetadata)
            .build()
    }

    /**
     * Appends the Chromecast device query parameter to [url], keeping any existing query.
     */
    protected fun formatCastUrl(url: String): String = if (url.contains(QUERY_PARAM_START)) {
        url + QUERY_PARAM_ADD + CAST_QUERY_PARAM
    } else {
        url + QUERY_PARAM_START + CAST_QUERY_PARAM
    }

    protected open fun getMediaUrl(item: PlaylistItem): String? {
        // When casting from the device is disabled, the item's remote URL is used as it is, even
        // for downloaded items.
        return if (!castManager.castFromDeviceEnabled) {
            item.mediaUrl
        } else {
            val mediaUri: String?
            if (item.downloaded) {
                mediaUri = item.downloadedMediaUri
            } else {
                mediaUri = item.mediaUrl
            }

            // Downloaded or local media is served to the Cast device by the local cast server
            if (item.downloaded || isLocalFile(mediaUri)) {
                // The Wi-Fi lock is handed to the server only once, when the server is created.
                if (localCastServer == null) {
                    localCastServer = LocalCastServer(context)
                    localCastServer?.setWiFiLock(wifiLock)
                }

                // The value returned by the server's start becomes the URL that is sent to the
                // Cast device.
                localCastServer?.start(mediaUri, item.mimeType)
            } else {
                // A remote URL does not need the local server, so any running server is stopped.
                stopCastServer()
                mediaUri
            }
        }
    }

    /**
     * Media types 1 and 2 map to music track and movie metadata, and any other value is treated as
     * generic.
     */
    protected fun getMediaMetadataType(item: PlaylistItem): Int {
        return when (item.mediaType) {
            1 -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK // audio
            2 -> MediaMetadata.MEDIA_TYPE_MOVIE // video
            else -> MediaMetadata.MEDIA_TYPE_GENERIC
        }
    }

    private fun isLocalFile(url: String?): Boolean {
        return url != null && !url.isEmpty() && (url.startsWith("file") || url.startsWith("/"))
    }

    fun stopCastServer() {
        if (localCastServer != null && localCastServer!!.isRunning) {
            localCastServer?.stop()
        }
    }

    private inner class RemoteCallback : RemoteMediaClient.Callback() {
        /**
         * Completion is reported only after playback has been seen in the playing state, so an
         * idle status before playback starts is not taken as the end.
         */
        private var notifiedStarted: Boolean = false

        override fun onStatusUpdated() {
            getRemoteMediaClient()?.let {
                remoteMediaStatus = it.mediaStatus
                val playing = remoteMediaStatus != null && remoteMediaStatus!!.playerState == MediaStatus.PLAYER_STATE_PLAYING
                if (playing && !notifiedStarted) {
                    notifiedStarted = true
                }

                val state = remoteMediaStatus?.playerState
                when (state) {
                    // Other player states, such as buffering or idle, send nothing to the
                    // CastManager here.
                    MediaStatus.PLAYER_STATE_PLAYING -> castManager.notifyCastPlaybackStarted()
                    MediaStatus.PLAYER_STATE_PAUSED -> castManager.notifyCastPlaybackPaused()
                }

                // The flag is cleared before notifying, so one finished item reports completion
                // once.
                if (notifiedStarted && playbackFinished(remoteMediaStatus)) {
                    notifiedStarted = false
                    castManager.notifyCastPlaybackFinished()
                    this@CastApi.onCompletion()
                }

                // Sent on every status update, whether or not the state changed.
                castManager.notifyVideoControlsPlaying(playing)
            }
        }

        fun resetStates() {
            notifiedStarted = false
        }

        private fun playbackFinished(mediaStatus: MediaStatus?): Boolean {
            // Because && binds tighter than ||, this is true when the status is null, or when the
            // player is idle and the idle reason is finished.
            return mediaStatus == null || mediaStatus.playerState == MediaStatus.PLAYER_STATE_IDLE &&
                mediaStatus.idleReason == MediaStatus.IDLE_REASON_FINISHED
        }
    }

    companion object {
        /**
         * Appended to every cast URL by formatCastUrl.
         */
        private const val CAST_QUERY_PARAM = "device=chromecast"
        private const val QUERY_PARAM_START = "?"
        private const val QUERY_PARAM_ADD = "&"
    }

}
