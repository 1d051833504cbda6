package org.valnoria.ldssa.media.library.androidauto

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.media.library.MediaLibraryService

@UnstableApi
class GLMediaLibrarySessionCallback(
    private val service: MediaLibraryService,
    internal val androidAutoMediaItemTree: AndroidAutoMediaItemTree,
    private val ioDispatcher: CoroutineDispatcher
) : MediaLibrarySession.Callback {

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> {
        // Stops text-to-speech and sets an empty media list before the new items are expanded, so
        // the previous playback does not carry into the new playlist.
        service.apply {
            textToSpeechPlayer.stop()
            mediaManager.setMediaItemList(0, emptyList())
        }

        // Blocks the calling thread until expansion on ioDispatcher finishes, so the returned
        // future is already complete.
        val playlist = runBlocking(ioDispatcher) {
            androidAutoMediaItemTree.expandMediaItemList(mediaItems)
        }

        return Futures.immediateFuture(playlist)
    }
}
