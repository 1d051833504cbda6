package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A book's menu in a library collection follows its download: "Download" while it is not downloaded;
 * once downloaded from the menu, "Remove"; once removed, "Download" again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class CatalogDirectoryMenuTest {
    @After
    fun leaveApp() = StartScreen.leave()

    /** Long-presses the row titled [title], which opens its menu; the menu's entries then show. */
    private fun openMenu(title: String, entry: String): Boolean {
        ScreenTouch.windows().reversed().any { window ->
            ScreenTouch.nodes(window).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
                .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null } }
                .any { it.config[SemanticsActions.OnLongClick].action?.invoke() == true }
        }
        return ScreenTouch.await { entry in ScreenTouch.text() }
    }

    @Test
    fun aBooksMenuOffersRemoveOnceDownloadedAndDownloadOnceRemoved() {
        val activity = StartScreen.start(runWork = true).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        val book = ItemId("sample-book-one")
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Sample Collection"))
        assertTrue(ScreenTouch.await { "Sample Book One" in ScreenTouch.text() })

        assertTrue("menu shows: ${ScreenTouch.text()}", openMenu("Sample Book One", "Download"))
        assertTrue(ScreenTouch.click("Download"))
        assertTrue(ScreenTouch.await(30_000) { runBlocking { downloads.getDownloadedContentItemExists(book) } })

        assertTrue("menu shows: ${ScreenTouch.text()}", openMenu("Sample Book One", "Remove"))
        assertFalse("Download" in ScreenTouch.text())
        assertTrue(ScreenTouch.click("Remove"))
        assertTrue(ScreenTouch.await { runBlocking { !downloads.getDownloadedContentItemExists(book) } })

        assertTrue("menu shows: ${ScreenTouch.text()}", openMenu("Sample Book One", "Download"))
        ScreenTouch.finish()
    }
}
