package org.valnoria.ldssa.ux.annotations.note

import android.view.View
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
    fun notesWrittenOneAfterAnotherInNotebookAreSavedAndListed() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val notebook = runBlocking { repository.createFolder("Study journal") }
        val nav: NavController = Navigation.findNavController(activity, R.id.mainNavHostFragment)

        nav.navigate(FolderItemsRoute.createRoute(notebook.id).value)
        assertTrue("empty notebook shows: ${text()}", ScreenTouch.awaitText("No notes"))
        val titles = listOf("First thoughts", "Second thoughts", "Third thoughts")
        for ((count, title) in titles.withIndex().map { (i, title) -> i + 1 to title }) {
            // the notebook's + button (its only unlabelled button) starts a new note
            assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.boundsInRoot.top > 56f })
            ScreenTouch.await { nav.currentDestination?.route == NoteRoute.routeDefinition.value && editor(activity.window.decorView) != null }
            assertEquals(NoteRoute.routeDefinition.value, nav.currentDestination?.route)

            // the editor's page reports the typed title and text through its script interface
            val page = shadowOf(editor(activity.window.decorView)!!).getJavascriptInterface("documentEditorInterface") as DocumentEditorJsInterface
            page.onTitleChanged(title)
            page.onContentChanged("<p>Faith is a principle of action.</p>")
            StartScreen.settle(2)

            // Done (the editor's navigation icon, top left) saves the note and goes back to the notebook, which lists
            // each note's card (its text is drawn by the card's own editor page; each card names its notebook)
            assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left < 56f && it.boundsInRoot.top < 56f })
            ScreenTouch.await(20_000) { nav.currentDestination?.route == FolderItemsRoute.routeDefinition.value && text().count { it == "Notebook" } == count }
            assertEquals("notebook shows: ${text()}", count, text().count { it == "Notebook" })
        }
        // reopened, the notebook lists the three again
        nav.popBackStack()
        nav.navigate(FolderItemsRoute.createRoute(notebook.id).value)
        ScreenTouch.await(20_000) { text().count { it == "Notebook" } == 3 }
        assertEquals("reopened notebook shows: ${text()}", 3, text().count { it == "Notebook" })
        val listed = runBlocking { repository.getAllByFolderIdFlow(notebook.id).first() }
        val notes = listed.map { runBlocking { repository.getFullAnnotationByAnnotationId(it.id) }?.note }
        // the newest note comes first
        assertEquals(titles.reversed(), notes.map { it?.title })
        assertEquals("<p>Faith is a principle of action.</p>", notes.first()?.content)
        ScreenTouch.finish()
    }

    private fun editor(view: View) = ScreenTouch.webViews(view).filterIsInstance<DocumentEditorWebView>().firstOrNull { it.isShown }
}
