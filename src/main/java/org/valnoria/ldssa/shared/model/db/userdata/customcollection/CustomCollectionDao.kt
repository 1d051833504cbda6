/*
 * Declares data access for user-made custom collections and the items in them. Several methods
 * carry no SQL here and are implemented in the generated class. The annotated ones count and list
 * dirty collections and clear their sync flags once SyncStatus or SyncSortStatus lists their ids.
 * They also keep the display order in the position column. A delete by the user is a soft delete
 * that sets status to DELETED and dirty, so the deletion is queued for sync while the row stays in
 * the table.
 */
package org.valnoria.ldssa.shared.model.db.userdata.customcollection

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId
import androidx.room.Query
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries and writes of this DAO, as Room implements them in CustomCollectionDao_Impl.
 */
interface CustomCollectionDao {
    suspend fun updateDirty(id: CustomCollectionId): Unit

    // The result is nullable, so a caller must handle the case of an id with no value.
    suspend fun getIsSyncedToServer(id: CustomCollectionId): Boolean?

    suspend fun getName(id: CustomCollectionId): String?

    suspend fun getCustomCollectionItemsList(customCollectionId: CustomCollectionId): List<CustomCollectionItem>

    suspend fun getCustomCollectionContentItems(id: CustomCollectionId): List<CatalogDirectoryItem>

    suspend fun updatePosition(id: CustomCollectionId, newVal: Int)

    suspend fun updatePositionAndResetDirtyPosition(id: CustomCollectionId, newVal: Int)

    // Returns a nullable Int; callers must handle null before adding to it.
    suspend fun getMaxPosition(customCollectionId: CustomCollectionId): Int?

    suspend fun deleteById(id: CustomCollectionId): Int

    suspend fun deleteAllCustomCollectionItems(customCollectionId: CustomCollectionId): Int

    suspend fun getLocaleAndItemIds(customCollectionId: CustomCollectionId): List<LocaleAndItemId>

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM CustomCollection WHERE dirty = 1")
    suspend fun countDirty(): Int

    // Clears dirty and sets syncedToServer only for the ids recorded in SyncStatus under this
    // type.
    @Query("UPDATE CustomCollection SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit

    // Clears dirtyPosition for the ids recorded in SyncSortStatus under this type.
    @Query("UPDATE CustomCollection SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit

    // Counts the same rows as countDirty.
    @Query("SELECT count(1) FROM CustomCollection WHERE dirty = 1")
    suspend fun getDirtyCount(): Int

    // Removes the row for good, unlike updateDeleted; returns 0 when no row has the id.
    @Query("DELETE FROM CustomCollection WHERE id = :id")
    suspend fun deleteCustomCollection(id: CustomCollectionId): Int

    // The IN list holds both parameters, so either status matches.
    @Query("SELECT id FROM CustomCollection WHERE status IN (:status1, :status2)")
    suspend fun findIdsByStatus(status1: AnnotationStatusType, status2: AnnotationStatusType): List<CustomCollectionId>

    // Items come in position order, and the Flow emits again when CustomCollectionItem changes.
    @Query("SELECT * FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId ORDER BY position")
    fun getAllCustomCollectionItemsFlow(customCollectionId: CustomCollectionId): Flow<List<CustomCollectionItem>>

    // Only ACTIVE collections are listed, so a collection soft-deleted by updateDeleted drops out
    // although its row remains.
    @Query("SELECT * FROM CustomCollection WHERE status = 'ACTIVE' ORDER BY position")
    fun getAllCustomCollectionsFlow(): Flow<List<CustomCollection>>

    @Query("SELECT * FROM CustomCollection WHERE dirty = 1")
    suspend fun getAllDirty(): List<CustomCollection>

    // Returns the collections whose order changed and has not yet been sent, as id and position
    // pairs.
    @Query("SELECT id, position FROM CustomCollection WHERE dirtyPosition = 1")
    suspend fun getAllDirtyCustomCollectionPositions(): List<IdPosition>

    // Null on an empty table, since SQLite's max over no rows is NULL; DELETED rows count too.
    @Query("SELECT max(position) FROM CustomCollection")
    suspend fun getMaxDisplayOrder(): Int?

    @Query("UPDATE CustomCollection SET name = :name, lastModified = :modifiedDate WHERE id = :customCollectionId")
    suspend fun update(name: String, modifiedDate: Instant, customCollectionId: CustomCollectionId): Unit

    // Soft delete: status becomes DELETED and dirty becomes 1, so the deletion goes out at the
    // next sync; lastModified is left unchanged.
    @Query("UPDATE CustomCollection SET status = 'DELETED', dirty = 1 WHERE id = :id")
    suspend fun updateDeleted(id: CustomCollectionId): Unit

    // With dirty = 1 the row gets dirtyPosition = 0 because the full row is already queued; with
    // dirty = 0 it gets 1.
    @Query("UPDATE CustomCollection SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM CustomCollection WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id")
    suspend fun updateDisplayOrder(id: CustomCollectionId, position: Int): Unit
    // (end of the queries)
}
