package org.valnoria.ldssa.ux.downloadedmedia

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.settings.SettingsRoute

/**
 * Settings > Downloaded media, a collection's Delete button and the menu's Clear downloaded media: each dialog asks
 * to remove the media, with Remove and Cancel; Cancel keeps the media, Remove clears it. A chapter's Download audio
 * stores its book's audio.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class DownloadedMediaJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun clearDownloadedMediaAsksAndCancelKeepsTheMediaWhileRemoveClearsIt() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        // The row the audio download's worker writes for Sample Book One's first chapter, read aloud.
        runBlocking {
            downloads.glDatabase.downloadedAudioDao().insert(DownloadedAudio(DownloadedAudioId("chapter-1-audio"), LocaleIso3("eng"),
                ItemId("sample-book-one"), SubitemId("sample-book-one-1"), AudioAssetId("chapter-1-audio"),
                AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE, "Chapter 1", 1000, null))
        }
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Downloaded media") && ScreenTouch.click("Downloaded media"))
        val listed = { ScreenTouch.text().any { it.startsWith("Sample Book One") } }
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000, listed))

        // the collection's Delete button asks with Remove and Cancel too; Cancel keeps it
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Delete")))
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().containsAll(listOf("Confirm", "Remove", "Cancel")) })
        assertTrue(ScreenTouch.click("Cancel") && ScreenTouch.await { "Confirm" !in ScreenTouch.text() && listed() })
        for (answer in listOf("Cancel", "Remove")) {
            assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(ScreenTouch.described("More options")) })
            assertTrue(ScreenTouch.await { ScreenTouch.click("Clear downloaded media") })
            assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await {
                ScreenTouch.text().containsAll(listOf("Remove Downloaded media?", "Remove", "Cancel"))
            })
            assertTrue(ScreenTouch.click(answer))
            assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Remove Downloaded media?" !in ScreenTouch.text() && listed() == (answer == "Cancel") })
        }
        assertEquals(0, runBlocking { downloads.getAudioVideoCount() })
        ScreenTouch.finish()
    }

    /** An item removed from a collection's list of downloaded media leaves the list, and the other stays. */
    @Test
    fun anItemRemovedFromACollectionLeavesItsList() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        // the rows the audio download's worker writes for both chapters of Sample Book One, read aloud
        runBlocking {
            for (n in 1..2) downloads.glDatabase.downloadedAudioDao().insert(DownloadedAudio(DownloadedAudioId("chapter-$n-audio"), LocaleIso3("eng"),
                ItemId("sample-book-one"), SubitemId("sample-book-one-ch$n"), AudioAssetId("chapter-$n-audio"),
                AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE, "Chapter $n", 1000, null))
        }
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Downloaded media") && ScreenTouch.click("Downloaded media"))
        val collection: (SemanticsNode) -> Boolean = { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Sample Book One") } }
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.clickWhere(collection) })
        val chapters = { ScreenTouch.text().filter { it.startsWith("Chapter ") } }
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { chapters().size == 2 })
        // the first row's Delete button, then the dialog's Remove
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Delete")))
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Remove") })
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Remove" !in ScreenTouch.text() && chapters().size == 1 })
        ScreenTouch.finish()
    }

    /** A chapter's Download audio chosen again, its audio already stored, stores it anew and leaves no queue item. */
    @Test
    fun downloadingAChaptersAudioAgainReplacesTheStoredAudio() {
        val activity = StartScreen.start(runWork = true).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        val book = ItemId("sample-book-one")
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in ScreenTouch.text() } && ScreenTouch.click("Sample Collection"))
        assertTrue(ScreenTouch.await { "Sample Book One" in ScreenTouch.text() } && ScreenTouch.click("Sample Book One"))
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in ScreenTouch.text() } && ScreenTouch.click("Chapter 1"))
        // Robolectric's download manager numbers its first download 0, which no device gives (the program's ids start at 1)
        activity.getSystemService(DownloadManager::class.java)!!.enqueue(DownloadManager.Request(Uri.parse(StartScreen.contentServer.baseUrl)))
        val downloadIds = mutableListOf<Long>()
        repeat(2) { round ->
            assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere(ScreenTouch.described("More options")) })
            assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Download audio") })
            // both chapters' audio, each fetched by the device's download manager
            assertTrue(ScreenTouch.await(20_000) { downloadIds.addAll(completeDownloads(activity)); downloadIds.size == 2 * (round + 1) })
            assertTrue("queued: $downloadIds", ScreenTouch.await(20_000) {
                runBlocking { downloadIds.all { downloads.getByAndroidDownloadId(AndroidDownloadId(it)) == null } }
            })
        }
        assertEquals(2, runBlocking { downloads.getAllDownloadedAudioByItemId(book).size })
        ScreenTouch.finish()
    }

    companion object {
        /**
         * As the device's download manager: fetches each queued download to its destination, marks it successful and
         * announces its completion. Returns the ids of the downloads it completed. A download is completed only once the
         * program has recorded its queue item, which it writes just after handing the download over: a device's download
         * takes longer than that write, and one announced before it was never processed.
         */
        fun completeDownloads(activity: Activity): List<Long> {
            val manager = activity.getSystemService(DownloadManager::class.java)!!
            val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
            val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
            val ids = manager.query(DownloadManager.Query()).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.toList()
            }.filter {
                it > 0 && Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(it)).status != DownloadManager.STATUS_SUCCESSFUL &&
                    runBlocking { downloads.getByAndroidDownloadId(AndroidDownloadId(it)) } != null
            }
            ids.forEach { id ->
                val request = Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(id))
                File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
                request.status = DownloadManager.STATUS_SUCCESSFUL
                activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
            return ids
        }
    }
}
