/*
 * Writes raw rows into an in-memory catalogue database and checks two DAO title lookups by item
 * id: each returns the stored title for a known id and null for an unknown one. Each test builds
 * its own Room database and inserts one row with a prepared statement inside performSuspending. It
 * then queries through the DAO and closes the database.
 */
package org.valnoria.ldssa.shared.model.db.catalog

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldssa.shared.model.domain.ItemId

/** The catalogue database, opened through its generated CatalogDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogDatabaseTest {
    @Test
    fun findsAnItemsTitle() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CatalogDatabase::class.java).build()
        // The arguments false, true ask for a writable connection inside a transaction. Only the
        // id is bound; every other column is a literal, including the title the lookup should
        // return.
        performSuspending(db, false, true) { c ->
            c.prepare(
                "INSERT INTO item (id, external_id, language_id, source_id, uri, title, item_category_id, version, is_obsolete, type, searchPrimaryCategoryId, aiChatbotEnabled) " +
                    "VALUES (?, 'x', 1, 1, '/library/book-one', 'Book One', 1, 3, 0, 'default', 1, 0)"
            ).use { it.bindText(1, "book-one"); it.step() }
        }
        assertEquals("Book One", db.itemDao().findTitleById(ItemId("book-one")))
        // No row has id book-two, so the lookup returns null rather than throwing.
        assertNull(db.itemDao().findTitleById(ItemId("book-two")))
        db.close()
    }

    @Test
    fun findsAnItemsLibraryTitleByItsItemId() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CatalogDatabase::class.java).build()
        // findItemTitleByItemId matches on item_id, not on the row's own id 7, so the bound value
        // is the item id book-one.
        performSuspending(db, false, true) { c ->
            c.prepare("INSERT INTO library_item (id, library_section_id, item_id, position, title) VALUES (7, 1, ?, 0, 'Book One (library)')")
                .use { it.bindText(1, "book-one"); it.step() }
        }
        assertEquals("Book One (library)", db.libraryItemDao().findItemTitleByItemId(ItemId("book-one")))
        assertNull(db.libraryItemDao().findItemTitleByItemId(ItemId("book-two")))
        db.close()
    }
}
