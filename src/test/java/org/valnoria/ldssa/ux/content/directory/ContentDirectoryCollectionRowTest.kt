/*
 * Installs Sample Book One for English, writes a second nav_collection row straight into the
 * book's content database, then reads the directory items under collection 1. It checks that the
 * chapters come back as ITEM rows and the inserted row comes back as a COLLECTION row with its
 * title and subtitle. The install must finish before the insert, because the insert opens the
 * book's content database, and the insert must come before the read.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.room.execSQL
import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A book's contents list its chapters and its child collections; a child collection's row carries the
 * collection's title and subtitle in those fields, as a chapter's row does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentDirectoryCollectionRowTest {
    /**
     * JUnit runs this after each test, pass or fail, so StartScreen.leave always undoes
     * StartScreen.start.
     */
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun aChildCollectionsRowKeepsItsSubtitle() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val book = ItemId("sample-book-one")
        runBlocking {
            val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
            assertTrue(assets.installOrUpdateItemFull(LocaleAndItemId(book, LocaleIso3("eng"))))
            val content = component.provideContentRepositoryProvider.get() as ContentRepository
            // The !! expects the install above to have left a content database for the book, and
            // the INSERT needs a writer connection.
            content.contentDatabase(book)!!.useWriterConnection {
                // The row goes in nav_section_id 1 at position 5, and the read for
                // NavCollectionId(1) below is expected to return it.
                it.execSQL("INSERT INTO nav_collection (id, nav_section_id, position, title, subtitle, uri) VALUES (2, 1, 5, 'Appendix', 'Maps and notes', '/sample/appendix')")
            }
            val rows = content.getContentDirectoryItems(book, NavCollectionId(1), "")
            // Filtering by type separates the chapters from the collection, so this check holds
            // wherever the collection falls among them.
            assertEquals(listOf("Chapter 1", "Chapter 2"), rows.filter { it.type == ContentDirectoryItemType.ITEM }.map { it.internalTitle })
            // single fails the test if there are zero or several COLLECTION rows.
            val collection = rows.single { it.type == ContentDirectoryItemType.COLLECTION }
            assertEquals("Appendix", collection.internalTitle)
            assertEquals("Maps and notes", collection.subtitle)
            // A collection row fills internalTitle and subtitle and leaves internalPrimaryTitle
            // null.
            assertNull(collection.internalPrimaryTitle)
        }
    }
}
