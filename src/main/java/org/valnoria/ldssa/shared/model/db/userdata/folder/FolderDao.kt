/*
 * Declares Room queries for annotation folders and their links to annotations through
 * FolderAnnotation. The FolderViewItem queries return one row per ACTIVE folder whose name
 * contains a filter, with its annotation count taken from a subquery. Their Flow variants also
 * carry a selected flag telling whether a given annotation is already in the folder, and the
 * variants differ only in sort order. For sync, edits set dirty and reorders set dirtyPosition,
 * and the ids recorded in SyncStatus and SyncSortStatus have those flags cleared after upload.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.Query
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * FolderDao_Impl.
 */
interface FolderDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = :annotationId")
    suspend fun countByAnnotationId(annotationId: AnnotationId): Int

    /**
     * Counts the same rows as getDirtyCount.
     */
    @Query("SELECT count(1) FROM Folder WHERE dirty = 1")
    suspend fun countDirty(): Int

    /**
     * Only folders whose ids SyncStatus lists under this type are marked synced.
     */
    @Query("UPDATE Folder SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit

    @Query("UPDATE Folder SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit

    @Query("SELECT count(1) FROM Folder WHERE dirty = 1")
    suspend fun getDirtyCount(): Int

    /**
     * Takes no status: the count covers only ACTIVE folders.
     */
    @Query("SELECT count(1) FROM Folder WHERE status = 'ACTIVE'")
    suspend fun getCountWithStatuses(): Int

    /**
     * Returns the folder in any status, or null.
     */
    @Query("SELECT * FROM Folder WHERE id = :id")
    suspend fun findById(id: FolderId): Folder?

    @Query("SELECT count(1) FROM FolderAnnotation JOIN Folder ON Folder.id = FolderAnnotation.folderId WHERE Folder.status = 'ACTIVE'")
    suspend fun getFolderAnnotationCount(): Int

    /**
     * Removes the row for good and returns 0 when no folder has the id.
     */
    @Query("DELETE FROM Folder WHERE id = :id")
    suspend fun deleteById(id: FolderId): Int

    /**
     * Returns null when no ACTIVE folder has exactly this name. With several matches there is no
     * ORDER BY, so which row LIMIT 1 gives is not fixed.
     */
    @Query("SELECT * FROM Folder WHERE name = :name AND status = 'ACTIVE' LIMIT 1")
    suspend fun findByName(name: String): Folder?

    @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = :annotationId) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :filter || '%' ORDER BY Folder.lastModified DESC")
    fun findAllByMostRecentFlow(annotationId: AnnotationId, filter: String): Flow<List<FolderViewItem>>

    /**
     * The filter is wrapped as '%filter%' for LIKE, as in findAllByMostRecentFlow, so an empty
     * filter matches every ACTIVE folder. SQLite's LIKE ignores ASCII case, and a % or _ in the
     * filter acts as a wildcard. Example: filter 'stu' matches both 'Studies' and 'Bible Study'.
     */
    @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = :annotationId) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :filter || '%' ORDER BY Folder.name COLLATE NOCASE")
    fun findAllByNameFlow(annotationId: AnnotationId, filter: String): Flow<List<FolderViewItem>>

    /**
     * Uses the custom order stored in position, which updatePosition sets.
     */
    @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = :annotationId) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :filter || '%' ORDER BY Folder.position")
    fun findAllByCustomOrderFlow(annotationId: AnnotationId, filter: String): Flow<List<FolderViewItem>>

    /**
     * selected is fixed to 0 because no annotation is passed in.
     */
    @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :search || '%' ORDER BY Folder.lastModified DESC")
    suspend fun findAllFolderViewItemsByLastModified(search: String): List<FolderViewItem>

    /**
     * COLLATE NOCASE sorts without regard to ASCII case, so 'apple' comes before 'Banana'.
     */
    @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :search || '%' ORDER BY Folder.name COLLATE NOCASE")
    suspend fun findAllFolderViewItemsByName(search: String): List<FolderViewItem>

    /**
     * Fullest folders come first. Ties, such as two folders with 3 annotations each, fall back to
     * name order; count here is the alias of the subquery.
     */
    @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :search || '%' ORDER BY count DESC, Folder.name COLLATE NOCASE")
    suspend fun findAllFolderViewItemsByCount(search: String): List<FolderViewItem>

    /**
     * Matches either status; pass the same value twice to match one.
     */
    @Query("SELECT id FROM Folder WHERE status = :status OR status = :otherStatus")
    suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<FolderId>

    /**
     * Emits the ids again whenever the Folder table changes.
     */
    @Query("SELECT id FROM Folder WHERE status = 'ACTIVE'")
    fun findAllFolderIdsFlow(): Flow<List<FolderId>>

    /**
     * Returns the whole rows that still have to be uploaded.
     */
    @Query("SELECT * FROM Folder WHERE dirty = 1")
    suspend fun getAllDirty(): List<Folder>

    /**
     * Maps to IdPosition through the column names id and position.
     */
    @Query("SELECT id, position FROM Folder WHERE dirtyPosition = 1")
    suspend fun getAllDirtyPositions(): List<IdPosition>

    /**
     * Returns folders in every status that hold the annotation, since no status filter is applied.
     */
    @Query("SELECT Folder.* FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = :annotationId")
    suspend fun getByAnnotationId(annotationId: AnnotationId): List<Folder>

    /**
     * Null when no folder has the id.
     */
    @Query("SELECT syncedToServer FROM Folder WHERE id = :id")
    suspend fun hasBeenSynced(id: FolderId): Boolean?

    @Query("UPDATE Folder SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id")
    suspend fun updateStatus(status: AnnotationStatusType, lastModified: Instant, id: FolderId): Unit

    /**
     * dirty is taken from the argument, while updateStatus always sets it to 1.
     */
    @Query("UPDATE Folder SET name = :name, lastModified = :lastModified, dirty = :dirty WHERE id = :id")
    suspend fun updateName(id: FolderId, name: String, lastModified: Instant, dirty: Boolean): Unit

    /**
     * With dirty = 1 the folder gets dirtyPosition = 0 since the whole row is queued; with dirty =
     * 0 it gets 1.
     */
    @Query("UPDATE Folder SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM Folder WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id")
    suspend fun updatePosition(position: Int, id: FolderId): Unit

    /**
     * Stores a position received from the server and sets dirtyPosition to 0, so the order is not
     * sent back.
     */
    @Query("UPDATE Folder SET position = :position, dirtyPosition = 0 WHERE id = :id")
    suspend fun syncUpdatePosition(id: FolderId, position: Int): Unit
    // (end of the queries)
}
