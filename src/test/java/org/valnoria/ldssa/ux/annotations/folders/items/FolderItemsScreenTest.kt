/*
 * Exercises a notebook's note card in three ways: tagging the note through the card's menu and tag
 * picker, opening the card menu with a touch on its button, and editing the note in the Edit note
 * dialog. openNotebook starts the program, stores one notebook holding one note through
 * AnnotationRepository, and navigates to it, so each test works on that single card. The number of
 * windows tells the test whether the picker or dialog is open (two) or closed (one). The dialog's
 * editor is a DocumentEditorWebView, and typing is played by calling onContentChanged on its
 * script interface.
 */
package org.valnoria.ldssa.ux.annotations.folders.items

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
import org.valnoria.documenteditor.DocumentEditorJsInterface
import org.valnoria.documenteditor.DocumentEditorWebView
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.await
import org.valnoria.ldssa.ux.main.ScreenTouch.text
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A note in a notebook tagged through its card's menu and tag picker: the card shows the tag's chip at once; the
 * first card's menu button lies below the bar; the card's Edit note opens its dialog each time, with the stored note.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class FolderItemsScreenTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun tagPickedForANoteIsShownOnItsCard() {
        // Only the repository is needed here; the note's id is ignored.
        val (repository, _) = openNotebook()
        // Stored before the picker opens, so the picker has a tag named Faith to offer.
        runBlocking { repository.ensureTag("Faith") }

        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("More options")))
        assertTrue(await { "Add tags" in text() } && ScreenTouch.click("Add tags"))
        // Two windows mean the picker is open over the notebook screen, and it must list the
        // stored tag.
        assertTrue("tag picker shows: ${text()}", await { ScreenTouch.windows().size == 2 && "Faith" in text() })
        assertTrue(ScreenTouch.click("Faith"))
        // Gives the chosen tag time to take effect before the picker is closed.
        StartScreen.settle(5)
        // the picker's close button, top left of its window
        assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left < 56f && it.boundsInRoot.top < 64f })
        // With one window left, the tag name can only come from the card itself, since the picker
        // is gone.
        assertTrue("card shows: ${text()}", await { ScreenTouch.windows().size == 1 && "Faith" in text() })
        ScreenTouch.finish()
    }

    @Test
    fun theFirstCardsMenuButtonLiesBelowTheBarAndOpensTheCardsMenu() {
        openNotebook()
        // a finger put down on the first card's ⋮
        val spot = cardMenu()!!.boundsInWindow.center
        // Touches the only open window at the button's centre, given in window coordinates; that
        // touch alone must open the card's menu.
        ScreenTouch.drag(ScreenTouch.windows().single(), spot.x, spot.y, 0f)
        assertTrue("menu shows: ${text()}", await { "Add tags" in text() })
        ScreenTouch.finish()
    }

    @Test
    fun editNoteOpensEachTimeWithTheStoredNote() {
        val (repository, noteId) = openNotebook()
        // Reads the note's content as stored, to compare it with what the dialog saved or dropped;
        // it is null if the annotation or its note is missing.
        fun stored() = runBlocking { repository.getFullAnnotationByAnnotationId(noteId) }?.note?.content
        fun editNote(): Boolean {
            // Waits until the card's menu button exists, then taps it through StartScreen.tap.
            assertTrue("notebook shows: ${text()}", await { cardMenu() != null } && StartScreen.tap(cardMenu()!!))
            val shown = await { "Edit note" in text() }
            assertTrue("card menu shows: ${text()}", shown && ScreenTouch.click("Edit note"))
            // The dialog counts as open once a second window holds a shown DocumentEditorWebView.
            return await { ScreenTouch.windows().size == 2 && editor(ScreenTouch.windows().last()) != null }
        }
        // the dialog's bar: X top left, ✓ top right
        fun dialogButton(left: Boolean) = ScreenTouch.nodes(ScreenTouch.windows().last()).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < 64f }
            .let { buttons -> if (left) buttons.minBy { it.boundsInRoot.left } else buttons.maxBy { it.boundsInRoot.left } }
            .let { StartScreen.tap(it).also { StartScreen.settle(2) } }
        fun write(content: String) {
            // Looks up the page's script interface on the WebView's Robolectric shadow under the
            // name documentEditorInterface; calling onContentChanged stands for the page reporting
            // typed text.
            val page = shadowOf(editor(ScreenTouch.windows().last())!!).getJavascriptInterface("documentEditorInterface") as DocumentEditorJsInterface
            page.onContentChanged(content)
            // Gives the reported change time to reach the dialog before a bar button is tapped.
            StartScreen.settle(2)
        }

        assertTrue(editNote())
        write("<p>Faith precedes the miracle.</p>")
        // The ✓ button closes the dialog and stores the written content, which the next line reads
        // back.
        assertTrue(dialogButton(left = false) && await { ScreenTouch.windows().size == 1 })
        assertEquals("<p>Faith precedes the miracle.</p>", stored())
        // once more, and the change closed with X is dropped
        assertTrue("second Edit note shows: ${text()}", editNote())
        write("<p>Discarded.</p>")
        // The X button closes the dialog without saving, so the check at the end must still find
        // the first edit.
        assertTrue(dialogButton(left = true) && await { ScreenTouch.windows().size == 1 })
        // reopened, ✓ with nothing typed keeps the stored note
        assertTrue(editNote())
        // Pressing ✓ without writing anything must leave the stored note as it was.
        assertTrue(dialogButton(left = false) && await { ScreenTouch.windows().size == 1 })
        // The extra settling lets any save started by ✓ finish before the repository is read.
        StartScreen.settle(5)
        assertEquals("<p>Faith precedes the miracle.</p>", stored())
        ScreenTouch.finish()
    }

    /** Starts the program and opens a notebook holding one note; gives the repository and the note's id. */
    private fun openNotebook(): Pair<AnnotationRepository, AnnotationId> {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val (notebook, note) = runBlocking {
            // Creates the notebook, then saves in it a note with a title and HTML content; the
            // pair holds the folder and the new note's annotation id.
            repository.createFolder("Study journal").let { it to repository.saveNote(it.id, null, "First thoughts", "<p>Faith is a principle of action.</p>").annotationId }
        }
        activity.viewModel.navigate(FolderItemsRoute.createRoute(notebook.id), false)
        // The bar's title together with the absence of the empty text shows the notebook has
        // loaded with its note.
        assertTrue("notebook shows: ${text()}", await { "Notebook" in text() && "No notes" !in text() })
        return repository to note
    }

    /** The card's ⋮: the "More options" below the bar's. */
    private fun cardMenu() = ScreenTouch.nodes(ScreenTouch.windows().first()).filter(ScreenTouch.described("More options")).firstOrNull { it.boundsInWindow.top >= 64f }

    /**
     * Finds the first shown DocumentEditorWebView under the given view, or null while none is
     * shown; it is used both for the dialog's window and for telling when the dialog is open.
     */
    private fun editor(view: View) = ScreenTouch.webViews(view).filterIsInstance<DocumentEditorWebView>().firstOrNull { it.isShown }
}
