package org.valnoria.ldssa.ui.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * Links from outside (another app, a notification's or a widget's tap): Android resolves the VIEW intent of
 * a link to the activity whose intent filter takes it, UriRouterActivity, which hands the link to a new
 * MainActivity; that opens the screen the link leads to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class UriRouterActivityTest {
    private var linked: ActivityController<MainActivity>? = null

    @After
    fun leaveApp() {
        linked?.pause()?.stop()?.destroy()
        StartScreen.leave()
    }

    /**
     * Opens [uri] as Android does, after a first start of the program that the person left; the text that the
     * link's screen shows once [done].
     */
    private fun open(uri: String, runWork: Boolean = false, ready: () -> Boolean = { true }, done: (List<String>) -> Boolean): List<String> {
        val app = StartScreen.start(runWork).get().application
        assertTrue(ScreenTouch.await(30_000, ready))
        StartScreen.leave()
        return follow(app, uri, done)
    }

    /** Opens [uri] as Android does, in the running program; the text its screen shows once [done]. */
    private fun follow(app: Application, uri: String, done: (List<String>) -> Boolean): List<String> {
        linked?.pause()?.stop()?.destroy()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(view, 0)?.activityInfo
        assertEquals(UriRouterActivity::class.java.name, resolved?.name)
        val router = Robolectric.buildActivity(UriRouterActivity::class.java, view.setClassName(app, resolved!!.name)).setup().get()
        assertTrue(ScreenTouch.await { Shadows.shadowOf(router).peekNextStartedActivity() != null })
        val main = Robolectric.buildActivity(MainActivity::class.java, Shadows.shadowOf(router).nextStartedActivity).setup()
        linked = main
        StartScreen.awaitStartup(main.get())
        val root = main.get().window.decorView
        ScreenTouch.await(20_000) { done(StartScreen.shownText(root)) }
        return StartScreen.shownText(root)
    }

    @Test
    fun aChapterLinkOpensTheChapter() {
        val shown = open("gospellibrary://content/sample/sample-book-one/2?lang=eng") { "Chapter 2" in it }
        assertTrue("shows: $shown", "Chapter 2" in shown && "Chapter 1" !in shown)
    }

    @Test
    fun aChapterLinkOfABookNotDownloadedDownloadsItAndShowsTheChapter() {
        open("gospellibrary://content/sample/sample-book-one/2?lang=eng") { pageText().contains("The second chapter follows the first.") }
        assertTrue("page: ${pageText()}", pageText().contains("The second chapter follows the first."))
    }

    /** The bookmark widget's row of a bookmark (as sync brings it) in a book not downloaded downloads the book and shows the chapter. */
    @Test
    fun aBookmarkOfABookNotDownloadedDownloadsItAndShowsTheChapter() {
        val app = StartScreen.start().get().application
        val annotations = ((app as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`).provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val id = runBlocking {
            annotations.addBookmark(LocaleIso3("eng"), "Harbor chapter", ItemId("sample-book-one"), SubitemId("sample-book-one-ch2"), ParagraphAid("sample-book-one-ch2-p1"))
            annotations.getBookmarksInOrder().single().annotationId.value
        }
        StartScreen.leave()
        follow(app, "gospellibrary://bookmark/$id?fromWidget=bookmark") { pageText().contains("The second chapter follows the first.") }
        assertTrue("page: ${pageText()}", pageText().contains("The second chapter follows the first."))
    }

    /** What the linked screen's web page was given to show. */
    private fun pageText(): String = linked?.get()?.window?.decorView?.let { ScreenTouch.webViews(it) }.orEmpty()
        .joinToString { Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }

    /**
     * A song's link by its slug: the start-up's mobile CDN worker stores the sacred music slug lists (StandInMusicSlugs),
     * and the next start asks again with their ETags (304, unchanged). A slug that no list holds, with no other app to
     * take the link and no music collection in the catalog, opens the home screen.
     */
    @Test
    // The song's screen loads the sheet-music engine's native library, which the JVM lacks: Robolectric makes
    // System.loadLibrary a no-op in the packages it instruments, as it does for the framework's own loads.
    @Config(instrumentedPackages = ["org.valnoria.ldssa.ux.content.item.musicxml"])
    fun aSongLinkBySlugOpensTheSongAndAnUnknownSlugTheHome() {
        val before = StartScreen.contentServer.requests.size
        val asked = { request: String -> request in StartScreen.contentServer.requests.toList().drop(before) }
        // Sample Book Two's song "Introduction"
        val song = open("https://www.study-library.example/media/music/songs/introduction", runWork = true,
            ready = { asked("GET /music/music-publication-slugs.json 200") }) { "Introduction" in it }
        assertTrue("shows: $song", "Introduction" in song)
        // the song's book, not downloaded before, was installed before the song opened
        val component = (linked!!.get().application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        assertTrue(runBlocking { (component.downloadRepositoryProvider.get() as DownloadRepository).getDownloadedContentItemExists(ItemId("sample-book-two")) })
        assertTrue(ScreenTouch.await(30_000) { asked("GET /music/music-song-slugs.json 304") })
        val shown = follow(linked!!.get().application, "https://www.study-library.example/media/music/songs/no-such-song") { "Edit home" in it }
        assertTrue("shows: $shown", "Edit home" in shown)
    }

    @Test
    fun theComeFollowMeLinkOpensTodaysLessonOfTheManual() {
        // The manual of the sample (its Remote Config value "comeFollowMeUri") has a lesson for each half of the year.
        val lesson = if (LocalDate.now().monthValue <= 6) "January to June" else "July to December"
        val shown = open("gospellibrary://come-follow-me") { lesson in it }
        assertTrue("shows: $shown", lesson in shown)
    }
}
