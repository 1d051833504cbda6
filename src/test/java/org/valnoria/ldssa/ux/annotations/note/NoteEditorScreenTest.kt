package org.valnoria.ldssa.ux.annotations.note

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.documenteditor.DocumentEditorJsInterface
import org.valnoria.documenteditor.DocumentEditorWebView
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.text
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** Writing a new note in a notebook: the notebook's + button opens the note editor, whose page reports what is typed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class NoteEditorScreenTest {

    @Test
    fun newNoteWrittenInNotebookIsSavedAndListed() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val notebook = runBlocking { repository.createFolder("Study journal") }
        val nav: NavController = Navigation.findNavController(activity, R.id.mainNavHostFragment)

        nav.navigate(FolderItemsRoute.createRoute(notebook.id).value)
        assertTrue("empty notebook shows: ${text()}", ScreenTouch.awaitText("No notes"))
        // the notebook's + button (its only unlabelled button) starts a new note
        assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.boundsInRoot.top > 56f })
        ScreenTouch.await { nav.currentDestination?.route == NoteRoute.routeDefinition.value && editor(activity.window.decorView) != null }
        assertEquals(NoteRoute.routeDefinition.value, nav.currentDestination?.route)

        // the editor's page reports the typed title and text through its script interface
        val page = shadowOf(editor(activity.window.decorView)!!).getJavascriptInterface("documentEditorInterface") as DocumentEditorJsInterface
        page.onTitleChanged("First thoughts")
        page.onContentChanged("<p>Faith is a principle of action.</p>")
        StartScreen.settle(2)

        // Done (the editor's navigation icon, top left) saves the note and goes back to the notebook
        assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left < 56f && it.boundsInRoot.top < 56f })
        // (the notebook's list loads after the screen shows its title: neither "No notes" nor the card is there at first)
        ScreenTouch.await(20_000) { nav.currentDestination?.route == FolderItemsRoute.routeDefinition.value && "No notes" !in text() && "Notebook" in text() }
        assertEquals(FolderItemsRoute.routeDefinition.value, nav.currentDestination?.route)
        // the notebook lists the note's card (its text is drawn by the card's own editor page)
        assertTrue("notebook shows: ${text()}", "No notes" !in text() && "Notebook" in text())
        val listed = runBlocking { repository.getAllByFolderIdFlow(notebook.id).first() }
        val note = runBlocking { repository.getFullAnnotationByAnnotationId(listed.single().id) }?.note
        assertEquals("First thoughts", note?.title)
        assertEquals("<p>Faith is a principle of action.</p>", note?.content)
        ScreenTouch.finish()
    }

    private fun editor(view: View): DocumentEditorWebView? = when (view) {
        is DocumentEditorWebView -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editor(view.getChildAt(it)) }
        else -> null
    }
}
