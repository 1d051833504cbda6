package org.valnoria.ldssa.ux.content.item.pdf

import android.view.View
import android.view.ViewGroup
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticScreen
import org.valdaza.mobile.analytics.AndroidMobileAnalytics
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.pdf.PdfPageView

/**
 * A song with sheet music as a PDF: the stand-in's guide is a music book whose chapter has a PDF (the catalog's
 * ItemMedia of type PDF_ZIP, the content's SubitemMedia of type PDF, both with urls on the stand-in). Opened
 * from the library tab, the book's directory downloads the book and its PDF zip; the song opens with the sheet
 * music shown (the program's default) as its PDF, from the file where the viewer reads it, and the viewer draws
 * its page (PdfRenderer is [ShadowPdfRenderer] under the host) and logs its view with the display options.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class ContentItemPdfTest {
    private val events = CopyOnWriteArrayList<AnalyticEvent>()
    private val analytics = object : AndroidMobileAnalytics.Strategy {
        override fun setLogLevel(logLevel: AndroidMobileAnalytics.LogLevel) = Unit
        override fun logEvent(event: AnalyticEvent) { events += event }
        override fun logScreen(screen: AnalyticScreen) = Unit
    }

    @After
    fun leaveApp() {
        AndroidMobileAnalytics.unregister(analytics)
        StartScreen.leave()
    }

    @Test
    fun openingASongWithAPdfShowsItsPage() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        val fileUtil = component.provideGLFileUtilProvider.get() as GLFileUtil
        val book = ItemId("standin-guide")
        val song = SubitemId("standin-guide-ch1")
        val pdfFile = fileUtil.getSubitemPdfFile(book, song, SubitemMediaType.PDF)
        AndroidMobileAnalytics.register(analytics)

        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Stand-in Guide" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Stand-in Guide"))
        // The music book's directory downloads the book, then its PDF zip (the program's CatalogAssetsUtil).
        assertTrue(ScreenTouch.await(20_000) { runBlocking { downloads.getDownloadedContentItemExists(book) } })
        assertTrue(ScreenTouch.await { StartScreen.shownText(root).containsAll(listOf("123", "ABC")) })
        // The song list's filter finds the song by its title; a tap opens it.
        assertTrue(ScreenTouch.await { ScreenTouch.type("Getting Started") })
        assertTrue(ScreenTouch.await { "Getting Started" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Getting Started"))

        // The page is drawn once the viewer has the file (each await draws the screen as a frame would).
        val shown = ScreenTouch.await(20_000) { StartScreen.shownText(root); pageViews(root).any { it.isImageLoaded } }
        val requests = StartScreen.contentServer.requests.toList()
        assertTrue("requests: $requests", "GET /languages/eng/item-pdfs/standin-guide/1.zip 200" in requests)
        assertTrue("$pdfFile", FileSystem.SYSTEM.exists(pdfFile))
        assertTrue("shows: ${StartScreen.shownText(root)} ${pageViews(root).map { it.sourceWidth to it.isImageLoaded }}", shown)
        // The song's view is logged with the PDF display options' sheet music display type (RESPONSIVE by default).
        val logged = ScreenTouch.await {
            events.any { it.id == "Content Viewed" && it.params?.get("Display Options Sheet Music Display Type") == "Responsive" }
        }
        assertTrue("events: $events", logged)
        ScreenTouch.finish()
    }

    private fun pageViews(view: View): List<PdfPageView> = when (view) {
        is PdfPageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pageViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
