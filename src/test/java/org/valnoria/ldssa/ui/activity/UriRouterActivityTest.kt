package org.valnoria.ldssa.ui.activity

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
    private fun open(uri: String, done: (List<String>) -> Boolean): List<String> {
        val app = StartScreen.start().get().application
        StartScreen.leave()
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

    /** What the linked screen's web page was given to show. */
    private fun pageText(): String = linked?.get()?.window?.decorView?.let { ScreenTouch.webViews(it) }.orEmpty()
        .joinToString { Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }

    @Test
    fun theComeFollowMeLinkOpensTodaysLessonOfTheManual() {
        // The manual of the sample (its Remote Config value "comeFollowMeUri") has a lesson for each half of the year.
        val lesson = if (LocalDate.now().monthValue <= 6) "January to June" else "July to December"
        val shown = open("gospellibrary://come-follow-me") { lesson in it }
        assertTrue("shows: $shown", lesson in shown)
    }
}
