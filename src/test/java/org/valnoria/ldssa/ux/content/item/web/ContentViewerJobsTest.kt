package org.valnoria.ldssa.ux.content.item.web

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.ui.web.LinkContentJsInterface
import org.valnoria.ldssa.ui.web.LinkContentWebView
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * Jobs on a chapter of the sample library's first book: text selected in the page (its script reports the
 * selection to the viewer) is highlighted from the popup, whose recent colours then start with that colour, and
 * each of whose buttons a finger reaches on the narrow screen; a
 * chapter left with Back is in the history, whose recent list the link dialog offers for the link's target once
 * its search for the selected words is cleared; the text size raised from the display options sheet is the
 * chapter's; a bookmark opens its chapter at its paragraph; a chapter scrolled is stored at that place for the Screens
 * tab when the app is left.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class, ContentViewerJobsTest.ScriptsWebView::class])
class ContentViewerJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private val activity by lazy { StartScreen.start().get() }
    private val component by lazy {
        (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
    }
    private val repository by lazy { component.provideAnnotationRepositoryProvider.get() as AnnotationRepository }

    @Test
    fun selectionHighlightedFromThePopupIsSaved() {
        openChapterOne(fromLibrary = true)
        select()
        // the popup's first colour
        assertTrue(ScreenTouch.clickWhere { isColour(it) })
        assertTrue(ScreenTouch.await { runBlocking { repository.userDataDatabase.highlightDao().findAllAnnotationIds() }.isNotEmpty() })
        // the colour is stored (as text) first of the recent highlights
        val settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        val red = HighlightColorAndStyle(HighlightColorType.RED, HighlightStyleType.FILL)
        assertTrue(ScreenTouch.await { runBlocking { settings.getRecentHighlights() }.first() == red })
        select()
        // on the narrow screen a finger reaches each button: the last fill colour, underline, then clear (after recents)
        for ((button, highlight) in listOf(9 to ("gray" to ""), 10 to ("gray" to "red-underline"), 12 to ("clear" to ""))) {
            touch(buttons()[button])
            assertTrue("stored: ${stored()}", ScreenTouch.await { highlight in stored() })
        }
        // the recents button: the popup reads them back, its five recent colours in place of the fill colours
        touch(buttons()[11])
        val recents = ScreenTouch.await { popupNodes().count { isColour(it) } == 5 }
        assertTrue("popup colours: ${popupNodes().count { isColour(it) }}", recents)
        // the last action asks before deleting
        touch(buttons().last())
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Delete annotation?" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    /** A highlight made once the chapter is shown is stored with the version of the chapter's text. */
    @Test
    fun aHighlightIsStoredWithTheChaptersVersion() {
        openChapterOne(fromLibrary = true)
        select()
        assertTrue(ScreenTouch.clickWhere { isColour(it) })
        val ids = { runBlocking { repository.userDataDatabase.highlightDao().findAllAnnotationIds() } }
        assertTrue(ScreenTouch.await { ids().isNotEmpty() })
        // Sample Book One's package is its version 1, as each of its chapters
        assertEquals(1, runBlocking { repository.userDataDatabase.annotationDao().findById(ids().first()) }!!.contentVersion)
        ScreenTouch.finish()
    }

    @Test
    fun chapterLeftWithBackIsARecentItemALinkIsSavedFrom() {
        openChapterOne(fromLibrary = true)
        StartScreen.settle(10)
        activity.onBackPressedDispatcher.onBackPressed()
        openChapterOne(fromLibrary = false)
        select()
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Add Link")))
        // the dialog searches for the selected words; with the search cleared, its recent list holds the chapter left before
        assertTrue(ScreenTouch.await { "Edit link" in ScreenTouch.text() } && ScreenTouch.type(""))
        assertTrue("link dialog shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text(); "Chapter 1" in StartScreen.visibleText(ScreenTouch.windows().last()) })
        assertTrue(ScreenTouch.click("Chapter 1"))
        assertTrue("link dialog shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Select paragraph" in ScreenTouch.text() && linkPage() != null })
        (shadowOf(linkPage()!!).getJavascriptInterface("glLinkContentInterface") as LinkContentJsInterface)
            .jsLinkContentParagraphClick("sample-book-one-ch1-p2")
        assertTrue(ScreenTouch.await { "Save" in ScreenTouch.text() } && ScreenTouch.click("Save"))
        assertTrue(ScreenTouch.await { runBlocking { repository.userDataDatabase.linkDao().getLinks(SubitemId("sample-book-one-ch1")) }.isNotEmpty() })
        ScreenTouch.finish()
    }

    @Test
    fun textSizeRaisedInTheDisplayOptionsIsTheChaptersSize() {
        openChapterOne(fromLibrary = true)
        assertTrue("font-size:18px" in shadowOf(page()!!).lastLoadDataWithBaseURL.data)
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("More options")))
        assertTrue(ScreenTouch.await { "Display options" in ScreenTouch.text() } && ScreenTouch.click("Display options"))
        // the sheet's text size buttons, M to L
        assertTrue("sheet shows: ${ScreenTouch.text()}", ScreenTouch.await { "Match system theme" in ScreenTouch.text() })
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Increase font size")))
        assertTrue(ScreenTouch.await { "font-size:20px" in shadowOf(page()!!).lastLoadDataWithBaseURL.data })
        ScreenTouch.finish()
    }

    @Test
    fun fontAndBackgroundChosenInTheDisplayOptionsAreTheChapters() {
        openChapterOne(fromLibrary = true)
        assertTrue("font-family:serif" in shadowOf(page()!!).lastLoadDataWithBaseURL.data)
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("More options")))
        assertTrue(ScreenTouch.await { "Display options" in ScreenTouch.text() } && ScreenTouch.click("Display options"))
        assertTrue("sheet shows: ${ScreenTouch.text()}", ScreenTouch.await { "Match system theme" in ScreenTouch.text() })
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Sans serif font")))
        assertTrue(ScreenTouch.await { "font-family:sans-serif" in shadowOf(page()!!).lastLoadDataWithBaseURL.data })
        // the black background, in place of the system's (light) one: the chapter's text turns light
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Black background")))
        assertTrue(ScreenTouch.await { "body{color:#ffffff;}" in shadowOf(page()!!).lastLoadDataWithBaseURL.data })
        ScreenTouch.finish()
    }

    @Test
    fun aBookmarkOpensItsChapterAtItsParagraph() {
        openChapterOne(fromLibrary = true)
        runBlocking { repository.addBookmark(LocaleIso3("eng"), "Second chapter mark", ItemId("sample-book-one"), SubitemId("sample-book-one-ch2"), ParagraphAid("sample-book-one-ch2-t")) }
        activity.viewModel.navigate(BookmarksRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue(ScreenTouch.await { "Second chapter mark" in ScreenTouch.text() } && ScreenTouch.click("Second chapter mark"))
        val chapterTwo = { ScreenTouch.shownPage("The second chapter") }
        assertTrue(ScreenTouch.await(20_000) { chapterTwo() != null })
        // the page reports that it has rendered, as its script does: the viewer has it scroll to the paragraph and mark it
        (shadowOf(chapterTwo()!!).getJavascriptInterface("glContentInterface") as ContentJsInterface).jsWebViewRenderingFinished()
        val scrolled = ScreenTouch.await { ScriptsWebView.scripts.any { "scrollAndMarkParagraphsByAid('sample-book-one-ch2-t'" in it } }
        assertTrue("scripts: ${ScriptsWebView.scripts.map { it.take(60) }}", scrolled)
        ScreenTouch.finish()
    }

    /** A chapter scrolled (scrollTo standing in for a finger) is stored at that place for the Screens tab. */
    @Test
    fun aScrolledChapterIsStoredAtItsPlaceForTheScreensTab() {
        openChapterOne(fromLibrary = true, chapter = "Chapter 2", text = "The second chapter")
        page("The second chapter")!!.scrollTo(0, 1234)
        StartScreen.settleFor(1_000)
        val screens = component.screensRepositoryProvider.get() as ScreensRepository
        val screenId = activity.viewModel.screenId!!
        // the app left: the open screen is stored
        StartScreen.leave()
        val route = { runBlocking { screens.getScreenRoute(screenId) }?.value.orEmpty() }
        assertTrue(route(), ScreenTouch.await { "sample-book-one-ch2?" in route() && "scrollPosition=1234" in route() })
    }

    /** Find on Page follows the text typed: after a text the chapter holds, one it lacks leaves no match to step to. */
    @Test
    fun findOnPageHasNoMatchToStepToForATextThePageLacks() {
        openChapterOne(fromLibrary = true)
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(ScreenTouch.described("More options")) } && ScreenTouch.await { ScreenTouch.click("Find on Page") })
        val next = { ScreenTouch.windows().flatMap(ScreenTouch::nodes).any { ScreenTouch.described("Next")(it) && !it.config.contains(SemanticsProperties.Disabled) } }
        assertTrue(ScreenTouch.await { ScreenTouch.type("beginning") })
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { next() })
        assertTrue(ScreenTouch.type("xyzzy"))
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { !next() })
        ScreenTouch.finish()
    }

    /** Opens Chapter 1 of Sample Book One, or [chapter], whose page holds [text]. */
    private fun openChapterOne(fromLibrary: Boolean, chapter: String = "Chapter 1", text: String = "In the beginning") {
        val root = activity.window.decorView
        if (fromLibrary) {
            activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
            assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
            StartScreen.click(root, "Sample Collection")
            assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
            StartScreen.click(root, "Sample Book One")
        }
        assertTrue(ScreenTouch.await(20_000) { chapter in StartScreen.shownText(root) })
        StartScreen.click(root, chapter)
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.text(); nav.currentDestination?.route == ContentRoute.routeDefinition.value && page(text) != null })
    }

    /** A colour of the popup: a clickable circle (its buttons have the button role). */
    private fun isColour(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Role) == null && node.boundsInRoot.width in 27f..29f

    private fun popupNodes(): List<SemanticsNode> = ScreenTouch.nodes(ScreenTouch.windows().last())

    /** The popup's colours and buttons, in order. */
    private fun buttons() = popupNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** A finger on the middle of [button]: one the popup gives no room is missed. */
    private fun touch(button: SemanticsNode) = button.boundsInRoot.center.let { ScreenTouch.drag(ScreenTouch.windows().last(), it.x, it.y, 0f) }

    private fun stored() = runBlocking { repository.userDataDatabase.highlightDao().let { dao -> dao.findAllAnnotationIds().flatMap { dao.findByAnnotationId(it) } } }
        .map { it.color to it.style }

    /** The page reports a selection of its first paragraph's first words, as its script does. */
    private fun select() {
        (shadowOf(page()!!).getJavascriptInterface("glContentInterface") as ContentJsInterface).jsSelectionChange(
            """{"boundingRect":{"top":100.0,"bottom":120.0,"left":10.0,"right":200.0},""" +
                """"highlights":[{"aid":"sample-book-one-ch1-p1","startOffset":0,"endOffset":16,"color":"selection","style":"fill"}],""" +
                """"selectedText":"In the beginning"}""",
        )
        assertTrue("popup shows", ScreenTouch.await { ScreenTouch.windows().size > 1 })
    }

    private fun page(text: String = "In the beginning"): WebView? = ScreenTouch.webViews(activity.window.decorView)
        .firstOrNull { text in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }

    private fun linkPage(): WebView? = ScreenTouch.windows().flatMap { ScreenTouch.webViews(it) }.firstOrNull { it is LinkContentWebView }

    /** Keeps every script the web views are given (this host's WebView runs none). */
    @Implements(WebView::class)
    class ScriptsWebView : ShadowWebView() {
        private var findListener: WebView.FindListener? = null

        @Implementation
        override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
            scripts += script.orEmpty()
            super.evaluateJavascript(script, callback)
        }

        @Implementation
        fun setFindListener(listener: WebView.FindListener?) {
            findListener = listener
        }

        /** Finds the text in the loaded page and reports it as a device's WebView does: the first match active, the count. */
        @Implementation
        fun findAllAsync(find: String) {
            findListener?.onFindResultReceived(0, Regex(Regex.escape(find), RegexOption.IGNORE_CASE).findAll(lastLoadDataWithBaseURL?.data.orEmpty()).count(), true)
        }

        companion object {
            val scripts: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        }
    }
}
