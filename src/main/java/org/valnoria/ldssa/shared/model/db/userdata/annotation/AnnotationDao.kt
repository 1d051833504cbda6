/*
 * Declares Room queries over the Annotation table for the rest of the app, with reads that join
 * Highlight, Bookmark and FolderAnnotation. Edits set dirty to 1, which puts the row in
 * findAllDirtyAnnotations, while bookmark reordering is tracked on its own in
 * dirtyBookmarkPosition. After an upload, updateAllSyncSuccess and updateAllSortSyncSuccess clear
 * those flags only for the ids listed in SyncStatus and SyncSortStatus, so those tables must hold
 * the sent ids before they run.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotation

import androidx.paging.PagingSource
import androidx.room.Query
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * AnnotationDao_Impl.
 */
interface AnnotationDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM Annotation WHERE dirty = 1")
    suspend fun countDirty(): Int

    /**
     * Counts the same rows as countDirty: the annotations with dirty = 1.
     */
    @Query("SELECT count(1) FROM Annotation WHERE dirty = 1")
    suspend fun getDirtyCount(): Int

    @Query("SELECT count(1) FROM annotation")
    suspend fun getAnnotationCount(): Long

    /**
     * Returns the number of rows removed, 0 when no annotation has the id.
     */
    @Query("DELETE FROM Annotation WHERE id = :id")
    suspend fun deleteById(id: AnnotationId): Int

    @Query("DELETE FROM Annotation WHERE id = :id")
    suspend fun deleteByAnnotationId(id: AnnotationId): Int

    /**
     * Returns how many annotations were removed; 0 on an empty table.
     */
    @Query("DELETE FROM Annotation")
    suspend fun deleteAll(): Int

    /**
     * SQLite evaluates count(1) > 0 to 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT count(1) > 0 FROM Annotation WHERE id = :id")
    suspend fun existsAnnotationId(id: AnnotationId): Boolean

    /**
     * True when a row with the id exists; no column of the row is read.
     */
    @Query("SELECT count(1) > 0 FROM Annotation WHERE id = :id")
    suspend fun hasContent(id: AnnotationId): Boolean

    @Query("SELECT count(1) FROM Annotation WHERE id = :id")
    suspend fun findAnnotationExists(id: AnnotationId): Int

    /**
     * Besides the new status, always sets dirty = 1, so a status change is queued for the next
     * sync.
     */
    @Query("UPDATE Annotation SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id")
    suspend fun updateStatus(status: AnnotationStatusType, lastModified: Instant, id: AnnotationId): Unit

    @Query("SELECT id FROM Annotation WHERE docId IS NULL")
    suspend fun findAnnotationsWithoutDocIdSuspend(): List<AnnotationId>

    @Query("SELECT * FROM Annotation WHERE dirty = 1")
    suspend fun findAllDirtyAnnotations(): List<Annotation>

    /**
     * Only ACTIVE annotations of the document that have at least one Highlight row; the Flow emits
     * a new list when the queried tables change.
     */
    @Query("SELECT * FROM Annotation WHERE docId = :docId AND status = 'ACTIVE' AND id IN (SELECT annotationId FROM Highlight)")
    fun findAllWithHighlightsByDocIdFlow(docId: String): Flow<List<Annotation>>

    @Query("SELECT * FROM Annotation WHERE id = :id")
    suspend fun findById(id: AnnotationId): Annotation?

    @Query("SELECT * FROM Annotation WHERE id = :id")
    fun getByIdFlow(id: AnnotationId): Flow<Annotation?>

    /**
     * Leaves out annotations that have a Bookmark row and lists the newest lastModified first; the
     * status is a parameter rather than fixed.
     */
    @Query("SELECT * FROM Annotation WHERE status = :status AND id NOT IN (SELECT annotationId FROM Bookmark) ORDER BY lastModified DESC")
    fun findAllRecentPaging(status: AnnotationStatusType): PagingSource<Int, Annotation>

    /**
     * Orders by the annotation's position within the folder, not by date; bookmarked annotations
     * are left out as in findAllRecentPaging.
     */
    @Query("SELECT Annotation.* FROM Annotation JOIN FolderAnnotation ON FolderAnnotation.annotationId = Annotation.id WHERE status = 'ACTIVE' AND Annotation.id NOT IN (SELECT annotationId FROM Bookmark) AND FolderAnnotation.folderId = :folderId ORDER BY FolderAnnotation.position ASC")
    fun findAllByFolderIdPaging(folderId: FolderId): PagingSource<Int, Annotation>

    /**
     * Matches either status; pass the same value twice to match a single one.
     */
    @Query("SELECT id FROM Annotation WHERE status = :status OR status = :otherStatus")
    suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<AnnotationId>

    /**
     * Null both when no row has the id and when the row's locale is null.
     */
    @Query("SELECT locale FROM Annotation WHERE id = :id")
    suspend fun findLocaleByAnnotationId(id: AnnotationId): LocaleIso3?

    @Query("SELECT locale FROM Annotation WHERE id = :id")
    suspend fun findLocaleIso3ById(id: AnnotationId): LocaleIso3?

    @Query("SELECT docId AS subitemId FROM Annotation WHERE id = :id")
    suspend fun getSubitemId(id: AnnotationId): SubitemId?

    @Query("SELECT syncedToServer FROM Annotation WHERE id = :id")
    suspend fun hasBeenSynced(id: AnnotationId): Boolean?

    @Query("UPDATE Annotation SET dirty = :dirty, lastModified = :lastModified WHERE id = :id")
    suspend fun updateChanged(id: AnnotationId, dirty: Boolean, lastModified: Instant): Unit

    @Query("UPDATE Annotation SET dirty = 1 WHERE id = :id")
    suspend fun updateDirty(id: AnnotationId): Unit

    /**
     * Flags the bookmark position for a separate sort sync only when the row is not already dirty.
     * With dirty = 1 it sets 0, since the whole row is queued anyway; with dirty = 0 it sets 1.
     * The subquery reads dirty from the same row, which this statement does not change.
     */
    @Query("UPDATE Annotation SET dirtyBookmarkPosition = CASE WHEN 1 = (SELECT dirty FROM Annotation WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id")
    suspend fun updateDirtyBookmarkPosition(id: AnnotationId): Unit

    /**
     * Marks as synced every annotation whose id appears in SyncStatus under this type, clearing
     * dirty and setting syncedToServer; annotations not listed there keep dirty = 1.
     */
    @Query("UPDATE Annotation SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit

    /**
     * Clears only dirtyBookmarkPosition, for the ids listed in SyncSortStatus under this type.
     */
    @Query("UPDATE Annotation SET dirtyBookmarkPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit
    // (end of the queries)
}
