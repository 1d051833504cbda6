/*
 * Each test starts the app through its start screen rather than building the service by hand,
 * installs the sample book, writes the data it needs, and then connects a MediaBrowser to
 * MediaPlayerService by its component name. All waiting goes through ScreenTouch.await, which
 * polls until the future or condition is ready. The connected browser is kept in a field so that
 * leaveApp can release it even when a test fails part-way through. leaveApp then leaves the start
 * screen.
 */
package org.valnoria.ldssa.media.library.androidauto

import android.content.ComponentName
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import androidx.room.execSQL
import androidx.room.useWriterConnection
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A playlist of a downloaded book's chapter audio (the stand-in's recordings), played through the media
 * session as a car plays it: a browser connected to the program's MediaPlayerService browses to the
 * playlist and plays it by its browse id; the session queues its items from the first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskShadowActivity::class])
class AndroidAutoMediaItemTreeTest {
    /**
     * Stays null when a test fails before connecting, which is why leaveApp uses a safe call.
     */
    private var browser: MediaBrowser? = null

    @After
    fun leaveApp() {
        browser?.release()
        StartScreen.leave()
    }

    private fun <T> await(future: ListenableFuture<T>): T {
        ScreenTouch.await { future.isDone }
        return future.get()
    }

    @Test
    fun aPlaylistOfChapterAudioPlaysThroughTheMediaSessionByItsBrowseId() {
        val activity = StartScreen.start().get()
        val app = activity.application as App
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val eng = LocaleIso3("eng")
        val book = ItemId("sample-book-one")
        // installOrUpdateItemFull must return true, or the book's chapters are not available to
        // list or play.
        assertTrue(runBlocking { (component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil).installOrUpdateItemFull(LocaleAndItemId(book, eng)) })
        val playlists = component.providePlaylistRepositoryProvider.get() as PlaylistRepository
        val playlistId = runBlocking { playlists.createPlaylist("Reading aloud") }
        runBlocking {
            // Adds chapters 1 and 2 in that order, each with its own audio asset id, so the
            // playlist holds two items at positions taken in insertion order.
            listOf(1, 2).forEach { n ->
                playlists.createAndAddPlaylistItem(playlistId, eng, book, SubitemId("sample-book-one-ch$n"),
                    AudioAssetId("sample-book-one-ch$n-audio"), AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE)
            }
        }

        val browser = await(MediaBrowser.Builder(app, SessionToken(app, ComponentName(app, MediaPlayerService::class.java))).buildAsync())
        this.browser = browser
        // A playlist's children are its items, listed in playlist order.
        val result: LibraryResult<*> = await(browser.getChildren("/playlists/${playlistId.value}", 0, 100, null))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Chapter 1", "Chapter 2"), (result.value as List<MediaItem>).map { it.mediaMetadata.title.toString() })

        // The browser sends only an item carrying the playlist's browse id. The session expands
        // that id into the playlist's items, which is why the queue is later expected to hold 2
        // items and not 1.
        browser.setMediaItem(MediaItem.Builder().setMediaId("/playlists/${playlistId.value}").build())
        browser.prepare()
        browser.play()
        // the item the player holds first: with Continuous play on, the one-second recording moves on to the next
        var first: Int? = null
        // Records the current index at the first poll on which the queue holds 2 items. The first
        // ?: part keeps that value on later polls, because playback may already have moved on to
        // index 1.
        ScreenTouch.await { (browser.mediaItemCount == 2).also { if (it) first = first ?: browser.currentMediaItemIndex } }
        assertEquals(listOf("Chapter 1", "Chapter 2"), (0 until browser.mediaItemCount).map { browser.getMediaItemAt(it).mediaMetadata.title.toString() })
        assertEquals(0, first)
        assertTrue(browser.playWhenReady)
    }

    /** A book browsed by its id lists its top sections' chapters and collections, not those of a collection's own sections. */
    @Test
    fun aBookListsOnlyTheCollectionsOfItsTopSections() {
        val activity = StartScreen.start().get()
        val app = activity.application as App
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val book = ItemId("sample-book-one")
        runBlocking {
            assertTrue((component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil).installOrUpdateItemFull(LocaleAndItemId(book, LocaleIso3("eng"))))
            (component.provideContentRepositoryProvider.get() as ContentRepository).contentDatabase(book)!!.useWriterConnection {
                // Adds collection 2, Appendix, under the book's section 1. The expected order puts
                // it after the two chapters.
                it.execSQL("INSERT INTO nav_collection (id, nav_section_id, position, title, subtitle, uri) VALUES (2, 1, 5, 'Appendix', 'Maps and notes', '/sample/appendix')")
                // Section 2 sits inside collection 2, so anything under it belongs to a
                // collection's own section.
                it.execSQL("INSERT INTO nav_section (id, nav_collection_id, position) VALUES (2, 2, 1)")
                // Collection 3, Maps, lives in that nested section. The expected list leaves it
                // out while keeping Appendix.
                it.execSQL("INSERT INTO nav_collection (id, nav_section_id, position, title, subtitle, uri) VALUES (3, 2, 1, 'Maps', null, '/sample/appendix/maps')")
            }
        }

        val browser = await(MediaBrowser.Builder(app, SessionToken(app, ComponentName(app, MediaPlayerService::class.java))).buildAsync())
        this.browser = browser
        // A book is browsed by its plain item id value, without a path prefix.
        val result: LibraryResult<*> = await(browser.getChildren(book.value, 0, 100, null))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Chapter 1", "Chapter 2", "Appendix"), (result.value as List<MediaItem>).map { it.mediaMetadata.title.toString() })
    }
}
