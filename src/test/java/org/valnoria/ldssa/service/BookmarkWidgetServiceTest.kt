/*
 * Checks that the bookmark widget's view factory shows each stored bookmark as one row, sorted by
 * title and without the spaces the titles were saved with. Bookmarks are written through the
 * repository taken from the app's Hilt singleton component. The service is then built with
 * Robolectric, and its factory is created and refreshed before its count and rows are read.
 */
package org.valnoria.ldssa.service

import android.content.Intent
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.main.StartScreen

/** The bookmarks list that the manifest's widget service hands the launcher: one row a bookmark, in title order. */
@RunWith(RobolectricTestRunner::class)
class BookmarkWidgetServiceTest {
    private lateinit var app: App

    @Before
    fun setUp() {
        app = StartScreen.startProcess()
    }

    @Test
    fun listsTheBookmarksInTitleOrder() = runBlocking {
        val annotations = (app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
            .provideAnnotationRepositoryProvider.get() as AnnotationRepository
        // The titles are saved out of title order and padded with spaces, so the expected rows
        // check both the sort and the missing padding. All of them share one item, subitem and
        // paragraph.
        listOf("Psalms", "Alma").forEach { annotations.addBookmark(LocaleIso3("eng"), " $it ", ItemId("item-1"), SubitemId("sub-1"), ParagraphAid("p1")) }

        val factory = Robolectric.buildService(BookmarkWidgetService::class.java).create().get().onGetViewFactory(Intent())
        factory.onCreate()
        // The factory runs onCreate and then onDataSetChanged before count is read, the order a
        // launcher uses.
        factory.onDataSetChanged()

        assertEquals(2, factory.count)
        // apply(app, null) inflates each RemoteViews row, so the text of its R.id.text view can be
        // read back as a string.
        val rows = (0 until factory.count).map { factory.getViewAt(it)!!.apply(app, null).findViewById<TextView>(R.id.text)!!.text.toString() }
        assertEquals(listOf("Alma", "Psalms"), rows)
    }
}
