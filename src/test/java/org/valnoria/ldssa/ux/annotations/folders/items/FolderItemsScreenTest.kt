package org.valnoria.ldssa.ux.annotations.folders.items

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.await
import org.valnoria.ldssa.ux.main.ScreenTouch.text
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** A note in a notebook tagged through its card's menu and tag picker: the card shows the tag's chip at once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class FolderItemsScreenTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun tagPickedForANoteIsShownOnItsCard() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val repository = component.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val notebook = runBlocking {
            repository.ensureTag("Faith")
            repository.createFolder("Study journal").also { repository.saveNote(it.id, null, "First thoughts", "<p>Faith is a principle of action.</p>") }
        }
        activity.viewModel.navigate(FolderItemsRoute.createRoute(notebook.id), false)
        assertTrue("notebook shows: ${text()}", await { "Notebook" in text() && "No notes" !in text() })

        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("More options")))
        assertTrue(await { "Add tags" in text() } && ScreenTouch.click("Add tags"))
        assertTrue("tag picker shows: ${text()}", await { ScreenTouch.windows().size == 2 && "Faith" in text() })
        assertTrue(ScreenTouch.click("Faith"))
        StartScreen.settle(5)
        // the picker's close button, top left of its window
        assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left < 56f && it.boundsInRoot.top < 64f })
        assertTrue("card shows: ${text()}", await { ScreenTouch.windows().size == 1 && "Faith" in text() })
        ScreenTouch.finish()
    }
}
