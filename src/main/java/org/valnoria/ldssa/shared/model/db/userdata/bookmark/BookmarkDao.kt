package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import androidx.room.Query
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * BookmarkDao_Impl.
 */
interface BookmarkDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM Bookmark WHERE annotationId = :annotationId")
    suspend fun countByAnnotationId(annotationId: AnnotationId): Int

    @Query("DELETE FROM Bookmark WHERE annotationId = :annotationId")
    suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int

    @Query("SELECT paragraphAid FROM Bookmark WHERE annotationId = :annotationId")
    suspend fun findParagraphAidByAnnotationId(annotationId: AnnotationId): ParagraphAid?

    @Query("SELECT Bookmark.annotationId AS id, Bookmark.position FROM Bookmark JOIN Annotation ON Annotation.id = Bookmark.annotationId WHERE Annotation.dirtyBookmarkPosition = 1")
    suspend fun getAllDirtyPositions(): List<IdPosition>

    @Query("UPDATE Bookmark SET citation = :citation WHERE annotationId = :annotationId")
    suspend fun updateCitation(annotationId: AnnotationId, citation: String): Unit
    // (end of the queries)
}
