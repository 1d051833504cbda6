package org.valnoria.seescore

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A song of a music book (Sample Book Two), opened from the library tab: installing the book downloads its
 * MusicXML zip from the content server (the address in the catalog's ItemMedia row), and the content screen
 * shows the song's sheet music, the program's default display. The SDK stand-in refuses to load the score, as
 * the program holds no licence key it can verify; the program does not catch the refusal, so it ends the
 * frame that draws the sheet music page (on a device, the app stops).
 *
 * The SDK stand-in is Java only, with no native library: Robolectric's interceptor makes the music screen's
 * System.loadLibrary("SeeScoreLib") a no-op, for which the screen's package is instrumented.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.ldssa.ux.content.item.musicxml"])
class SheetMusicLicenceTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun aSongOpensOnItsSheetMusicWhoseScoreTheSdkRefusesWithoutALicence() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book Two" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book Two")
        // A music book opens on its list of songs, which its filter finds by title or number.
        assertTrue(ScreenTouch.await(20_000) { "Filter" in StartScreen.shownText(root) })
        // its songs are listed once the book is installed, before any filter is typed
        assertTrue(ScreenTouch.await(20_000) { "Introduction" in StartScreen.shownText(root) })
        assertTrue(ScreenTouch.type("Introduction"))
        assertTrue(ScreenTouch.await { "Introduction" in StartScreen.shownText(root) })
        assertTrue("GET /languages/eng/music-xml/sample-book-two/1.zip 200" in StartScreen.contentServer.requests)
        assertTrue(StartScreen.click(root, "Introduction"))

        val refusal = runCatching { ScreenTouch.await(30_000) { StartScreen.shownText(root); false } }.exceptionOrNull()
        assertTrue("frame ended with: $refusal", generateSequence(refusal) { it.cause }.any { error ->
            error is IllegalStateException && error.message == "SeeScore licence key not verified: the score is not loaded" &&
                error.stackTrace.any { it.className == "org.valnoria.seescore.SeeScorePageKt" }
        })
    }
}
