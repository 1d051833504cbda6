package org.valnoria.ldssa.ux.search

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.room.useWriterConnection
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.dbtools.room.ext.mergeDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.work.FtsIndexWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.NavRoute

/**
 * Offline, a person turns on offline search from the search screen: the book downloaded before is indexed,
 * and a search finds its chapters, each with the number of matches in its text and a snippet of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class OfflineSearchTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun turningOnOfflineSearchIndexesTheDownloadedBookAndFindsItsChaptersWithTheirMatchCounts() {
        val activity = StartScreen.start(runWork = true).get()
        val root = activity.window.decorView
        // The server's configuration names the book among the initial content, which the offline search indexes.
        FirebaseRemoteConfig.getInstance().apply {
            setSourceValues(mapOf("contentBaseUrl" to StartScreen.contentServer.baseUrl,
                "initialContentDownloads" to "{\"bookUris\":[\"/sample/sample-book-one\"]}"))
            fetch()
            activate()
        }
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 2" in StartScreen.shownText(root) })

        // The device loses its connection (its network no longer reaches the internet).
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        activity.viewModel.navigate(NavRoute(SearchRoute.createRoute(LocaleIso3("eng"))), false)
        assertTrue(ScreenTouch.await { "Offline search" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Enable"))
        assertTrue(ScreenTouch.await { "Enable offline search" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Enable"))
        val indexing = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork(FtsIndexWorker::class.java.simpleName).get() }
        assertTrue(ScreenTouch.await(30_000) { indexing().firstOrNull()?.state == WorkInfo.State.SUCCEEDED })

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchMainFragment
        assertEquals(SearchRoute.routeDefinition.value, Navigation.findNavController(activity, R.id.mainNavHostFragment).currentDestination?.route)
        val searchBar = ViewModelProvider(fragment)[SearchViewModel::class.java].searchBarUiState
        searchBar.onValueChange("book")
        searchBar.onSearchClick()

        // "book" stands once in the first chapter's text, and in the second chapter only in its markup (the
        // paragraphs' ids), which is no text: the index and the snippets hold the chapters' text.
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in ScreenTouch.text() })
        val shown = ScreenTouch.text()
        assertEquals("1", shown[shown.indexOf("Chapter 1") + 1])
        assertTrue("Chapter 2" !in shown)
        assertTrue("results show: $shown", shown.any { "In the beginning" in it } && shown.none { "<" in it })
        // offline, the exact-phrase chip is the one filter shown, with its label
        assertTrue("filters show: $shown", "Exact phrase" in shown)
        ScreenTouch.finish()
    }

    /**
     * Online, the search screen is open; its network drops, and the device tells the program so (onLost) while it
     * still names that network the active one: the screen offers offline search.
     */
    @Test
    fun losingTheNetworkWhileSearchIsOpenOffersOfflineSearch() {
        val activity = StartScreen.start().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val before = Shadows.shadowOf(connectivity).networkCallbacks.toSet()
        activity.viewModel.navigate(NavRoute(SearchRoute.createRoute(LocaleIso3("eng"))), false)
        val searchsOwn = { Shadows.shadowOf(connectivity).networkCallbacks - before }
        assertTrue(ScreenTouch.await { searchsOwn().isNotEmpty() })
        assertTrue(ScreenTouch.text().toString(), "Offline search" !in ScreenTouch.text())

        searchsOwn().forEach { it.onLost(connectivity.activeNetwork!!) }
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { "Offline search" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    /**
     * A book listed as downloaded whose content file is gone cannot be merged into the index: the index work still
     * finishes (the book is tried again at its next run) instead of passing over it again and again.
     */
    @Test
    fun aDownloadedBookWhoseContentIsGoneLetsTheIndexWorkFinish() {
        val activity = StartScreen.start(runWork = true).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        runBlocking {
            (component.provideGlDatabaseProvider.get() as GlDatabase).downloadedItemDao().insert(DownloadedItem(DownloadedItemId("gone"),
                LocaleIso3("eng"), ItemId("sample-book-one"), CatalogItemSourceType.DEFAULT, "1", false, null, true))
        }
        (component.workSchedulerProvider.get() as WorkScheduler).scheduleFtsIndex(false)
        val indexing = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork(FtsIndexWorker::class.java.simpleName).get() }
        assertTrue("index work: ${indexing()}", ScreenTouch.await(30_000) { indexing().firstOrNull()?.state == WorkInfo.State.SUCCEEDED })
        ScreenTouch.finish()
    }

    /**
     * Room's change tracking of a search database outlasts the merge of a book's content into it, which attaches
     * the book's file: the rows that the merge writes are told to what shows the database's tables.
     */
    @Test
    fun aMergeIntoTheSearchDatabaseIsToldToItsObservers() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val database = (component.provideSearchDatabaseRepositoryProvider.get() as SearchDatabaseRepository).getDatabase(LocaleIso3("eng"))!!
        val book = activity.getDatabasePath("merged-book.db")
        SQLiteDatabase.openOrCreateDatabase(book, null).use {
            it.execSQL("CREATE TABLE SearchContent (subitemId, itemId, title, navItemSubtitle, itemTitle, libraryItemTitle, searchPrimaryCategoryId, searchSubCategoryId, html)")
            it.execSQL("INSERT INTO SearchContent VALUES ('s1', 'i1', 'Chapter 1', '', 'Book', 'Library', 1, NULL, 'text')")
        }
        val changes = Channel<Set<String>>(Channel.UNLIMITED)
        val watch = CoroutineScope(Dispatchers.IO).launch { database.invalidationTracker.createFlow("SearchContent").collect { changes.send(it) } }
        runBlocking {
            withTimeout(10_000) { changes.receive() } // tracked from here on
            assertTrue(database.useWriterConnection { it.mergeDatabase(book.path) })
            assertEquals(setOf("SearchContent"), withTimeoutOrNull(10_000) { changes.receive() })
        }
        watch.cancel()
        ScreenTouch.finish()
    }
}
