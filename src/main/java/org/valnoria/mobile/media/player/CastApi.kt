/*
 * Plays playlist items on a Cast receiver through the current Cast session's RemoteMediaClient,
 * reporting prepared, error, seek and completion events to statusListener and cast state to
 * castManager. Every remote operation resolves the client on demand from castContext, which exists
 * only when casting was enabled at construction. playItem builds a MediaInfo, choosing a remote
 * URL or one served by an on-device LdsLocalCastServer, then loadMedia registers RemoteCallback
 * and sends the load. RemoteCallback turns status updates into one started and one finished
 * notification per load, and stop, reset and release shut down the local server.
 */
package org.valnoria.mobile.media.player

import android.content.Context
import android.net.Uri
import com.devbrackets.android.playlistcore.util.SafeWifiLock
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.cast.LdsLocalCastServer
import org.valnoria.mobile.media.data.LdsMediaItem

open class CastApi<I : LdsMediaItem>(
    private val context: Context,
    val castManager: CastManager
) : BaseMediaApi<I>() {

    /**
     * One callback instance is reused for every load, so its started flag must be cleared before
     * each registration.
     */
    private var remoteCallback: RemoteCallback = RemoteCallback()
    private var castContext: CastContext? = null
    private val wifiLock = SafeWifiLock(context)

    private var localCastServer: LdsLocalCastServer? = null
    private var mediaInfo: MediaInfo? = null
    private var remoteMediaStatus: MediaStatus? = null

    /**
     * Without cast enabled castContext stays null, so every guarded method below does nothing and
     * loadMedia reports an error.
     */
    init {
        if (castManager.castEnabled) {
            castContext = CastContext.getSharedInstance(context)
        }
    }

    override val handlesOwnAudioFocus: Boolean
        get() = true

    override val isPlaying: Boolean
        get() {
            if (castContext != null) {
                val mediaClient = remoteMediaClient
                return mediaClient != null && mediaClient.isPlaying
            }

            return false
        }

    /**
     * Looked up fresh on each access because the current cast session can change or end between
     * calls; null when there is no context or no session.
     */
    private val remoteMediaClient: RemoteMediaClient?
        get() {
            if (castContext != null) {
                val castSession = castContext!!.sessionManager.currentCastSession
                if (castSession != null) {
                    return castSession.remoteMediaClient
                }
            }

            return null
        }

    override val currentPosition: Long
        get() {
            val mediaClient = remoteMediaClient
            return mediaClient?.approximateStreamPosition ?: 0
        }

    override val duration: Long
        get() {
            val mediaClient = remoteMediaClient
            return mediaClient?.streamDuration ?: 0
        }

    /**
     * Buffering progress is not read from the receiver, so it is always 0.
     */
    override val bufferedPercent: Int
        get() = 0

    override fun play() {
        if (castContext != null && castManager.isConnected) {
            val mediaClient = remoteMediaClient
            mediaClient?.play()
        }

    }

    override fun pause() {
        if (castContext != null && castManager.isConnected) {
            val mediaClient = remoteMediaClient
            mediaClient?.pause()
        }
    }

    /**
     * Also stops the local server, since a stopped receiver no longer needs the on-device stream.
     */
    override fun stop() {
        if (castContext != null && castManager.isConnected) {
            val mediaClient = remoteMediaClient
            mediaClient?.stop()
        }

        if (localCastServer != null) {
            localCastServer!!.stop()
        }
    }

    override fun reset() {
        if (localCastServer != null) {
            localCastServer!!.stop()
        }
    }

    /**
     * Unregisters the callback added in loadMedia so status updates stop reaching this object.
     */
    override fun release() {
        if (castContext != null) {
            val mediaClient = remoteMediaClient
            mediaClient?.unregisterCallback(remoteCallback)
        }

        if (localCastServer != null) {
            localCastServer!!.stop()
        }
    }

    /**
     * The receiver has one stream volume, so the two channels are averaged, for example 0.4 and
     * 0.8 give 0.6.
     */
    override fun setVolume(left: Float, right: Float) {
        if (castContext != null) {
            val mediaClient = remoteMediaClient
            val volume = (left + right) / 2
            mediaClient?.setStreamVolume(volume.toDouble())
        }
    }

    override fun seekTo(milliseconds: Long) {
        if (castContext != null) {
            val mediaClient = remoteMediaClient
            // Resume state 0 leaves the play/pause state unchanged
            mediaClient?.seek(milliseconds.toLong(), 0)?.setResultCallback { mediaChannelResult ->
                statusListener?.onSeekComplete(this@CastApi)
            }
        }
    }

    /**
     * The item itself is not inspected; any item is accepted while a cast session is connected or
     * connecting.
     */
    override fun handlesItem(item: I): Boolean {
        return castContext != null && (castManager.isConnected || castManager.isConnecting)
    }

    /**
     * Loads paused at position 0; playback starts only when play is called after onPrepared.
     */
    override fun playItem(item: I) {
        val mediaInfo = getMediaInfo(item)
        loadMedia(mediaInfo, false, 0)
    }

    /**
     * With device casting disabled the item's remote URL is always used. Otherwise a downloaded
     * item, or a URL starting with "file" or "/", is served through the local cast server, created
     * once with the Wi-Fi lock, and the URL it returns replaces the original; a purely remote item
     * stops any running server instead.
     */
    protected open fun getMediaUrl(item: LdsMediaItem): String? {
        //We start the local cast server only if enabled and required
        if (!castManager.castFromDeviceEnabled) {
            return item.mediaUrl
        }

        var mediaUrl = if (item.downloaded) item.downloadedMediaUri else item.mediaUrl

        if (!item.downloaded && !isLocalFile(mediaUrl)) {
            stopCastServer()
        } else {
            //Starts the local cast server
            if (localCastServer == null) {
                localCastServer = LdsLocalCastServer(context)
                localCastServer?.setWiFiLock(wifiLock)
            }

            // Null if the server has not been created, which leads getMediaInfo to build the URL
            // from an empty string.
            mediaUrl = localCastServer?.start(mediaUrl, item.mimeType)
        }

        return mediaUrl
    }

    private fun isLocalFile(mediaUrl: String?): Boolean {
        return mediaUrl != null && !mediaUrl.isEmpty() && (mediaUrl.startsWith("file") || mediaUrl.startsWith("/"))
    }

    fun stopCastServer() {
        if (localCastServer != null && localCastServer != null && localCastServer!!.isRunning) {
            localCastServer?.stop()
        }
    }

    /**
     * Resetting the callback before registering lets the started notification fire again for this
     * new load. The result callback runs later, after the load request completes.
     */
    private fun loadMedia(mediaInfo: MediaInfo, autoPlay: Boolean, position: Long) {
        if (castContext != null) {
            val mediaClient = remoteMediaClient
            if (mediaClient != null) {
                remoteCallback.resetStates()
                mediaClient.registerCallback(remoteCallback)

                mediaClient.load(
                    mediaInfo,
                    MediaLoadOptions.Builder()
                        .setAutoplay(autoPlay)
                        .setPlayPosition(position)
                        .build()
                )
                    .setResultCallback { mediaChannelResult ->
                        val status = mediaChannelResult.status
                        // Success reports prepared; a failed load sends an error to
                        // statusListener.
                        if (status.isSuccess) {
                            castManager.notifyCastPlaybackPrepared()
                            statusListener?.onPrepared(this@CastApi)
                        } else {
                            statusListener?.onError(this@CastApi)
                        }
                    }

                // Stored as soon as the request is sent, before its result is known.
                this.mediaInfo = mediaInfo
            }
        } else {
            statusListener?.onError(this@CastApi)
        }
    }

    /**
     * Maps mediaType 1 to a music track and 2 to a movie; any other value gives generic metadata.
     */
    protected fun getMediaMetadataType(item: LdsMediaItem): Int {
        when (item.mediaType) {
            1 -> return MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
            2 -> return MediaMetadata.MEDIA_TYPE_MOVIE
            else -> return MediaMetadata.MEDIA_TYPE_GENERIC
        }
    }

    /**
     * Artwork is added only when a URL exists; a null media URL becomes an empty string before the
     * cast query parameter is appended.
     */
    open fun getMediaInfo(item: LdsMediaItem): MediaInfo {
        val metadata = MediaMetadata(getMediaMetadataType(item))
        metadata.putString(MediaMetadata.KEY_TITLE, item.title)
        if (item.artworkUrl != null) {
            metadata.addImage(WebImage(Uri.parse(item.artworkUrl)))
        }

        val mediaUrl = getMediaUrl(item)
        return MediaInfo.Builder(formatCastUrl(mediaUrl ?: ""))
            .setContentType(item.mimeType)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .build()
    }


    /**
     * Appends the device parameter with "?" or "&" depending on whether a query already exists,
     * for example "a.mp4" becomes "a.mp4?device=chromecast" and "a.mp4?x=1" becomes
     * "a.mp4?x=1&device=chromecast".
     */
    protected fun formatCastUrl(url: String): String {
        val queryStart = if (url.contains("?")) QUERY_PARAM_ADD else QUERY_PARAM_START
        return url + queryStart + CAST_QUERY_PARAM
    }

    private inner class RemoteCallback : RemoteMediaClient.Callback() {
        /**
         * Guards against repeated started notifications and lets a finished notification fire only
         * after playback actually began.
         */
        private var notifiedStarted: Boolean = false

        override fun onStatusUpdated() {
            val client = remoteMediaClient
            if (client != null) {
                remoteMediaStatus = client.mediaStatus

                val playing = remoteMediaStatus != null && remoteMediaStatus!!.playerState == MediaStatus.PLAYER_STATE_PLAYING
                if (playing && !notifiedStarted) {
                    notifiedStarted = true
                    castManager.notifyCastPlaybackStarted()
                }

                // Completion is reported once per start; clearing the flag keeps later idle
                // updates from firing onCompletion again.
                if (notifiedStarted && playbackFinished(remoteMediaStatus)) {
                    notifiedStarted = false
                    castManager.notifyCastPlaybackFinished()
                    this@CastApi.onCompletion()
                }

                // Sent on every status update, not only on changes.
                castManager.notifyVideoControlsPlaying(playing)
            }
        }

        /**
         * A missing status is treated as finished; otherwise only idle with reason finished
         * counts, so idle after an error or interruption does not.
         */
        private fun playbackFinished(mediaStatus: MediaStatus?): Boolean {
            if (mediaStatus == null) {
                return true
            }

            return mediaStatus.playerState == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.idleReason == MediaStatus.IDLE_REASON_FINISHED
        }

        fun resetStates() {
            notifiedStarted = false
        }

    }

    companion object {
        private const val CAST_QUERY_PARAM = "device=chromecast"
        private const val QUERY_PARAM_START = "?"
        private const val QUERY_PARAM_ADD = "&"
    }
}
