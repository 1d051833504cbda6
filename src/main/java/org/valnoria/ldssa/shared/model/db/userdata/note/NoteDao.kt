package org.valnoria.ldssa.shared.model.db.userdata.note

import androidx.room.Query
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * NoteDao_Impl.
 */
interface NoteDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM Note WHERE annotationId = :annotationId")
    suspend fun countByAnnotationId(annotationId: AnnotationId): Int

    @Query("SELECT count(1) > 0 FROM Note WHERE ifnull(length(title), 0) == 0 AND ifnull(length(content), 0) == 0 AND annotationId = :annotationId")
    suspend fun isEmptyByAnnotationId(annotationId: AnnotationId): Boolean

    @Query("DELETE FROM Note WHERE annotationId = :annotationId")
    suspend fun deleteByAnnotationId(annotationId: AnnotationId): Int

    @Query("DELETE FROM Note WHERE annotationId = :annotationId")
    suspend fun deleteNoteByAnnotationId(annotationId: AnnotationId): Int

    @Query("SELECT * FROM Note WHERE annotationId = :annotationId")
    suspend fun findByAnnotationId(annotationId: AnnotationId): Note?

    @Query("SELECT count(1) FROM note")
    suspend fun getNoteCount(): Int
    // (end of the queries)
}
