package org.valnoria.ldssa.ux.home

import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInMediaDelivery

/**
 * The start-up's verse and quote of the day worker asks the MAD server (the stand-in, see
 * StandInMediaDelivery) for the verses and quotes of the next two weeks, signed out, with the client token of the
 * sign-in service (the stand-in identity server that StartScreen names), and stores them: the home, built again,
 * shows today's verse and quote. When the MAD server answers an error, nothing is stored and the home shows neither.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class VerseQuoteOfTheDayStandInTest {
    @After
    fun leaveApp() {
        StartScreen.contentServer.mediaDeliveryUnavailable = false
        StartScreen.leave()
    }

    /**
     * Starts the program, waits for its [requests] to be answered, and opens it again; the texts that the home shows,
     * scrolled down until they hold [wanted] (or for 30 s).
     */
    private fun home(requests: List<String>, wanted: List<String>): Set<String> {
        StartScreen.start(runWork = true)
        val answered = StartScreen.contentServer.requests
        assertTrue(answered.toString(), ScreenTouch.await(30_000) { answered.containsAll(requests) })
        StartScreen.reopen()
        return mutableSetOf<String>().also { seen -> ScreenTouch.scrollUntil(30_000) { seen.addAll(ScreenTouch.text()); seen.containsAll(wanted) } }
    }

    @Test
    fun theStartUpFetchesTheVerseAndQuoteOfTheDayAndHomeShowsThem() {
        val catalog = StartScreen.contentServer.library.catalog("eng")!!
        val (verse, quote) = listOf(false, true).map { StandInMediaDelivery.dayEntry(catalog, LocalDate.now(), it).getString("text") }
        val wanted = listOf("Verse of the day", verse, "Quote of the day", "“$quote”")
        val home = home(listOf("GET /verses 200", "GET /quotes 200"), wanted)
        assertTrue("home shows: $home", home.containsAll(wanted))
        ScreenTouch.finish()
    }

    @Test
    fun whenTheMadServerAnswersAnErrorHomeShowsNoVerseNorQuote() {
        StartScreen.contentServer.mediaDeliveryUnavailable = true // switched off in leaveApp
        val home = home(listOf("GET /verses 503"), listOf("Edit home"))
        StartScreen.settleFor(3_000)
        assertFalse("home shows: $home", (home + ScreenTouch.text()).any { it == "Verse of the day" || it == "Quote of the day" })
        ScreenTouch.finish()
    }
}
