/*
 * Drives the tags screen through the main activity: it navigates to the tags route for English,
 * waits for the empty-state text, finds the add button by its semantics, creates a tag through the
 * dialog, and checks the list and the title. A second creation of the same name must leave the
 * title count at one. The ScreenTouch helpers read and act on the shown windows' semantics, so
 * each read of text() follows an awaitText or await.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.awaitText
import org.valnoria.ldssa.ux.main.ScreenTouch.click
import org.valnoria.ldssa.ux.main.ScreenTouch.text
import org.valnoria.ldssa.ux.main.ScreenTouch.type
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** The tags screen, reached from MainActivity by its route, as the program's links to "/tags" reach it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class TagsScreenTest {

    @Test
    fun addButtonCreatesTagShownWithItsCount() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(TagsRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue("tags screen shows: ${text()}", awaitText("No tags"))
        // The route check confirms that navigation reached the tags destination in the main nav
        // host, not only that some screen shows "No tags".
        assertEquals(TagsRoute.routeDefinition.value, Navigation.findNavController(activity, R.id.mainNavHostFragment).currentDestination?.route)

        // the floating add button: the lowest element that takes a tap and shows no text
        val addButton = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.children.none { c -> c.config.getOrNull(SemanticsProperties.Text) != null } }
            .maxByOrNull { it.boundsInRoot.top }!!
        // The button has no text to click by, so clickWhere matches it by semantics node id;
        // reusing that id for the second tap relies on the button's node outliving the dialog.
        assertTrue(ScreenTouch.clickWhere { it.id == addButton.id })
        assertTrue("create dialog shows: ${text()}", awaitText("Create tag"))
        assertTrue(type("Faith"))
        assertTrue(click("OK"))

        assertTrue("tags list shows: ${text()}", awaitText("Faith"))
        assertFalse("No tags" in text())
        val list = text()
        // text() gives the shown strings in order, so the entry right after the tag's name is its
        // count; for example ["Faith", "0", ...] gives "0". The earlier awaitText ensures indexOf
        // does not return -1.
        assertEquals("the new tag has no notes yet: $list", "0", list[list.indexOf("Faith") + 1])

        // the new tag is selected and counted in the title; making the same tag again counts it once
        assertTrue("title shows: ${text()}", awaitText("1 item"))
        assertTrue(ScreenTouch.clickWhere { it.id == addButton.id })
        assertTrue(awaitText("Create tag"))
        assertTrue(type("Faith"))
        assertTrue(click("OK"))
        // "1 item" is already shown, so checking it at once could pass before the second OK is
        // handled; waiting for the dialog to close first makes the check see the state after the
        // duplicate.
        assertTrue("title shows: ${text()}", ScreenTouch.await { "Create tag" !in text() } && "1 item" in text())
        ScreenTouch.finish()
    }
}
