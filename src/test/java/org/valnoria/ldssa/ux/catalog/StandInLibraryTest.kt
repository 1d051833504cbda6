/*
 * Checks the program's start against the content server that StartScreen serves. The request log
 * must show the language list and English catalog 1, and the repositories must hold them. The
 * library tab must then list the collections and their books. A book's package is installed
 * through CatalogAssetsUtil directly rather than through the screen, and its stored titles and
 * chapter HTML are checked before the book and a chapter are opened by tapping their text. Each
 * screen step waits a fixed time with settleFor before shownText is read, rather than waiting on a
 * condition.
 */
package org.valnoria.ldssa.ux.catalog

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * The program's start against the stand-in of its content server (StartScreen points the program at it):
 * the start-up downloads the language list and the English catalog, the library tab shows the stand-in's
 * collections and books, and a book's content downloads and opens (its chapters, then a chapter, whose text
 * the program shows in a WebView, which draws nothing under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class StandInLibraryTest {
    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    fun leaveApp() = StartScreen.leave()

    private val eng = LocaleIso3("eng")

    @Test
    fun startDownloadsTheCatalogAndTheLibraryTabOpensTheStandInsBooks() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        // toList takes a copy of the request log as it stands after start-up; the package request
        // is read later from the live log, because it is made after this point.
        val requests = StartScreen.contentServer.requests.toList()
        assertTrue("requests: $requests", "GET /languages/languages.json 200" in requests)
        assertTrue("requests: $requests", "GET /languages/eng/catalogs/1.xz 200" in requests)

        // The repository reads run inside runBlocking on the test thread, so each assertion sees
        // the stored value before the test moves on.
        runBlocking {
            val languages = component.languageRepositoryProvider.get() as LanguageRepository
            assertTrue(languages.isInitialized())
            // A native name from the list checks that the list's content reached the repository,
            // not only that its request was made.
            assertEquals("Español", languages.getLanguageNativeNameByLocale(LocaleIso3("spa")))
            val catalog = component.provideCatalogRepositoryProvider.get() as CatalogRepository
            // The stored version is the string "1", matching the catalogs/1.xz file in the request
            // log.
            assertEquals("1", catalog.getVersion(eng))
        }

        // The library tab, as its bottom bar item opens it.
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        // With a fixed wait, a library that loads more slowly than 3 seconds fails the checks
        // below instead of being waited for.
        StartScreen.settleFor(3_000)
        val library = StartScreen.shownText(root)
        assertTrue("library tab shows: $library", "Sample Collection" in library)
        assertTrue("library tab shows: $library", "Stand-in Guide" in library)

        assertTrue(StartScreen.click(root, "Sample Collection"))
        StartScreen.settleFor(3_000)
        val collection = StartScreen.shownText(root)
        assertTrue("collection shows: $collection", collection.containsAll(listOf("Sample Book One", "Sample Book Two")))

        // The book's content package, downloaded and installed by the program's CatalogAssetsUtil.
        val book = ItemId("sample-book-one")
        runBlocking {
            val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
            // LocaleAndItemId takes the item first and the locale second; the call returns whether
            // the install succeeded.
            assertTrue(assets.installOrUpdateItemFull(LocaleAndItemId(book, eng)))
            val content = component.provideContentRepositoryProvider.get() as ContentRepository
            // Package version 1 matches the item-packages/sample-book-one/1.xz request checked
            // below.
            assertEquals(1, content.getItemPackageVersion(book))
            assertEquals("Chapter 2", content.getSubitemTitle(book, SubitemId("sample-book-one-ch2")))
            // orEmpty turns a missing chapter into "", so the assertion fails with the HTML as its
            // message rather than with a null error.
            val html = content.getContentBySubitemId(book, SubitemId("sample-book-one-ch1"))?.contentHtml.orEmpty()
            assertTrue(html, "In the beginning the library held a single sample book." in html)
        }
        assertTrue("GET /languages/eng/item-packages/sample-book-one/1.xz 200" in StartScreen.contentServer.requests)

        assertTrue(StartScreen.click(root, "Sample Book One"))
        StartScreen.settleFor(3_000)
        val chapters = StartScreen.shownText(root)
        assertTrue("book shows: $chapters", chapters.containsAll(listOf("Chapter 1", "Chapter 2")))
        assertTrue(StartScreen.click(root, "Chapter 2"))
        StartScreen.settleFor(3_000)
        val chapter = StartScreen.shownText(root)
        // The absence of "Chapter 1" tells the chapter page apart from the chapter list, which
        // shows both titles.
        assertTrue("chapter shows: $chapter", "Chapter 2" in chapter && "Chapter 1" !in chapter)
    }
}
