/*
 * Opens Chapter 1 from the library tab, opens related content from the page's More options, waits
 * for the chapter's video to be listed with its play button, and taps it. The test then checks, in
 * order, that the activity InternalIntents names as the video player was started and that
 * MediaManager holds the chapter's video. Once that activity is built from the same intent, it
 * checks that the content server saw a request for the video. Back from the player and its
 * teardown must leave Chapter 1 on screen.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.activity.ComponentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * The related content of the sample library's first chapter, opened from the page's More options with the
 * default filters: it lists the chapter's video, which a tap plays in the video player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class RelatedContentJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun relatedContentFromMoreOptionsListsTheChaptersVideoThatPlays() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })
        StartScreen.click(root, "Chapter 1")
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
        // The !! on the host line and the fragment check here both rely on the nav host having
        // shown the chapter.
        assertTrue(ScreenTouch.await(20_000) { host.childFragmentManager.primaryNavigationFragment is ContentFragment })

        // The wait retries the click until the menu button is on screen and takes it.
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(ScreenTouch.described("More options")) })
        assertTrue(ScreenTouch.click(activity.getString(R.string.related_content)))
        // the chapter's video, listed with its play button
        val play = activity.getString(R.string.accessibility_play_video)
        // The play button is found by its accessibility description, since it is identified by
        // that label.
        val listed = ScreenTouch.await(20_000) { ScreenTouch.nodes(root).any(ScreenTouch.described(play)) }
        assertTrue("drawer shows: ${ScreenTouch.text()}", listed)

        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described(play)))
        val app = activity.application as App
        // Only the intent's component is kept: it is compared with the started intent and later
        // names the activity class to build.
        val player = InternalIntents.showVideoPlayerIntent(app).component
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can take it
        // when the player is built.
        val started = ScreenTouch.await { shadowOf(app).peekNextStartedActivity()?.component == player }
        assertTrue("started: ${shadowOf(app).peekNextStartedActivity()}", started)
        val mediaManager = ((app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`).mediaManagerProvider.get() as MediaManager)
        // The !! expects the tap to have set a current media item by the time the player intent
        // was seen.
        val video = mediaManager.currentMediaItem()!!
        assertEquals("Chapter 1", video.mediaMetadata.title.toString())
        // Only the end of the uri is checked, so the server's host and port do not matter.
        assertTrue(video.localConfiguration!!.uri.toString().endsWith("/video/sample-book-one-ch1/1.mp4"))
        // the player asks the stand-in for the video, and Back from it returns to chapter 1
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(player!!.className) as Class<ComponentActivity>, shadowOf(app).nextStartedActivity).setup()
        // The request log is read as it fills, so the wait sees requests that the player makes
        // after setup.
        val requests = StartScreen.contentServer.requests
        assertTrue("requests: $requests", ScreenTouch.await(20_000) { requests.any { "/video/sample-book-one-ch1/1.mp4" in it } })
        // Back goes through the player's own dispatcher, and then the activity is taken through
        // pause, stop and destroy, as leaving it would be.
        screen.get().onBackPressedDispatcher.onBackPressed()
        screen.pause().stop().destroy()
        // Two seconds of settling let the chapter screen come back before its text is read.
        StartScreen.settleFor(2_000)
        // The absence of Chapter 2 shows that the screen returned to is chapter 1's page and not
        // the book's list of chapters.
        assertTrue("shows: ${ScreenTouch.text()}", "Chapter 1" in ScreenTouch.text() && "Chapter 2" !in ScreenTouch.text())
        ScreenTouch.finish()
    }
}
