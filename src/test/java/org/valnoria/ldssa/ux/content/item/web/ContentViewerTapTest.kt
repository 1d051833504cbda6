package org.valnoria.ldssa.ux.content.item.web

import android.view.View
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
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * Taps in a chapter's page (as the page's script reports them): an inline note opens in the note screen; two
 * margin indicators tapped together offer their annotations, the words each marks, to choose one from.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentViewerTapTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun anInlineNoteTappedOpensTheNote() {
        val (activity, noteId, page) = openChapterWithNote()
        page.jsWebViewSingleClick("""{"touchSource":"INLINE_NOTE","ids":[{"type":"","id":"$noteId"}]}""")
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertTrue(ScreenTouch.await { nav.currentDestination?.route == NoteRoute.routeDefinition.value })
        assertEquals(noteId, nav.currentBackStackEntry?.arguments?.getString("annotationId"))
        ScreenTouch.finish()
    }

    @Test
    fun twoMarginIndicatorsTappedTogetherOfferTheirAnnotations() {
        val (activity, _, page) = openChapterWithNote()
        // two notes on the first paragraph ("In the beginning the library held..."), each marking words of it, counted from 1
        val ids = listOf(1 to 3, 5 to 6).map { (start, end) ->
            val annotation = Annotation(device = "android", source = null, docId = SubitemId("sample-book-one-ch1"))
            annotation.highlights.add(Highlight(annotation.id, ParagraphAid("sample-book-one-ch1-p1"), start, end, "yellow"))
            runBlocking { annotations(activity).saveAnnotation(LocaleIso3("eng"), annotation, false) }
            runBlocking { annotations(activity).saveNote(null, annotation.id, "Note $start", "<p>Read again.</p>") }
            annotation.id.value
        }
        page.jsWebViewSingleClick("""{"touchSource":"MARGIN_INDICATOR","ids":[{"type":"NOTE","id":"${ids[0]}"},{"type":"NOTE","id":"${ids[1]}"}]}""")
        val offered = ScreenTouch.await(20_000) { ScreenTouch.text().containsAll(listOf("Select highlight", "In the beginning", "library held")) }
        assertTrue("shows: ${ScreenTouch.text()}", offered)
        // the chosen one goes on as a tap on its indicator alone
        assertTrue(ScreenTouch.click("library held"))
        assertTrue(ScreenTouch.await { "Select highlight" !in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    private fun annotations(activity: MainActivity) =
        ((activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`).provideAnnotationRepositoryProvider.get() as AnnotationRepository

    /** Sample Book One's first chapter opened from the library, with a note written beforehand; the page's script interface. */
    private fun openChapterWithNote(): Triple<MainActivity, String, ContentJsInterface> {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val annotations = annotations(activity)
        val note = runBlocking { annotations.saveNote(annotations.createFolder("Study journal").id, null, "Margin thoughts", "<p>Read again.</p>") }
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })
        StartScreen.click(root, "Chapter 1")
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.text(); contentWebView(root) != null })
        val page = shadowOf(contentWebView(root)!!).getJavascriptInterface("glContentInterface") as ContentJsInterface
        return Triple(activity, note.annotationId.value, page)
    }

    /** The page that shows the chapter: the pager also lays out the next chapter's page, beside it off the screen. */
    private fun contentWebView(view: View) = ScreenTouch.webViews(view).filterIsInstance<ContentWebView>()
        .firstOrNull { it.isShown && "In the beginning" in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
}
