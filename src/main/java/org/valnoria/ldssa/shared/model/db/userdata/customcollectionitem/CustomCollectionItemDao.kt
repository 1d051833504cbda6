/*
 * Declares access to the items of a custom collection. Writes and one lookup are implemented in
 * the generated class, and the annotated queries are keyed by customCollectionId and return items
 * in position order. No annotated statement here sets a dirty flag.
 */
package org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import androidx.room.Query
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries and writes of this DAO, as Room implements them in CustomCollectionItemDao_Impl.
 */
interface CustomCollectionItemDao {
    // Takes the whole item; implemented in CustomCollectionItemDao_Impl.
    suspend fun upsert(item: CustomCollectionItem): Unit

    suspend fun update(item: CustomCollectionItem): Unit

    suspend fun delete(id: CustomCollectionItemId): Unit

    suspend fun getCustomCollectionId(id: CustomCollectionItemId): CustomCollectionId?

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("DELETE FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId")
    suspend fun deleteAllCustomCollectionItemsInCustomCollection(customCollectionId: CustomCollectionId): Int

    // Item ids in the collection's display order; an empty list when the collection has no items.
    @Query("SELECT itemId FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId ORDER BY position")
    suspend fun getAllItemIdsInCustomCollection(customCollectionId: CustomCollectionId): List<ItemId>

    // Full rows, ordered by position like getAllItemIdsInCustomCollection.
    @Query("SELECT * FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId ORDER BY position")
    suspend fun getByCollectionId(customCollectionId: CustomCollectionId): List<CustomCollectionItem>

    // Null when no item has the id.
    @Query("SELECT customCollectionId FROM CustomCollectionItem WHERE id = :id")
    suspend fun getCustomCollectionIdByItemId(id: CustomCollectionItemId): CustomCollectionId?

    @Query("SELECT max(position) FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId")
    suspend fun getMaxDisplayOrder(customCollectionId: CustomCollectionId): Int?

    @Query("UPDATE CustomCollectionItem SET position = :position WHERE customCollectionId = :customCollectionId AND id = :id")
    suspend fun updatePosition(position: Int, customCollectionId: CustomCollectionId, id: CustomCollectionItemId): Unit
    // (end of the queries)
}
