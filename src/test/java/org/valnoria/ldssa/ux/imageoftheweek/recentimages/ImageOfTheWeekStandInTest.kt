package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.standin.server.StandInImages

/**
 * The start-up's image of the week worker asks the MAD server (the stand-in, see StandInMediaDelivery) for the
 * images of the week and stores them: the recent images screen lists this week's and last week's, newest first,
 * and the home's card, which reads the store when the home is built, shows this week's at the next start. When the
 * MAD server answers an error, the image of the week and help tips syncs store nothing: the recent images screen
 * lists no image, the help screen shows only its user guide card, and the home's card is empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ImageOfTheWeekStandInTest {
    @After
    fun leaveApp() {
        StartScreen.contentServer.mediaDeliveryUnavailable = false
        StartScreen.leave()
    }

    @Test
    fun theStartUpStoresTheImagesOfTheWeekAndTheRecentImagesScreenListsThem() {
        val activity = StartScreen.start(runWork = true).get()
        assertTrue(ScreenTouch.await(30_000) { "GET /ImagesOfTheWeek 200" in StartScreen.contentServer.requests })
        assertTrue(ScreenTouch.await(20_000) { "Edit home" in ScreenTouch.text() })
        activity.viewModel.navigate(NavRoute("recentImages/locale/eng"), false)
        // This week's image first, then last week's.
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.text().take(2) == listOf("Sample Book One: Chapter 1", "Recent images") })
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Sample Book One: Chapter 2"))
        StartScreen.reopen()
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.scrollTo("Sample Book One: Chapter 1") })
        ScreenTouch.finish()
    }

    /**
     * The details screen and its viewer show the picture that the image server (the stand-in, see
     * StandInImages) serves at the size asked. (What Set as wallpaper does with the picture is not looked at:
     * Robolectric's WallpaperManager shadow names a type that SDK 35 lacks, so the class does not load.)
     */
    @Test
    fun theImageOfTheWeekShowsItsPictureInItsDetailsAndViewer() {
        val (title, assetId) = openTheDetails()
        val colour = StandInImages.colour(assetId) or 0xFF000000.toInt()
        assertTrue("details show: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { shownColour(title) == colour })
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described(title)))
        assertTrue("viewer shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { title in ScreenTouch.text() && "Set as wallpaper" !in ScreenTouch.text() && shownColour(title) == colour })
        ScreenTouch.finish()
    }

    /**
     * Set as wallpaper on the details screen asks the image server for the full picture, as the home
     * card's does (not one pixel wide). What the program then does with the picture is not looked at (see above).
     */
    @Test
    fun setAsWallpaperInTheDetailsAsksForTheFullPicture() {
        val assetId = openTheDetails().second
        assertTrue(ScreenTouch.click("Set as wallpaper"))
        val requests = StartScreen.contentServer.requests
        assertTrue(requests.filter { assetId in it }.toString(), ScreenTouch.await(20_000) { requests.any { it.endsWith("/imgs/$assetId/full/max/0/default.webp 200") } })
        ScreenTouch.finish()
    }

    /**
     * Starts the program, which stores the images of the week, and opens this week's details from the home's card, built
     * again; the image's title and asset id.
     */
    private fun openTheDetails(): Pair<String, String> {
        val fetches = { StartScreen.contentServer.requests.count { it == "GET /ImagesOfTheWeek 200" } }
        val asked = fetches() // by earlier tests
        StartScreen.start(runWork = true)
        assertTrue(ScreenTouch.await(30_000) { fetches() > asked })
        assertTrue(ScreenTouch.await(20_000) { "Edit home" in ScreenTouch.text() })
        StartScreen.reopen()
        val title = "Sample Book One: Chapter 1"
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.scrollTo(title) } && ScreenTouch.click(title))
        assertTrue("details show: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Set as wallpaper" in ScreenTouch.text() })
        return title to StandInImages.assetId("sample-book-one-ch1")
    }

    /** The colour drawn at the centre of the newest shown image described [description], or null. */
    private fun shownColour(description: String): Int? = ScreenTouch.windows().reversed().firstNotNullOfOrNull { window ->
        ScreenTouch.nodes(window).lastOrNull(ScreenTouch.described(description))?.takeIf { it.size.height > 0 }?.let { node ->
            val bitmap = StartScreen.drawn(window)
            node.boundsInWindow.center.let { bitmap.getPixel(it.x.toInt(), it.y.toInt()) }
        }
    }

    @Test
    fun whenTheMadServerAnswersAnErrorNoImageOfTheWeekNorHelpTipIsShown() {
        StartScreen.contentServer.mediaDeliveryUnavailable = true // switched off in leaveApp
        val activity = StartScreen.start(runWork = true).get()
        val requests = StartScreen.contentServer.requests
        assertTrue(requests.toString(), ScreenTouch.await(30_000) { "GET /ImagesOfTheWeek 503" in requests && "GET /help 503" in requests })
        assertTrue(ScreenTouch.await(20_000) { "Edit home" in ScreenTouch.text() })
        // The syncs log the error and store nothing; the screens show no error, only what they show with nothing
        // stored, once they have read the store (a few seconds).
        activity.viewModel.navigate(NavRoute("recentImages/locale/eng"), false)
        StartScreen.settleFor(3_000)
        assertEquals("Recent images", ScreenTouch.text().first())
        activity.viewModel.navigate(HelpTipsRoute.createRoute(), false)
        StartScreen.settleFor(3_000)
        assertEquals(listOf("Need more help?", "Find answers in the user guide.", "Send feedback", "Help"), ScreenTouch.text().take(4))
        // The home's image of the week card, reached, stays empty: no title, no image.
        StartScreen.reopen()
        assertTrue(ScreenTouch.scrollUntil { ScreenTouch.windows().any { window -> ScreenTouch.nodes(window).any(ScreenTouch.hasTestTag("IMAGE_OF_THE_WEEK_CARD")) } })
        StartScreen.settleFor(3_000)
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.text().none { it == "Image of the week" || it.startsWith("Sample Book One") })
        ScreenTouch.finish()
    }
}
