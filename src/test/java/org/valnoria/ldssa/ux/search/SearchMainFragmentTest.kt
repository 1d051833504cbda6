package org.valnoria.ldssa.ux.search

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.type.SpeakerRankType
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute

/** A person searches the library from the search screen and finds the search again in its history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class SearchMainFragmentTest {

    private val controller by lazy { StartScreen.start().also { awaitStartup(it.get()) } }
    private val activity get() = controller.get()

    /**
     * The person leaves the app: its screens stop and their last frames run, so no frame of this
     * test is left waiting in Compose's frame clock, which the JVM keeps for the next test.
     */
    @After
    fun leaveApp() {
        StartScreen.leave()
    }

    private fun text() = StartScreen.visibleText(activity.window.decorView)
    /**
     * Lets the clock, Room's queries and the view models' coroutines run until [done]. Compose lays out
     * on the frame it draws, which Robolectric does not draw: each Compose root is laid out as a frame would.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(60) {
            if (done()) return
            Thread.sleep(50)
            StartScreen.settle(2)
            layOutCompose(activity.window.decorView)
        }
    }

    /**
     * The start-up (offline here: its server calls fail) and its move to the first screen are over
     * before the person moves on.
     */
    private fun awaitStartup(activity: MainActivity) {
        repeat(150) {
            if (activity.viewModel.startupBootstrapComplete || activity.viewModel.startupErrorStateFlow.value != null) return@repeat
            Thread.sleep(20)
            StartScreen.settle(1)
        }
        repeat(30) { Thread.sleep(20); StartScreen.settle(1) }
    }

    private fun layOutCompose(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOutCompose(view.getChildAt(it)) }
    }

    @Test
    fun searchedTextIsKeptInHistoryAndSuggestedForItsFirstLetter() {
        activity.viewModel.navigate(NavRoute(SearchRoute.createRoute(LocaleIso3("eng"))), false)
        StartScreen.settle(10)
        assertEquals(SearchRoute.routeDefinition.value, Navigation.findNavController(activity, R.id.mainNavHostFragment).currentDestination?.route)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchMainFragment
        val viewModel = ViewModelProvider(fragment)[SearchViewModel::class.java]
        val searchBar = viewModel.searchBarUiState

        // the person types a query and presses search (the search service is out of reach; the history is kept all the same)
        searchBar.onValueChange("faith")
        searchBar.onSearchClick()
        settleUntil { viewModel.historyItemsFlow.value.isNotEmpty() }
        assertEquals(SearchMode.RESULTS, viewModel.searchModeFlow.value)
        assertEquals(listOf("faith"), viewModel.historyItemsFlow.value.map { it.searchText })

        // a new query of one letter offers the history
        searchBar.onClearClick()
        searchBar.onValueChange("f")
        settleUntil { viewModel.searchSuggestionsFlow.value.any { it is SearchHistory } && "faith" in text() }
        assertEquals(SearchMode.SUGGESTIONS, viewModel.searchModeFlow.value)
        assertEquals(listOf("faith"), viewModel.searchSuggestionsFlow.value.map { (it as SearchHistory).searchText })
        assertTrue("search screen suggests the earlier search: ${text()}", "faith" in text())
    }

    /** After a search, the person picks a speaker as its filter: the search runs again, with the speaker. */
    @Test
    fun aSpeakerPickedAfterASearchSearchesAgainWithTheSpeaker() {
        activity.viewModel.navigate(NavRoute(SearchRoute.createRoute(LocaleIso3("eng"))), false)
        StartScreen.settle(10)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchMainFragment
        val viewModel = ViewModelProvider(fragment)[SearchViewModel::class.java]
        viewModel.searchBarUiState.onValueChange("faith")
        viewModel.searchBarUiState.onSearchClick()
        settleUntil { viewModel.newSearchRequestFlow.value != null }
        assertEquals(SearchMode.RESULTS, viewModel.searchModeFlow.value)

        val speaker = SpeakerDirectoryItem(null, "Sample Speaker", "Speaker", null, null, null, SpeakerNameId("sample-speaker"), "1", SpeakerRankType.ALL)
        viewModel.updateSelectedSpeakerFilter(speaker)
        settleUntil { viewModel.newSearchRequestFlow.value?.selectedSpeakers == listOf(speaker) }
        assertEquals("faith", viewModel.newSearchRequestFlow.value?.searchText)
        assertEquals(listOf(speaker), viewModel.newSearchRequestFlow.value?.selectedSpeakers)
    }

    /** From the library, the person opens search, types a query, clears it with the field's button and leaves with its back arrow. */
    @Test
    fun theSearchFieldClearsItsQueryAndItsBackArrowLeavesSearch() {
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertTrue(text().toString(), ScreenTouch.click("Library"))
        StartScreen.settle(10)
        val library = nav.currentDestination?.route
        assertTrue(text().toString(), ScreenTouch.clickWhere(ScreenTouch.described("Search")))
        assertTrue(ScreenTouch.await { nav.currentDestination?.route == SearchRoute.routeDefinition.value })
        fun query() = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText) }?.text
        assertTrue(ScreenTouch.type("faith") && query() == "faith")

        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Close")))
        assertTrue(ScreenTouch.await { query() == "" })
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Back")))
        assertTrue(ScreenTouch.await { nav.currentDestination?.route == library })
        assertTrue(text().toString(), "Sample Collection" in text())
        ScreenTouch.finish()
    }
}
