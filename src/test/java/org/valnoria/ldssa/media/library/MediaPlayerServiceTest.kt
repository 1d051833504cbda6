/*
 * Starts the process, creates MediaPlayerService with binding routed to its session, and connects
 * a MediaBrowser to it. The test then walks the library tree through that browser as an outside
 * controller would. Every library call returns a future that completes only while the main looper
 * runs, so await idles that looper. children also fails the test on any result code other than
 * success, so a missing node shows up as a failed assertion rather than an empty list.
 */
package org.valnoria.ldssa.media.library

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.ux.main.StartScreen

/**
 * The media library that Android Auto and the app's own controllers reach through MediaPlayerService's
 * session: what a media browser connected to the service is offered to browse.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerServiceTest {
    private lateinit var app: App
    private lateinit var component: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
    private lateinit var service: ServiceController<MediaPlayerService>
    private lateinit var browser: MediaBrowser

    /**
     * The process, then the service as the system creates it for whoever binds to it (as StartScreen does);
     * media3 keeps its sessions in static state, so those of an earlier test in this JVM are released first.
     */
    @Before
    fun setUp() {
        @Suppress("UNCHECKED_CAST")
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
            .get(null) as HashMap<String, MediaSession>).values.toList().forEach { it.release() }
        app = StartScreen.startProcess()
        component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        service = Robolectric.buildService(MediaPlayerService::class.java)
        // Robolectric returns this binder to any bind to the service. The session binder is taken
        // lazily from onBind, because the service does not exist yet when the binding is
        // registered. queryLocalInterface is forwarded so the browser gets the in-process
        // interface.
        val binder = object : Binder() {
            private val real by lazy { service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))!! }
            override fun queryLocalInterface(descriptor: String): IInterface? = real.queryLocalInterface(descriptor)
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)
        service.create()
        browser = await(MediaBrowser.Builder(app, SessionToken(app, ComponentName(app, MediaPlayerService::class.java))).buildAsync())
    }

    @After
    fun tearDown() {
        browser.release()
        service.destroy()
    }

    /**
     * Idles the main looper every 10 ms until the future is done or 10 000 ms have passed. If it
     * is still not done, get then blocks.
     */
    private fun <T> await(future: ListenableFuture<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (!future.isDone && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return future.get()
    }

    private fun children(parentId: String): List<MediaItem> {
        // Requests page 0 with a page size of 100, so only the first 100 children are seen.
        val result: LibraryResult<*> = await(browser.getChildren(parentId, 0, 100, null))
        assertEquals(LibraryResult.RESULT_SUCCESS, result.resultCode)
        @Suppress("UNCHECKED_CAST")
        return (result.value as List<MediaItem>)
    }

    /**
     * Reads the metadata title as text. An item without a title would show up as the string null.
     */
    private fun titles(items: List<MediaItem>) = items.map { it.mediaMetadata.title.toString() }

    @Test
    fun aBrowserConnectedToTheServiceBrowsesFromTheRootToTheListenersPlaylists() {
        val playlists = component.providePlaylistRepositoryProvider.get() as PlaylistRepository
        val playlistId = runBlocking { playlists.createPlaylist("Sunday hymns") }

        // The root's media id is whatever the service chooses, so the test asks for the root
        // instead of naming it.
        val root = await(browser.getLibraryRoot(null)).value!!
        assertEquals(listOf("/recents", "/library"), children(root.mediaId).map { it.mediaId })
        assertEquals(listOf("/continueListening", "/bookmarks", "/studyPlans", "/playlists"), children("/recents").map { it.mediaId })

        val listed = children("/playlists")
        assertEquals(listOf("Sunday hymns"), titles(listed))
        // A playlist's browse id is /playlists/ followed by its id value. Being browsable means a
        // browser can open it to list its items.
        assertEquals("/playlists/${playlistId.value}", listed.single().mediaId)
        assertEquals(true, listed.single().mediaMetadata.isBrowsable)
    }
}
