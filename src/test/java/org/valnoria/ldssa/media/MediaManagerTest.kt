/*
 * Boots the app process under Robolectric and creates MediaPlayerService, with every bind to it
 * routed to the service's own session binder. Both the program's MediaManager and a separate
 * MediaBrowser therefore control the same session. Each test drives MediaManager, MediaUtil or
 * MediaRepository and reads the outcome back through the browser or the service. Session work
 * lands on the main looper, so the until helper keeps idling that looper while it polls. setUp
 * relies on its order: release stale sessions, start the process, register the binding, create the
 * service, fetch the components, connect the browser, then wait for MediaManager's player.
 */
package org.valnoria.ldssa.media

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.ux.main.StartScreen

/** Queueing audio through the program's MediaManager: what the media service's session then reports. */
@RunWith(RobolectricTestRunner::class)
class MediaManagerTest {
    private lateinit var service: ServiceController<MediaPlayerService>
    private lateinit var mediaManager: MediaManager
    private lateinit var mediaUtil: MediaUtil
    private lateinit var fileUtil: GLFileUtil
    private lateinit var mediaRepository: MediaRepository
    /** Another controller of the session, as the notification or a car sees it. */
    private lateinit var browser: MediaBrowser

    @Before
    fun setUp() {
        // media3 keeps live sessions in a static map keyed by session id. A session left over from
        // an earlier test in the same JVM would still hold the id that the new service's session
        // needs, and building a session with an id already in use fails. Releasing all of them
        // first avoids that.
        @Suppress("UNCHECKED_CAST")
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
            .get(null) as HashMap<String, MediaSession>).values.toList().forEach { it.release() }
        val app: App = StartScreen.startProcess()
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        // The service as the system creates it for whoever binds to it (as StartScreen does); its start-up
        // makes the program's MediaManager, whose controller binds to it.
        service = Robolectric.buildService(MediaPlayerService::class.java)
        // Robolectric hands this binder to anyone who binds to the service's component. The real
        // binder is fetched lazily on the first queryLocalInterface call, because at registration
        // time the service has not been created yet. Forwarding queryLocalInterface gives the
        // caller the in-process interface, so the controller talks to the session directly.
        val binder = object : Binder() {
            private val real by lazy { service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))!! }
            override fun queryLocalInterface(descriptor: String): IInterface? = real.queryLocalInterface(descriptor)
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)
        service.create()
        mediaManager = component.mediaManagerProvider.get() as MediaManager
        mediaUtil = component.mediaUtilProvider.get() as MediaUtil
        fileUtil = component.provideGLFileUtilProvider.get() as GLFileUtil
        mediaRepository = component.mediaRepositoryProvider.get() as MediaRepository
        browser = await(MediaBrowser.Builder(app, SessionToken(app, ComponentName(app, MediaPlayerService::class.java))).buildAsync())
        // Waits until MediaManager's controller has connected and holds a player, so each test
        // starts from a connected manager.
        until { mediaManager.currentPlayer() != null }
    }

    @After
    fun tearDown() {
        browser.release()
        service.destroy()
    }

    /**
     * Polls the condition, idling the main looper (where media3 delivers its callbacks) and
     * sleeping 10 ms between checks. After 10 000 ms it returns silently even if the condition is
     * still false, so callers assert afterwards to get a readable failure.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * If the future is still not done after the 10 seconds that until allows, get blocks until it
     * completes.
     */
    private fun <T> await(future: ListenableFuture<T>): T {
        until { future.isDone }
        return future.get()
    }

    @Test
    fun queueingAChaptersAudioPutsItInTheSessionFromTheChosenChapterPaused() {
        // Builds three items titled Chapter 1 to Chapter 3. currentWindowIndex = 1 selects the
        // second item, so the expected index is 1 and the expected title is Chapter 2.
        val chapters = (1..3).map { mediaUtil.buildLightMediaItem("Chapter $it", "https://media.example/ch$it.mp3", mediaType = MediaItemType.AUDIO) }
        mediaManager.playItems(chapters, shuffled = false, currentWindowIndex = 1)

        // The queue reaches the browser asynchronously, so the test waits for all three items
        // before asserting.
        until { browser.mediaItemCount == 3 }
        assertEquals(3, browser.mediaItemCount)
        assertEquals(1, browser.currentMediaItemIndex)
        assertEquals("Chapter 2", browser.currentMediaItem?.mediaMetadata?.title.toString())
        assertFalse(browser.playWhenReady)
        assertFalse(browser.shuffleModeEnabled)
        // Plain audio plays on the local player, not the text-to-speech one.
        assertFalse(service.get().currentPlayer() is TextToSpeechPlayer)
    }

    @Test
    fun aQueueWithATextToSpeechChapterSwitchesTheSessionToTheTextToSpeechPlayer() {
        // Each timeline change appends the browser's current titles. A queue that is later
        // replaced, as the text-to-speech queue is here, is therefore still on record.
        val queues = mutableListOf<List<String>>()
        browser.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                queues += (0 until browser.mediaItemCount).map { browser.getMediaItemAt(it).mediaMetadata.title.toString() }
            }
        })
        val items = listOf(
            mediaUtil.buildLightMediaItem("Chapter 1", "https://media.example/ch1.mp3", mediaType = MediaItemType.AUDIO),
            mediaUtil.buildLightMediaItem("Chapter 2", "https://media.example/ch2", mediaType = MediaItemType.TEXT_TO_SPEECH),
        ).mapIndexed { i, item -> item.buildUpon().setMediaId("chapter-${i + 1}").build() }
        mediaManager.playItems(items, shuffled = false, currentWindowIndex = 0)

        // Having a text-to-speech item in the queue is what makes the service switch its current
        // player.
        until { service.get().currentPlayer() is TextToSpeechPlayer }
        assertTrue(service.get().currentPlayer() is TextToSpeechPlayer)
        // Matches any recorded snapshot, not only the latest one, because the queue empties soon
        // afterwards.
        until { listOf("Chapter 1", "Chapter 2") in queues }
        assertTrue(queues.toString(), listOf("Chapter 1", "Chapter 2") in queues)
        // These chapters have no text to speak: the queue ends at once, and the ended queue is closed.
        until { queues.last().isEmpty() }
        assertEquals(emptyList<String>(), queues.last())
    }

    @Test
    fun aDownloadedVideoIsQueuedAsAVideoWithItsPlayerStyleNamed() {
        val videoId = VideoAssetId("video-1")
        // Writes a file at the path the file utility gives for this video id, so the downloaded
        // item's file exists when the media item is built from it.
        val file = fileUtil.getVideoFile(videoId)
        FileSystem.SYSTEM.createDirectories(file.parent!!)
        FileSystem.SYSTEM.write(file) { writeUtf8("video") }
        val video = DownloadedMediaItem(
            LocaleIso3("eng"), ItemId("sample-book-one"), SubitemId("sample-book-one-ch1"), ItemMediaType.VIDEO,
            "Chapter 1", 5, AudioPlaybackVoiceType.DEFAULT, null, videoId,
        )

        // getMediaItemFromDownloadedMediaItem is a suspend call, so runBlocking waits for it. The
        // assertions read only the metadata extras of the media item it returns.
        val extras = runBlocking { mediaUtil.getMediaItemFromDownloadedMediaItem(video, "Sample Book One") }.mediaMetadata.extras!!
        assertEquals("video/mp4", extras.getString("mimeType"))
        // The player reads the style as a name, as every other media item carries it.
        assertEquals("VOICE", extras.getString("mediaLibraryPlayerStyleType"))
    }

    @Test
    fun aSavedTextToSpeechPositionIsWhereTheChapterResumes() {
        val itemId = ItemId("sample-book-one")
        val subitemId = SubitemId("sample-book-one-ch1")
        // Saved as the text-to-speech player saves the paragraph reached, read as a resume reads it.
        runBlocking { mediaRepository.saveMediaPlaybackPosition(itemId, subitemId, ItemMediaType.UNKNOWN, null, 7) }

        assertEquals(7, runBlocking { mediaRepository.getTextToSpeechPlaybackPosition(itemId, subitemId) })
    }
}
