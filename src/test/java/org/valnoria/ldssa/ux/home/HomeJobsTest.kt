package org.valnoria.ldssa.ux.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInImages

/** Jobs a person does on the home screen: edits its cards, pulls it to sync and looks at its cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class HomeJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private fun text() = ScreenTouch.text()

    /** Edit home opens with its list of cards; a card switched off leaves home, and switched back on shows again. */
    @Test
    fun aCardSwitchedOffAndBackOnInEditHomeShowsOnHome() {
        val activity = StartScreen.start().get()
        val editHome = activity.getString(R.string.edit_home)
        val card = activity.getString(R.string.quick_links)
        assertTrue("home shows: ${text()}", ScreenTouch.await(20_000) { editHome in text() && card in text() })
        assertTrue(ScreenTouch.scrollTo(editHome) && ScreenTouch.click(editHome))
        assertTrue("edit home shows: ${text()}", ScreenTouch.await { text().containsAll(listOf(card, activity.getString(R.string.playlists))) })

        // the switch of the card's row (the row is labelled with the card's title)
        val cardSwitch = { ScreenTouch.clickWhere { node -> node.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
            generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.startsWith("$card ") } } } }
        assertTrue(cardSwitch())
        StartScreen.settleFor(500)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("home without the card: ${text()}", ScreenTouch.await(20_000) { editHome in text() && card !in text() })

        // the card's row is now below the cards on home, with its switch off
        assertTrue(ScreenTouch.scrollTo(editHome) && ScreenTouch.click(editHome))
        assertTrue("edit home shows: ${text()}", ScreenTouch.await { activity.getString(R.string.playlists) in text() } && ScreenTouch.scrollTo(card))
        assertTrue(cardSwitch())
        StartScreen.settleFor(500)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("home with the card again: ${text()}", ScreenTouch.await(20_000) { editHome in text() && card in text() })
        ScreenTouch.finish()
    }

    /**
     * A card's row in Edit home, long-pressed and dragged below the next row, moves the card
     * below that one on home, also when the program is opened again.
     */
    @Test
    fun aCardDraggedInEditHomeMovesOnHome() {
        val activity = StartScreen.start().get()
        val editHome = activity.getString(R.string.edit_home)
        val (links, plans) = activity.getString(R.string.quick_links) to activity.getString(R.string.study_plans)
        val before = { first: String, second: String -> text().let { it.indexOf(first) in 0 until it.indexOf(second) } }
        assertTrue("home shows: ${text()}", ScreenTouch.await(20_000) { before(links, plans) })
        assertTrue(ScreenTouch.scrollTo(editHome) && ScreenTouch.click(editHome))
        assertTrue("edit home shows: ${text()}", ScreenTouch.await { before(links, plans) })
        // the Quick links row, held and dragged down past the Study plans row
        val (view, row) = row(links)!!
        val center = row.boundsInRoot.center
        ScreenTouch.drag(view, center.x, center.y, 1.2f * (row(plans)!!.second.boundsInRoot.top - row.boundsInRoot.top), holdMillis = 1_000)
        assertTrue("edit home shows: ${text()}", ScreenTouch.await { before(plans, links) })
        StartScreen.settleFor(500)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("home shows: ${text()}", ScreenTouch.await(20_000) { before(plans, links) })
        StartScreen.reopen()
        assertTrue("home opened again shows: ${text()}", ScreenTouch.await(20_000) { before(plans, links) })
        ScreenTouch.finish()
    }

    /**
     * A card switched off earlier that the person may not have now (the sacrament meeting card, with no
     * unit selected) gets no row in Edit home, so it cannot be switched back on there.
     */
    @Test
    fun editHomeLeavesOutASwitchedOffCardThatIsNotAvailable() {
        val activity = StartScreen.start().get()
        val editHome = activity.getString(R.string.edit_home)
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        assertTrue("home shows: ${text()}", ScreenTouch.await(20_000) { editHome in text() })
        runBlocking { (component.homeScreenRepositoryProvider.get() as HomeScreenRepository).updateHomeScreenItemEnabled(HomeScreenItemType.SACRAMENT_MEETING, false) }
        assertTrue(ScreenTouch.scrollTo(editHome) && ScreenTouch.click(editHome))
        // the last card that is on, then the rows below it (the cards that are off)
        assertTrue("edit home shows: ${text()}", ScreenTouch.scrollTo(activity.getString(R.string.verse_of_the_day)))
        val hymns = activity.getString(R.string.sacrament_meeting_hymns)
        assertFalse("edit home shows: ${text()}", ScreenTouch.scrollUntil(5_000) { hymns in text() })
        ScreenTouch.finish()
    }

    /** The Compose view and unmerged node of Edit home's row of the card titled [title]. */
    private fun row(title: String): Pair<View, SemanticsNode>? = ScreenTouch.unmergedNode { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.startsWith("$title ") }
    }

    /** A pull down on home's cards starts the sync of all data; the spinner shows until the sync has ended. */
    @Test
    fun aPullOnHomeSyncsAndTheSpinnerStopsWhenTheSyncEnds() {
        val activity = StartScreen.start(runWork = true).get()
        assertTrue("home shows: ${text()}", ScreenTouch.await(20_000) { activity.getString(R.string.edit_home) in text() })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val refreshing = ViewModelProvider(fragment)[HomeViewModel::class.java].uiStateFlow.value!!.refreshingFlow
        StartScreen.settleFor(3_000)
        val requestsBefore = StartScreen.contentServer.requests.size

        // a finger put down under the top bar and moved down 240 dp, then lifted
        val root = activity.window.decorView
        val x = root.width / 2f
        val y = root.height / 4f
        val dy = 240 * activity.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        for (i in 0..21) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, down + 16L * i, action, x, y + dy * minOf(i, 20) / 20, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            StartScreen.settle(1)
        }
        assertTrue("the spinner shows", ScreenTouch.await(2_000) { refreshing.value })
        assertTrue("the sync calls the servers", ScreenTouch.await(30_000) { StartScreen.contentServer.requests.size > requestsBefore })
        assertTrue("the spinner stops", ScreenTouch.await(60_000) { !refreshing.value })
        ScreenTouch.finish()
    }

    /**
     * With no plan yet, the Study plans card draws its new plan tile's picture, the program's own asset,
     * which the image server (the stand-in, see StandInImages) serves in a colour of its own.
     */
    @Test
    fun theStudyPlansCardDrawsItsNewPlanPicture() {
        val activity = StartScreen.start().get()
        val colour = StandInImages.colour(GetStudyPlansCardUiStateUseCase.HOME_CUSTOM_STUDY_PLAN_IMAGE_ASSET_ID.value) or 0xFF000000.toInt()
        assertTrue("home shows: ${text()}", ScreenTouch.await(20_000) { activity.getString(R.string.edit_home) in text() })
        assertTrue("home shows: ${text()}", ScreenTouch.scrollUntil { activity.getString(R.string.start_new_plan_description) in text() })
        assertTrue(ScreenTouch.await(20_000) { colour in coloursIn(ScreenTouch.hasTestTag("STUDY_PLANS_CARD")) })
        ScreenTouch.finish()
    }

    /** The colours drawn in the shown nodes that [match], every 8 px. */
    private fun coloursIn(match: (SemanticsNode) -> Boolean): Set<Int> = ScreenTouch.windows().flatMap { window ->
        ScreenTouch.nodes(window).filter { match(it) && it.boundsInWindow.height > 0 }.flatMap { node ->
            val bitmap = StartScreen.drawn(window)
            val bounds = node.boundsInWindow
            (bounds.left.toInt().coerceAtLeast(0) until bounds.right.toInt().coerceAtMost(bitmap.width) step 8).flatMap { x ->
                (bounds.top.toInt().coerceAtLeast(0) until bounds.bottom.toInt().coerceAtMost(bitmap.height) step 8).map { y -> bitmap.getPixel(x, y) }
            }
        }
    }.toSet()
}
