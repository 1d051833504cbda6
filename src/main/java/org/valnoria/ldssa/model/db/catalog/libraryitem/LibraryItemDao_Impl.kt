/*
 * Room lookup of a library item's title by its item id.
 */
package org.valnoria.ldssa.model.db.catalog.libraryitem

import androidx.room.Dao
import androidx.room.Query
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

@Dao
interface LibraryItemDao {

    /**
     * Returns null when no row matches; with several matches Room returns the first.
     */
    @Query("SELECT title FROM library_item WHERE library_item.item_id = :itemId")
    suspend fun findItemTitleByItemId(itemId: ItemId?): String?

}
