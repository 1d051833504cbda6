package org.valnoria.ldssa.service

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldssa.service.data.BookData
import org.valnoria.ldssa.service.data.FolderData
import org.valnoria.ldssa.util.BookDisplayOrderUtil

/**
 * The old reader's library database (MLOpenHelper schema, MLDatabase queries) and the book rows the
 * library screens list: a catalog book stored, read back from the book table cursor, installed.
 * MLOpenHelper keeps its database handles in statics, so the database is used in one test only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryDatabaseTest {

    private val catalogBook = JSONObject(
        """{"id": 117, "name": "Book One", "display_order": 9, "url": "http://example.org/book-one.zbook",
           "file": "book-one.zbook", "uri": "/scriptures/book-one", "version": 3, "size": 12900000,
           "description": "Another testament", "dateadded": "2010-01-01"}"""
    )

    @Test
    fun catalogBookIsStoredReadBackAndInstalled() {
        val db = MLDatabase(RuntimeEnvironment.getApplication())

        // the seeded language row
        val languages = db.queryLanguages(false)
        assertEquals(listOf("English"), languages.map { it.toString() })
        assertEquals(1, languages[0].languageId)
        assertEquals("en", db.queryLanguage(1).code)

        val root = FolderData().apply { name = "Scriptures"; languageId = 1; catalogId = 1; displayOrder = 0 }
        db.insertFolder(root, 0)
        val folder = FolderData().apply { name = "Standard Works"; languageId = 1; catalogId = 2; displayOrder = 0 }
        db.insertFolder(folder, root.id)

        // from the catalog: the display order follows the catalog's order, not its display_order key
        val order = BookDisplayOrderUtil().apply { getNext(); getNext() }
        val book = BookData(catalogBook, order).apply {
            languageId = 1
            folderId = folder.id
            rootFolderId = root.id
        }
        assertEquals(2, book.displayOrder)
        assertFalse(book.isOnDevice)
        assertTrue(db.insertBook(book) > 0)
        // the book counts as available in its folder and every folder above it
        assertEquals(1, db.queryFolder(folder.id).numAvailable)
        assertEquals(1, db.queryFolder(root.id).numAvailable)

        // read back through the book table's cursor: every column
        val stored = db.queryBook(book.id)
        assertEquals(book.id, stored.id)
        assertEquals(117, stored.catalogId)
        assertEquals("Book One", stored.name)
        assertEquals(2, stored.displayOrder)
        assertEquals(folder.id, stored.folderId)
        assertEquals(root.id, stored.rootFolderId)
        assertEquals(1, stored.languageId)
        assertEquals("http://example.org/book-one.zbook", stored.url)
        assertEquals("book-one.zbook", stored.file)
        assertEquals("/scriptures/book-one", stored.uri)
        assertEquals(3, stored.version)
        assertEquals(12900000L, stored.size)
        assertEquals("Another testament", stored.description)
        assertNull(stored.installedVersion)
        assertFalse(stored.isRemovedFromServer)
        assertFalse(stored.isOnDevice)
        assertEquals(2, stored.type)
        assertEquals(folder.id, stored.parentId)
        assertEquals(1, stored.parentType)
        assertNull(db.queryBooksByFolder(folder.id, null, true))
        assertFalse(db.hasInstalledBooks())

        // installed: the stored row now counts as on the device; an empty full name falls back to the name
        stored.installedVersion = stored.version
        db.updateBook(stored)
        val installed = db.queryBaseElementData(book.id, BookData.TYPE) as BookData
        assertTrue(installed.isOnDevice)
        assertEquals("Book One", installed.fullName)
        assertTrue(db.hasInstalledBooks())
        assertEquals(1L, db.queryBooksOnDeviceCount())
        db.queryBooksByFolder(folder.id, null, true).use { assertEquals(1, it.count) }
        assertNull(db.queryBooksWithNewVersion())

        // a chapter uri finds its book by the longest stored prefix
        assertEquals(book.id, db.findBookDataByUri("/scriptures/book-one/chapter/3", 1).id)
        assertNull(db.findBookDataByUri("/general-conference/2010/04", 1))
        assertEquals(book.id, db.queryBookByCatalogId(117).id)

        // a newer catalog version of an installed book is offered as an update
        installed.version = 4
        db.updateBook(installed)
        db.queryBooksWithNewVersion().use { assertEquals(1, it.count) }

        // a NULL installed version means not installed
        installed.installedVersion = null
        db.updateBook(installed)
        assertFalse(db.queryBook(book.id).isOnDevice)
        assertFalse(db.hasInstalledBooks())
    }
}
