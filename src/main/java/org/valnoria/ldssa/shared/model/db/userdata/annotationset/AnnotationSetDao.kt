/*
 * Declares Room queries for AnnotationSet rows. They find changed sets and changed positions to
 * upload, clear those flags once SyncStatus or SyncSortStatus lists the ids, and reorder sets. A
 * reorder by the user marks dirtyPosition only for rows that are not already dirty, while
 * syncUpdatePosition stores a position received from the server and leaves the row clean.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotationset

import androidx.room.Query
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * AnnotationSetDao_Impl.
 */
interface AnnotationSetDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM AnnotationSet WHERE dirty = 1")
    suspend fun countDirty(): Int

    /**
     * Only rows whose ids SyncStatus lists under this type are marked synced; the others stay
     * dirty.
     */
    @Query("UPDATE AnnotationSet SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit

    @Query("UPDATE AnnotationSet SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit

    @Query("SELECT count(1) FROM AnnotationSet WHERE dirty = 1")
    suspend fun getDirtyCount(): Int

    /**
     * Counts sets with exactly one status.
     */
    @Query("SELECT count(1) FROM AnnotationSet WHERE status = :status")
    suspend fun getCountWithStatus(status: AnnotationStatusType): Int

    @Query("DELETE FROM AnnotationSet WHERE id = :id")
    suspend fun deleteById(id: AnnotationSetId): Int

    @Query("SELECT id FROM AnnotationSet WHERE status = :status OR status = :otherStatus")
    suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<AnnotationSetId>

    @Query("SELECT * FROM AnnotationSet WHERE dirty = 1")
    suspend fun getAllDirty(): List<AnnotationSet>

    /**
     * Rows map to IdPosition through the column names id and position.
     */
    @Query("SELECT id, position FROM AnnotationSet WHERE dirtyPosition = 1")
    suspend fun getAllDirtyPositions(): List<IdPosition>

    /**
     * Writes the Annotation table, not AnnotationSet: each annotation in the set gets
     * annotationSetId = NULL, and the set's own row stays.
     */
    @Query("UPDATE Annotation SET annotationSetId = NULL WHERE annotationSetId = :id")
    suspend fun purge(id: AnnotationSetId): Unit

    /**
     * With dirty = 1 the row gets dirtyPosition = 0, since the full row is already queued; with
     * dirty = 0 it gets 1, so only the position goes out.
     */
    @Query("UPDATE AnnotationSet SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM AnnotationSet WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id")
    suspend fun updatePosition(position: Int, id: AnnotationSetId): Unit

    /**
     * Clears dirtyPosition, so a position received in a sync is not sent back.
     */
    @Query("UPDATE AnnotationSet SET position = :position, dirtyPosition = 0 WHERE id = :id")
    suspend fun syncUpdatePosition(id: AnnotationSetId, position: Int): Unit
    // (end of the queries)
}
