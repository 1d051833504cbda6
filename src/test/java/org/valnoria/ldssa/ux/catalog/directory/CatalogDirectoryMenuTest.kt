/*
 * Works the collection screen's view model directly instead of through a long-press. After Sample
 * Collection is opened from the library tab, the test takes CatalogDirectoryViewModel from the nav
 * host's current fragment. It rebuilds the book row's menu with createCatalogDirectoryMenuItems
 * and calls the download and remove handlers that the menu's entries call. Between steps it waits
 * first for DownloadRepository to report the book's state, then for the menu labels to follow.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.lifecycle.ViewModelProvider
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
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A book's menu in a library collection (the entries its row's long-press opens) follows its download:
 * "Download" while it is not downloaded; once downloaded by the menu's action, "Remove"; once removed,
 * "Download" again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class CatalogDirectoryMenuTest {
    @After
    fun leaveApp() = StartScreen.leave()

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

        // The collection screen's rows, and the menu that a row's long-press opens
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val uiState = ViewModelProvider(fragment)[CatalogDirectoryViewModel::class.java].uiState
        // row and menu are lambdas, so each call reads the flow's latest list; first throws when
        // the book is not listed.
        val row = { uiState.catalogDirectoryListFlow.value.orEmpty().first { it.itemId == book } }
        // The menu builder returns string resource ids, and getString turns them into labels that
        // can be compared with "Download" and "Remove".
        val menu = { createCatalogDirectoryMenuItems(row()).map { activity.getString(it) } }
        assertTrue(menu().toString(), "Download" in menu())

        uiState.onDownloadSelectedCatalogDirectoryItemClick(row())
        // The menu is checked only after the repository reports the book as downloaded, within 30
        // seconds.
        assertTrue(ScreenTouch.await(30_000) { runBlocking { downloads.getDownloadedContentItemExists(book) } })
        assertTrue("menu: ${menu()}", ScreenTouch.await { "Remove" in menu() })
        // Both entries are checked, so a menu that offers Download and Remove together fails.
        assertFalse("Download" in menu())

        uiState.onRemoveSelectedCatalogDirectoryItemClick(row())
        // runBlocking inside the await predicate blocks the test thread on every poll.
        assertTrue(ScreenTouch.await { runBlocking { !downloads.getDownloadedContentItemExists(book) } })
        assertTrue("menu: ${menu()}", ScreenTouch.await { "Download" in menu() })
        ScreenTouch.finish()
    }
}
