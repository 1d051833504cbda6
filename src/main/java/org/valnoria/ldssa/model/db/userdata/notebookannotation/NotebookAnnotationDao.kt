/*
 * Room DAO over notebook_annotation, the link table between notebook ids and annotation ids. Both
 * id columns are matched against note_summary.noteUniqueId, so orphan and ordered reads depend on
 * that table. Ordering uses displayOrder first, which new entities default to -1, and falls back
 * to note_summary fields and the row id. Duplicate pairs are possible because neither insert nor
 * move checks for them, and reUpdateAnnotationAssociations collapses them.
 */
package org.valnoria.ldssa.model.db.userdata.notebookannotation

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotebookAnnotationDao {

    @Insert
    suspend fun insert(notebookAnnotation: NotebookAnnotation): Long

    /**
     * Rows keep their id and displayOrder; if the destination already links the same annotation,
     * both rows remain until reUpdateAnnotationAssociations removes one.
     */
    @Query("UPDATE notebook_annotation SET notebookId = :destinationNotebookId WHERE notebookId = :originNotebookId")
    suspend fun moveNotebookAnnotations(originNotebookId: String, destinationNotebookId: String)

    @Update
    suspend fun update(notebookAnnotation: NotebookAnnotation)

    /**
     * The inner join drops links whose annotation has no note_summary row. Ties on displayOrder go
     * to annotationOrder for real annotations, while other notes get 1000000000 and sort after
     * them. For example, two rows at -1, one an annotation with order 5 and one not, list the
     * annotation first.
     */
    @Query(
        """SELECT na.annotationId FROM notebook_annotation AS na
           JOIN note_summary AS ns on na.annotationId = ns.noteUniqueId
           WHERE na.notebookId = :notebookId
           ORDER BY na.displayOrder ASC,
           CASE
             WHEN ns.isAnnotation = 1 THEN ns.annotationOrder ELSE 1000000000
           END ASC,
           ns.noteUpdateOrKey ASC,
           na.id ASC"""
    )
    suspend fun findAllAnnotationIdsByNotebookId(notebookId: String): List<String>

    @Query(
        """SELECT annotationId FROM notebook_annotation
           WHERE notebookId = :notebookId
           ORDER BY displayOrder ASC, id ASC"""
    )
    /**
     * Uses only the link table, so unlike the joined query it also returns links with no
     * note_summary row.
     */
    suspend fun findAnnotationIdDisplayOrder(notebookId: String): List<String>

    /**
     * Can return more than 1 when duplicate pairs exist.
     */
    @Query("SELECT COUNT(id) FROM notebook_annotation WHERE notebookId = :notebookId AND annotationId = :annotationId")
    suspend fun findCountByNotebookIdAndAnnotationUniqueId(notebookId: String, annotationId: String): Long

    @Query("SELECT COUNT(id) FROM notebook_annotation")
    suspend fun findCount(): Long

    /**
     * Finds links where either side, notebook or annotation, no longer has a note_summary row.
     */
    @Query("SELECT id FROM notebook_annotation WHERE notebookId NOT IN (SELECT noteUniqueId FROM note_summary) OR annotationId NOT IN (SELECT noteUniqueId FROM note_summary)")
    suspend fun findAllWithoutMatchingAnnotation(): List<Long>

    @Query("SELECT * FROM notebook_annotation WHERE annotationId = :annotationId")
    suspend fun findAllByAnnotationId(annotationId: String): List<NotebookAnnotation>

    @Query("SELECT * FROM notebook_annotation WHERE notebookId = :notebookId")
    suspend fun findAllByNotebookId(notebookId: String): List<NotebookAnnotation>

    @Query("SELECT notebookId FROM notebook_annotation WHERE annotationId = :annotationId")
    suspend fun findAllNotebookIdsByAnnotationId(annotationId: String): List<String>

    /**
     * Increments every row of the notebook, e.g. orders 0,1,2 become 1,2,3, leaving 0 unused.
     */
    @Query("UPDATE notebook_annotation SET displayOrder = displayOrder + 1 WHERE notebookId = :notebookId")
    suspend fun shiftDisplayOrder(notebookId: String)

    /**
     * Returns the number of deleted rows, 0 when the pair is absent.
     */
    @Query("DELETE FROM notebook_annotation WHERE notebookId = :notebookId AND annotationId = :annotationId")
    suspend fun deleteByNotebookIdAndAnnotationId(notebookId: String, annotationId: String): Int

    @Query("DELETE FROM notebook_annotation WHERE annotationId = :annotationId")
    suspend fun deleteAllByAnnotationId(annotationId: String): Int

    @Query("DELETE FROM notebook_annotation WHERE notebookId = :notebookId")
    suspend fun deleteAllByNotebookId(notebookId: String): Int

    @Query("DELETE FROM notebook_annotation WHERE notebookId = :notebookId AND annotationId = :annotationId")
    suspend fun deleteAllByNotebookIdAndAnnotationId(notebookId: String, annotationId: String): Int

    @Query("DELETE FROM notebook_annotation WHERE id = :id")
    suspend fun deleteById(id: Long): Int

    /**
     * GROUP BY yields one id per notebookId and annotationId pair, so every other row of a
     * duplicated pair is deleted; SQLite picks which id survives.
     */
    @Query("DELETE FROM notebook_annotation WHERE id NOT IN (SELECT id FROM notebook_annotation GROUP BY notebookId, annotationId)")
    suspend fun reUpdateAnnotationAssociations()

    /**
     * Sets the order in every notebook that links this annotation, not just one.
     */
    @Query("UPDATE notebook_annotation SET displayOrder = :order WHERE annotationId = :annotationId")
    suspend fun updateAnnotationOrder(order: Int, annotationId: String)
}
