package org.valnoria.ldssa.ux.content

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
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute

/**
 * Content updates: a second version of the English catalog, in which Sample Book One has another
 * title and other text in its second chapter, published on the content server while the book is downloaded, reaches the
 * program at its next check, which the book's chapter list's pull to refresh starts. The check takes the catalog diff, and
 * the book, its catalog version changed, is updated from its package diff: the library and the chapter show the new
 * text, and the member's highlight in the book stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentUpdateStandInTest {
    @After
    fun leaveApp() {
        StartScreen.contentServer.library.updatePublished = false
        StartScreen.contentServer.diffsUnavailable = false
        StartScreen.leave()
    }

    @Test
    fun aPublishedNewVersionReachesTheCatalogAndTheDownloadedBook() = update("catalog-diffs/1.xz", "item-packages/sample-book-one/package-diffs/1-2")

    /** When the server makes no diff (404), the program takes the full catalog and the book's full package instead. */
    @Test
    fun whenTheServerMakesNoDiffTheFullFilesAreTaken() {
        StartScreen.contentServer.diffsUnavailable = true // switched off in leaveApp
        update("catalogs/2.xz", "item-packages/sample-book-one/2.xz")
    }

    /** The update's job, in which the program asks for the [catalog] and [book] files (under /languages/eng/). */
    private fun update(catalog: String, book: String) {
        val activity = StartScreen.start(runWork = true).get()
        // The book is downloaded from the library; its second chapter opened, and a highlight made in it.
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Sample Collection"))
        assertTrue(ScreenTouch.await { "Sample Book One" in ScreenTouch.text() })
        assertTrue(openChapterTwo(activity, "Sample Book One", "The second chapter follows the first."))
        val highlight = Annotation(device = "android", source = null, docId = SubitemId("sample-book-one-ch2"))
        highlight.highlights.add(Highlight(highlight.id, ParagraphAid("sample-book-one-ch2-p2"), 1, 3, "yellow"))
        runBlocking { annotations(activity).saveAnnotation(LocaleIso3("eng"), highlight, false) }

        StartScreen.contentServer.library.updatePublished = true // switched off in leaveApp
        // Back in the book's chapter list, the member pulls it down: its refresh schedules the program's checks, the
        // catalog's among them.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ScreenTouch.await { "Chapter 1" in ScreenTouch.text() })
        StartScreen.settleFor(1_500)
        val requests = StartScreen.contentServer.requests
        val checks = { requests.toList().count { it == "GET /languages/eng/index.json 200" } }
        val checked = checks()
        // (a pull that does not take, the member pulls again)
        repeat(3) {
            if (checks() == checked) {
                val list = ScreenTouch.composeRoots(activity.window.decorView).first { ScreenTouch.nodes(it.view).any(ScreenTouch.labelled("Chapter 1")) }.view
                val row = ScreenTouch.nodes(list).first(ScreenTouch.labelled("Chapter 1")).boundsInRoot.center
                ScreenTouch.drag(list, row.x, row.y, 800f)
                ScreenTouch.await(15_000) { checks() > checked }
            }
        }
        assertTrue(requests.toString(), ScreenTouch.await(60_000) { "GET /languages/eng/$book 200" in requests })
        assertTrue(requests.toString(), "GET /languages/eng/$catalog 200" in requests)
        activity.viewModel.navigate(NavRoute(CatalogDirectoryRoute.createRoute(LocaleIso3("eng"), CollectionId(10))), false)
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await { "Sample Book One, Revised" in ScreenTouch.text() })
        assertTrue(openChapterTwo(activity, "Sample Book One, Revised", "The second chapter, revised, now follows the first."))
        val kept = runBlocking { annotations(activity).getFullAnnotationByAnnotationId(highlight.id) }
        assertEquals(listOf("sample-book-one-ch2-p2"), kept?.highlights?.map { it.paragraphAid?.value })
        ScreenTouch.finish()
    }

    /** Opens the second chapter of the [book] shown (downloading the book when it is not yet); whether its page shows [text]. */
    private fun openChapterTwo(activity: MainActivity, book: String, text: String): Boolean {
        assertTrue(ScreenTouch.click(book))
        assertTrue(ScreenTouch.await(30_000) { "Chapter 2" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Chapter 2"))
        // (the text's read lays out what a frame has not yet laid out, the page among it)
        return ScreenTouch.await(30_000) {
            ScreenTouch.text()
            ScreenTouch.webViews(activity.window.decorView).any { text in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        }
    }

    private fun annotations(activity: MainActivity) =
        ((activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`).provideAnnotationRepositoryProvider.get() as AnnotationRepository
}
