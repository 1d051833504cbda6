package org.valnoria.ldssa.ux.search

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.datasource.search.OnlineSearchPagingSource
import org.valnoria.ldssa.model.webservice.search.SearchService
import org.valnoria.ldssa.model.webservice.search.dto.Hit
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchRequestDto
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchResponseDto
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchStatusDto
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.standin.server.StandInSearchServer
import retrofit2.Response
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * Online, a search from the search screen goes to the online search service, here the stand-in (found through the
 * program's setting "ldssa.server.search.AWS_ELASTICSEARCH_SERVER_PROD", called with a client token of the stand-in
 * identity server), which searches the sample books: the
 * chapters that hold the words are listed with their books. While the service is down, a search lists nothing.
 *
 * The program reads its server settings once per Robolectric sandbox; the instrumented package gives this class
 * a sandbox of its own (see SignInActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.standin.server"])
class OnlineSearchStandInTest {

    companion object {
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret",
            "ldssa.server.search.AWS_ELASTICSEARCH_SERVER_PROD")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        /** The program calls the search service with a client token of the sign-in service. */
        private val identity: StandInIdentityServer by lazy {
            StandInIdentityServer("search.member", "correct horse battery staple", "Search", "Member", "search.member@example.org",
                "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }
        private val search: StandInSearchServer by lazy {
            identity.baseUri
            StandInSearchServer.start().also { System.setProperty("ldssa.server.search.AWS_ELASTICSEARCH_SERVER_PROD", it.baseUrl) }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            search.close()
            identity.close()
            earlierSettings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun anOnlineSearchListsTheSampleChaptersThatHoldTheWords() {
        assertEquals(search.baseUrl, SearchServerType.AWS_ELASTICSEARCH_SERVER_PROD.serverAddress)
        val activity = StartScreen.start().get()
        // the program asks for results as the signed-in member
        val auth = authenticationManager(activity)
        runBlocking {
            val signedIn = auth.signIn("search.member", "correct horse battery staple")
            assertTrue(auth.signInSessionToken("search.member", signedIn.resultData?.sessionToken!!))
        }
        val searchBar = searchBar(activity)
        searchBar.onValueChange("second chapter")
        searchBar.onSearchClick()

        // "second" and "chapter" stand together only in Chapter 2 of Sample Book One
        assertTrue(search.requests.toString() + ScreenTouch.text(), ScreenTouch.await(20_000) { "The second chapter follows the first." in ScreenTouch.text() })
        val shown = ScreenTouch.text()
        assertTrue(shown.toString(), "Chapter 2" in shown && "Sample Book One" in shown && "Chapter 1" !in shown)
        assertTrue(search.requests.toString(), "POST /search 200" in search.requests)

        // the service is down: the search fails and lists nothing
        search.unavailable = true
        searchBar.onValueChange("first chapter")
        searchBar.onSearchClick()
        assertTrue(ScreenTouch.await(20_000) { "POST /search 503" in search.requests })
        StartScreen.settle(20)
        assertTrue(ScreenTouch.text().toString(), "Chapter 2" !in ScreenTouch.text() && "Chapter 1" !in ScreenTouch.text())
        ScreenTouch.finish()
    }

    /**
     * With no member signed in, the program first signs itself in to the sign-in service for a client token. A result
     * shows how often the words stand in it: "faith" twice in the talk "Faith in Small Things" (title and text).
     */
    @Test
    fun anOnlineSearchWithNoMemberSignedInListsTheChaptersWithTheirCounts() {
        search.unavailable = false // the other test's outage is over
        val activity = StartScreen.start().get()
        val searchBar = searchBar(activity)
        searchBar.onValueChange("faith")
        searchBar.onSearchClick()
        assertTrue(search.requests.toString() + ScreenTouch.text(), ScreenTouch.await(20_000) { "Faith in Small Things" in ScreenTouch.text() })
        val shown = ScreenTouch.text()
        assertEquals(shown.toString(), "2", shown[shown.indexOf("Faith in Small Things") + 1])
        ScreenTouch.finish()
    }

    /**
     * A result of a book not downloaded yet (the start downloads none): its tap downloads the book and shows the chapter's
     * text, opened with the result's offsets ("table" stands at 76 in the chapter's text), its match
     * marked. While its matches bar shows, the chapter's play button is hidden.
     */
    @Test
    fun anOnlineResultOfABookNotDownloadedOpensItsChapter() {
        search.unavailable = false // the first test's outage is over
        val activity = StartScreen.start().get()
        val searchBar = searchBar(activity)
        searchBar.onValueChange("table")
        searchBar.onSearchClick()
        assertTrue(search.requests.toString() + ScreenTouch.text(), ScreenTouch.await(20_000) { "Chapter 2" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Chapter 2"))
        // the chapter's HTML in the content web view (each await lays out the screen, so the pager composes its page)
        val page = { ScreenTouch.shownPage("The second chapter follows the first.") }
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) { page() != null })
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertEquals(listOf("76"), nav.currentBackStackEntry?.arguments?.getStringArrayList("searchMatchOnlineOffsets"))
        assertTrue("<mark class=\"match0\">table</mark>" in Shadows.shadowOf(page()!!).lastLoadDataWithBaseURL.data)
        // the page's report that it has rendered, as its script gives it: the matches bar counts the chapter's match
        (Shadows.shadowOf(page()!!).getJavascriptInterface("glContentInterface") as ContentJsInterface).jsWebViewRenderingFinished()
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { "1 of 1" in ScreenTouch.text() })
        // the play button leaves the bar's Next and Close free, and is back once the bar is closed
        val playButton = { ScreenTouch.windows().flatMap(ScreenTouch::nodes).any(ScreenTouch::isFab) }
        assertTrue(ScreenTouch.await { !playButton() })
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Close")) && ScreenTouch.await { "1 of 1" !in ScreenTouch.text() && playButton() })
        ScreenTouch.finish()
    }

    /**
     * "Season" ends the talk's title, whose next paragraph starts "A talk": only the matched words are
     * marked, not that "A".
     */
    @Test
    fun anOnlineMatchAtTheEndOfATitleMarksOnlyItsWord() {
        search.unavailable = false // the first test's outage is over
        val activity = StartScreen.start().get()
        val searchBar = searchBar(activity)
        searchBar.onValueChange("season")
        searchBar.onSearchClick()
        assertTrue(search.requests.toString() + ScreenTouch.text(), ScreenTouch.await(20_000) { ScreenTouch.click("Prayer at Every Season") })
        val page = { ScreenTouch.shownPage("sample conference: Prayer") }
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) { page() != null })
        val marked = Regex("<mark[^>]*>([^<]*)</mark>").findAll(Shadows.shadowOf(page()!!).lastLoadDataWithBaseURL.data).map { it.groupValues[1] }
        assertEquals(listOf("Season", "Season"), marked.toList())
        ScreenTouch.finish()
    }

    /** A first page of 25 hits (from 0 to 24) is followed by the page from hit 25. */
    @Test
    fun theNextOnlinePageStartsAfterTheTwentyFiveHitsOfTheFirst() {
        val service = object : SearchService {
            override suspend fun getSearchServiceMaintenanceStatus(): Response<OnlineSearchStatusDto> = TODO()
            override suspend fun getOnlineSearchResultsPrototype(request: OnlineSearchRequestDto): Response<OnlineSearchResponseDto> = TODO()
            override suspend fun getOnlineSearchResultsForAuthenticatedUser(request: OnlineSearchRequestDto) = Response.success(
                OnlineSearchResponseDto(spellCheck = null, hits = (0 until 25).map { Hit("s$it", "Chapter $it", "", null, "book", 1, 1) }))
        }
        val request = OnlineSearchRequestDto(query = "faith", size = 25, lang = org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3("eng"))
        val source = OnlineSearchPagingSource(service, SearchServerType.AWS_ELASTICSEARCH_SERVER_PROD, request) { _, _ -> }
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 25, false)) }
        assertEquals(25, (first as PagingSource.LoadResult.Page).nextKey)
    }

    private fun authenticationManager(activity: MainActivity) = ((activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
        .provideAuthenticationManagerProvider.get() as AuthenticationManager

    /** Opens the search screen and gives its search bar. */
    private fun searchBar(activity: MainActivity): SearchBarUiState {
        activity.viewModel.navigate(NavRoute(SearchRoute.createRoute(LocaleIso3("eng"))), false)
        StartScreen.settle(20)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchMainFragment
        return ViewModelProvider(fragment)[SearchViewModel::class.java].searchBarUiState
    }
}
