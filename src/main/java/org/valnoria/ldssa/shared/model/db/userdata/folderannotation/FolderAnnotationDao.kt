package org.valnoria.ldssa.shared.model.db.userdata.folderannotation

import androidx.room.Query
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * FolderAnnotationDao_Impl.
 */
interface FolderAnnotationDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("DELETE FROM FolderAnnotation WHERE annotationId = :annotationId")
    suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int

    @Query("DELETE FROM FolderAnnotation WHERE folderId = :folderId")
    suspend fun deleteAllByFolderId(folderId: FolderId): Int

    @Query("DELETE FROM FolderAnnotation WHERE folderId = :folderId AND annotationId = :annotationId")
    suspend fun deleteByFolderIdAndAnnotationId(folderId: FolderId, annotationId: AnnotationId): Int

    @Query("DELETE FROM FolderAnnotation WHERE folderId = :folderId")
    suspend fun purge(folderId: FolderId): Unit

    @Query("SELECT folderId FROM FolderAnnotation WHERE annotationId = :annotationId")
    suspend fun getAllFolderIdsByAnnotationId(annotationId: AnnotationId): List<FolderId>

    @Query("SELECT annotationId FROM FolderAnnotation WHERE folderId = :folderId ORDER BY position")
    suspend fun getOrder(folderId: FolderId): List<AnnotationId>

    @Query("UPDATE FolderAnnotation SET position = position + 1 WHERE folderId = :folderId")
    suspend fun incrementPositionsByFolderId(folderId: FolderId): Unit
    // (end of the queries)
}
