/*
 * Checks, in the started program, that installing a book's full content asks the content server
 * for its package only once, and that a book the catalog does not list is refused. setUp starts
 * the program through StartScreen and takes CatalogAssetsUtil and DownloadRepository from the
 * application's singleton component, and leaveApp ends the program after each test.
 * packageRequests counts the server's logged requests for one book's item packages, so each test
 * compares counts taken before and after its calls.
 */
package org.valnoria.ldssa.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * The rules the download of a book's content (opening a book not downloaded yet) rests on, in the started
 * program (its start-up installs the catalog from the stand-in content server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskShadowActivity::class])
class CatalogAssetsUtilTest {

    private lateinit var assets: CatalogAssetsUtil
    private lateinit var downloads: DownloadRepository
    private val eng = LocaleIso3("eng")

    @Before
    fun setUp() {
        // The casts expect the started application to be App and its component to be the concrete
        // singleton class, whose providers are then read directly.
        val component = (StartScreen.start().get().application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
        downloads = component.downloadRepositoryProvider.get() as DownloadRepository
    }

    @After
    fun leaveApp() = StartScreen.leave()

    /**
     * Counts each logged request that starts with the English package path of that book; requests
     * for other books or languages are not counted.
     */
    private fun packageRequests(book: String) =
        StartScreen.contentServer.requests.count { it.startsWith("GET /languages/eng/item-packages/$book/") }

    @Test
    fun bookInstalledAtTheCatalogsVersionIsNotDownloadedAgain() = runBlocking {
        val book = LocaleAndItemId(ItemId("sample-book-two"), eng)
        // Taken before the first install because start-up may already have logged requests; only
        // the difference is checked.
        val before = packageRequests("sample-book-two")
        assertTrue(assets.installOrUpdateItemFull(book))
        assertTrue(assets.isItemDownloaded(book))
        // The second call must still return true, yet the count below rises by one, not two: a
        // book installed at the catalog's version is not fetched again.
        assertTrue(assets.installOrUpdateItemFull(book))
        assertEquals(before + 1, packageRequests("sample-book-two"))
    }

    @Test
    fun bookTheCatalogDoesNotListIsNotInstalled() = runBlocking {
        val book = LocaleAndItemId(ItemId("no-such-book"), eng)
        // An id the catalog does not list returns false, and afterwards neither the download
        // repository nor isItemDownloaded reports it.
        assertFalse(assets.installOrUpdateItemFull(book))
        assertFalse(downloads.getDownloadedContentItemExists(book.itemId))
        assertFalse(assets.isItemDownloaded(book))
    }
}
