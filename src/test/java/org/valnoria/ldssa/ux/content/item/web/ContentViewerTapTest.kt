package org.valnoria.ldssa.ux.content.item.web

import android.view.View
import android.view.ViewGroup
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
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** An inline note tapped in a chapter's page (as the page's script reports the tap) opens in the note screen. */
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

    /** Sample Book One's first chapter opened from the library, with a note written beforehand; the page's script interface. */
    private fun openChapterWithNote(): Triple<MainActivity, String, ContentJsInterface> {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val annotations = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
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

    private fun contentWebView(view: View): ContentWebView? = when (view) {
        is ContentWebView -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { contentWebView(view.getChildAt(it)) }
        else -> null
    }
}
