package org.valnoria.ldssa.ux.search

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.content.item.web.ContentViewerJobsTest
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute

/**
 * A person types part of a book's name in the search field and is offered the book: two or more letters
 * query the downloaded catalog's suggestions (its items and its goto table).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class, ContentViewerJobsTest.ScriptsWebView::class])
class SearchSuggestionsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun typingPartOfABooksNameSuggestsTheBook() {
        val viewModel = openSearch(SearchRoute.createRoute(LocaleIso3("eng")))
        viewModel.searchBarUiState.onValueChange("Sample Bo")
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) { "Sample Book One" in ScreenTouch.text() })
        assertTrue(viewModel.searchSuggestionsFlow.value.isNotEmpty())
        ScreenTouch.finish()
    }

    /** Searching from a chapter offers to find the text on the chapter's page, which opens the chapter with the text to find. */
    @Test
    fun theFindOnPageSuggestionOpensThePageToFindTheText() {
        // Chapter 1 read first (its book downloaded from the library)
        val root = activity.window.decorView
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        for (name in listOf("Sample Collection", "Sample Book One", "Chapter 1")) {
            assertTrue(ScreenTouch.await(20_000) { name in StartScreen.shownText(root) })
            StartScreen.click(root, name)
        }
        val page = { ScreenTouch.shownPage("the library held") }
        assertTrue(ScreenTouch.await(20_000) { page() != null })
        val viewModel = openSearch(SearchRoute.createRoute(LocaleIso3("eng"), contextItemId = ItemId("sample-book-one"),
            contextSubitemId = SubitemId("sample-book-one-ch1"), searchOriginTitle = "Chapter 1"))
        viewModel.searchBarUiState.onValueChange("library")
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) { "Find on Page" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Find on Page"))
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertTrue(ScreenTouch.await { nav.currentDestination?.route == ContentRoute.routeDefinition.value })
        val arguments = nav.currentBackStackEntry?.arguments.let { args -> args?.keySet()?.map { "$it=${args.get(it)}" } }.toString()
        assertTrue(arguments, "sample-book-one-ch1" in arguments && "library" in arguments)
        // once the page reports it has rendered (as its script does), the text is found on it: Find on Page, from the
        // chapter's menu, has a match to step to
        assertTrue(ScreenTouch.await(20_000) { page() != null })
        (Shadows.shadowOf(page()!!).getJavascriptInterface("glContentInterface") as ContentJsInterface).jsWebViewRenderingFinished()
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(ScreenTouch.described("More options")) } && ScreenTouch.await { ScreenTouch.click("Find on Page") })
        val next = { ScreenTouch.windows().flatMap(ScreenTouch::nodes).any { ScreenTouch.described("Next")(it) && !it.config.contains(SemanticsProperties.Disabled) } }
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { next() })
        ScreenTouch.finish()
    }

    private val activity by lazy { StartScreen.start(runWork = true).get() }

    private fun openSearch(route: String): SearchViewModel {
        activity.viewModel.navigate(NavRoute(route), false)
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(ScreenTouch.await { shown() is SearchMainFragment })
        return ViewModelProvider(shown() as SearchMainFragment)[SearchViewModel::class.java]
    }
}
