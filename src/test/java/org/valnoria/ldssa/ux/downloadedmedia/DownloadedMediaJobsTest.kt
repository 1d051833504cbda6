package org.valnoria.ldssa.ux.downloadedmedia

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.settings.SettingsRoute

/**
 * Settings > Downloaded media, a collection's Delete button and the menu's Clear downloaded media: each dialog asks
 * to remove the media, with Remove and Cancel; Cancel keeps the media, Remove clears it.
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
}
