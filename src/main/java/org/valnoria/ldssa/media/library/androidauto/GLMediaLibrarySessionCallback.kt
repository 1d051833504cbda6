/*
 * Answers media library session calls for Android Auto and other controllers. It accepts
 * controllers with two extra custom commands and handles them by switching the service's player or
 * setting pause-at-end on the local ExoPlayer. Browse and subscribe calls read
 * AndroidAutoMediaItemTree. Tree and preference reads run through runBlocking on the IO
 * dispatcher, so each callback blocks its calling thread until the data arrives. Each callback
 * then returns an already completed future.
 */
package org.valnoria.ldssa.media.library.androidauto

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import org.valnoria.ldssa.media.library.CustomMediaCommands
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlayerType
import org.valnoria.ldssa.ux.main.isFromAudioMusicMediaType

@UnstableApi
class GLMediaLibrarySessionCallback(
    private val service: MediaPlayerService,
    internal val androidAutoMediaItemTree: AndroidAutoMediaItemTree,
    private val ioDispatcher: CoroutineDispatcher
) : MediaLibrarySession.Callback {

    /**
     * Controllers may also send the app's custom commands (player switch, pause at end).
     */
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // Starts from the default session and library command set, so the custom commands are
        // added to the standard ones.
        val sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
            .add(CustomMediaCommands.CHANGE_SESSION_PLAYER)
            .add(CustomMediaCommands.SET_PAUSE_AT_END)
            .build()
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(sessionCommands)
            .build()
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        when (customCommand.customAction) {
            CustomMediaCommands.ACTION_CHANGE_SESSION_PLAYER -> {
                // The extra must match an enum constant name exactly. If the extra is missing or
                // the name is unknown, a bad value result is returned and the service player is
                // left unchanged.
                val playerType = args.getString(CustomMediaCommands.EXTRA_SESSION_PLAYER_TYPE)
                    ?.let { name -> MediaPlayerType.entries.firstOrNull { it.name == name } }
                    ?: return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_BAD_VALUE))
                service.updateSessionPlayer(playerType)
            }
            // Only the local player can stop at the end of an item: it does when Continuous play
            // (of music for a music item) is off.
            CustomMediaCommands.ACTION_SET_PAUSE_AT_END -> (service.currentPlayer() as? ExoPlayer)?.let { player ->
                val prefs = service.mediaManager.settingsRepository.devicePreferenceDataSource
                // The comparison with true treats a missing current item or missing metadata as
                // not music, so the general audio preference is used.
                val music = player.currentMediaItem?.mediaMetadata?.isFromAudioMusicMediaType() == true
                val continuousPlay = if (music) prefs.audioMusicContinuousPlayPref else prefs.audioContinuousPlayPref
                // The player pauses at the end of an item when the preference's first emitted
                // value is false. The call blocks until the preference flow emits.
                player.pauseAtEndOfMediaItems = !runBlocking(ioDispatcher) { continuousPlay.flow.first() }
            }
            else -> return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
        // Success is also reported when the current player is not an ExoPlayer and the pause
        // command did nothing.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<MediaItem>> =
        Futures.immediateFuture(LibraryResult.ofItem(androidAutoMediaItemTree.getRootItem(), params))

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        // The browser's package name goes to the tree with the parent id. The page and pageSize
        // arguments are not used here, so the whole child list is returned.
        val children = runBlocking(ioDispatcher) {
            androidAutoMediaItemTree.getChildren(parentId, browser.packageName)
        }
        return Futures.immediateFuture(LibraryResult.ofItemList(children, params))
    }

    /**
     * Subscribing reports the current number of children to the browser at once.
     */
    override fun onSubscribe(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        params: MediaLibraryService.LibraryParams?
    ): ListenableFuture<LibraryResult<Void>> {
        val children = runBlocking(ioDispatcher) {
            androidAutoMediaItemTree.getChildren(parentId, browser.packageName)
        }
        // Only the child count is sent with the notification. The children themselves are read
        // again when the browser calls onGetChildren.
        session.notifyChildrenChanged(browser, parentId, children.size, params)
        return Futures.immediateFuture(LibraryResult.ofVoid())
    }

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> {
        // The app's own controller (MediaManager) sends items that already carry their media URI:
        // they are queued as they are. Only the browse ids of other controllers are expanded.
        if (mediaItems.isNotEmpty() && mediaItems.all { it.localConfiguration != null }) {
            // The isNotEmpty check is needed because all is true on an empty list. Without it, an
            // empty request would be passed through instead of reaching the reset below.
            return Futures.immediateFuture(mediaItems)
        }

        // Before any expansion, text to speech is stopped and the media manager's item list is
        // replaced from index 0 with an empty list.
        service.apply {
            textToSpeechPlayer.stop()
            mediaManager.setMediaItemList(0, emptyList())
        }

        // The browse items are handed to the tree, which returns the playable items that become
        // the list added to the session.
        val playlist = runBlocking(ioDispatcher) {
            androidAutoMediaItemTree.expandMediaItemList(mediaItems)
        }

        return Futures.immediateFuture(playlist.toMutableList())
    }
}
