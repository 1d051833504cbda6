/*
 * Drives the notebooks screen through its semantics tree. It opens the screen for English, creates
 * a notebook through the Create dialog and renames it through the Rename dialog. For each dialog,
 * OK is checked to do nothing while the name field is empty, and the list is awaited until it
 * shows the new name after the dialog's text has gone. nodes gathers the semantics nodes of every
 * window, so a dialog's nodes count too, and buttons keeps the clickable nodes without text, which
 * is how the icon-only add and edit buttons are found.
 */
package org.valnoria.ldssa.ux.annotations.folders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.await
import org.valnoria.ldssa.ux.main.ScreenTouch.click
import org.valnoria.ldssa.ux.main.ScreenTouch.text
import org.valnoria.ldssa.ux.main.ScreenTouch.type
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** Notebooks made and renamed on the notebooks screen, through its Create and Rename dialogs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class FoldersScreenTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun notebookCreatedAndRenamedDialogsCloseOnOkAndRefuseAnEmptyName() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(FoldersRoute.createRoute(LocaleIso3("eng")), false)
        // The empty-list text confirms the screen is shown before any notebook exists.
        assertTrue("notebooks screen shows: ${text()}", await { "No notebooks" in text() })

        // the floating add button: the lowest element that takes a tap
        assertTrue(ScreenTouch.clickWhere { node -> node.id == buttons().maxByOrNull { it.boundsInRoot.top }?.id })
        assertTrue("create dialog shows: ${text()}", await { "Create notebook" in text() })
        // click reports failure for OK while the field is empty, and the dialog stays open.
        assertFalse("OK takes no empty name", click("OK"))
        assertTrue(type("Study journal"))
        assertTrue(click("OK"))
        // Waiting until the dialog title is gone as well shows that OK closed the dialog.
        assertTrue("list shows: ${text()}", await { "Study journal" in text() && "Create notebook" !in text() })

        // the row's edit button, the first of its two trailing buttons
        val row = nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Study journal" } }.boundsInRoot
        // Keeps the unlabelled buttons whose centre lies within 24 of the row's bounds, sorts them
        // left to right, and picks the second from the right. For example, buttons at left 10, 300
        // and 350 give it[1], the one at 300.
        val edit = buttons().filter { it.boundsInRoot.center.y in row.top - 24f..row.bottom + 24f }.sortedBy { it.boundsInRoot.left }.let { it[it.size - 2] }
        assertTrue(ScreenTouch.clickWhere { it.id == edit.id })
        assertTrue("rename dialog shows: ${text()}", await { "Rename" in text() })
        // Typing an empty string clears the field that holds the old name, so OK is checked
        // against an empty name again.
        assertTrue(type(""))
        assertFalse("OK takes no empty name", click("OK"))
        assertTrue(type("Gospel study"))
        assertTrue(click("OK"))
        // The old name must be gone too, so the list no longer shows the notebook under "Study
        // journal".
        assertTrue("list shows: ${text()}", await { "Gospel study" in text() && "Rename" !in text() && "Study journal" !in text() })
        ScreenTouch.finish()
    }

    /**
     * Takes nodes from all windows, so a dialog's nodes are found alongside the screen's.
     */
    private fun nodes(): List<SemanticsNode> = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }

    /**
     * Clickable nodes without their own text: icon buttons such as the add and edit buttons.
     */
    private fun buttons() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
}
