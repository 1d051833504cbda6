/*
 * Room queries over the Notebook table for inserts and deletes, lookups, counts, sync bookkeeping,
 * search suggestions and filtered lists. Sync state is kept in two flags. markTrashed, updateDirty
 * and updateLastModifiedAndDirty set dirty. findAllDirty and findAllDeletedTrashedIds pick out
 * pending work, and updateAllSyncSuccess clears it for ids listed in SyncItem. The six list
 * queries read from one of two derived tables in the companion object, which attach per-notebook
 * annotation counts to active notebooks. The annotation variant also marks notebooks that already
 * hold a given annotation.
 */
package org.valnoria.ldssa.model.db.userdata.notebook

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.catalog.searchsuggestion.SearchSuggestion
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.db.types.SyncItemType

@Dao
interface NotebookDao {
    /**
     * Returns the SQLite row id of the new row, not the string id.
     */
    @Insert
    suspend fun insert(notebook: Notebook): Long

    @Update
    suspend fun update(notebook: Notebook)

    @Delete
    suspend fun delete(notebook: Notebook)

    @Query("SELECT * FROM Notebook WHERE id = :id")
    suspend fun findById(id: String): Notebook?

    @Query("SELECT * FROM Notebook WHERE lastModified > :sinceTs")
    suspend fun findAllChangesSince(sinceTs: Long): List<Notebook>

    /**
     * Null when no notebook has this id.
     */
    @Query("SELECT name FROM Notebook WHERE id = :id")
    suspend fun findName(id: String): String?

    @Query("SELECT syncedToServer from Notebook WHERE id = :id")
    suspend fun findSyncedToServer(id: String): Boolean

    /**
     * Returns the number of rows removed, so 0 means the id was not present.
     */
    @Query("DELETE FROM Notebook WHERE id = :notebookId")
    suspend fun deleteById(notebookId: String): Int

    /**
     * Follows NotebookAnnotation links in any status, so trashed notebooks holding the annotation
     * are included.
     */
    @Query("SELECT Notebook.* FROM Notebook INNER JOIN NotebookAnnotation ON NotebookAnnotation.notebookId = Notebook.id WHERE NotebookAnnotation.annotationId = :annotationId")
    suspend fun findAllByAnnotationId(annotationId: String): List<Notebook>

    /**
     * Together with findAllDirty this covers pending sync work, since trashed rows are excluded
     * from the dirty query.
     */
    @Query("SELECT id FROM Notebook WHERE status IN (:trashType, :deletedType)")
    suspend fun findAllDeletedTrashedIds(
        trashType: AnnotationStatusType = AnnotationStatusType.TRASHED,
        deletedType: AnnotationStatusType = AnnotationStatusType.DELETED
    ): List<String>

    /**
     * Trashed rows are also dirty after markTrashed, but the status filter leaves them to
     * findAllDeletedTrashedIds.
     */
    @Query("SELECT * FROM Notebook WHERE status = 'ACTIVE' AND dirty = 1")
    suspend fun findAllDirty(): List<Notebook>

    /**
     * This only affects notebooks whose ids are still listed as NOTEBOOK items in SyncItem, so it
     * must run before those SyncItem rows are cleared.
     */
    @Query("UPDATE Notebook SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT itemId FROM SyncItem WHERE type = :type)")
    suspend fun updateAllSyncSuccess(type: SyncItemType = SyncItemType.NOTEBOOK)

    @Query("SELECT count(*) FROM Notebook WHERE status = 'ACTIVE' AND dirty = 1")
    suspend fun findDirtyCount(): Int

    /**
     * Leaves syncedToServer unchanged, so the server can still be told about the trash.
     */
    @Query("UPDATE Notebook SET status = :type, lastModified = :time, dirty = 1 WHERE id = :id")
    suspend fun markTrashed(id: String, type: AnnotationStatusType = AnnotationStatusType.TRASHED, time: OffsetDateTime = OffsetDateTime.now())

    /**
     * updateDirty(id) sets dirty 1 and syncedToServer 0. updateDirty(id, false) sets dirty 0 and
     * keeps syncedToServer as it was.
     */
    @Query("UPDATE Notebook SET dirty = :dirty, syncedToServer = CASE WHEN :dirty = 1 THEN 0 ELSE syncedToServer END WHERE id = :id")
    suspend fun updateDirty(id: String, dirty: Boolean = true)

    /**
     * Unlike updateDirty, this keeps syncedToServer as it is.
     */
    @Query("UPDATE Notebook SET lastModified = :time, dirty = 1 WHERE id = :id")
    suspend fun updateLastModifiedAndDirty(id: String, time: OffsetDateTime = OffsetDateTime.now())

    @Query("SELECT COUNT(1) from Notebook WHERE status = 'ACTIVE'")
    suspend fun findCount(): Long

    @Query("SELECT COUNT(1) FROM Notebook INNER JOIN NotebookAnnotation ON Notebook.id = NotebookAnnotation.notebookId WHERE NotebookAnnotation.annotationId = :annotationId AND status = 'ACTIVE'")
    suspend fun findCountByAnnotationId(annotationId: String): Long

    /**
     * Exact name match among active notebooks only, so a trashed notebook with the same name is
     * not counted.
     */
    @Query("SELECT COUNT(1) FROM Notebook WHERE status = 'ACTIVE' AND name = :notebookName")
    suspend fun findNotebookNameCount(notebookName: String): Long

    /**
     * Rows with NULL types rank with importance 1. A match is an exact word, a subWord prefix, or
     * a subWord word after a space, so "stu" matches "study notes" and "bible study". The
     * backslash is the LIKE escape, so callers escape % and _ in searchText.
     */
    @Query("SELECT DISTINCT (CASE WHEN types IS NULL THEN 1 ELSE importance END) AS importance, type, word, subWord, templateName, description FROM SearchSuggestion WHERE (descriptionLanguageId IS NULL OR descriptionLanguageId = :languageId) AND type = :type AND (word = :searchText OR subWord LIKE :searchText || '%' ESCAPE '\\' OR subWord LIKE '% ' || :searchText || '%' ESCAPE '\\') ORDER BY importance DESC, subWord ASC LIMIT :limit")
    suspend fun findAllSearchSuggestions(
        languageId: Long,
        searchText: String,
        type: SearchSuggestionType = SearchSuggestionType.NOTEBOOK,
        limit: Int
    ): List<SearchSuggestion>

    /**
     * filter is used with LIKE as given, so the caller supplies any wildcards. Notebooks with no
     * annotations get a NULL count from the LEFT JOIN.
     */
    @Query("SELECT id, name, count, status, lastModified, 0 AS selected FROM $NOTEBOOK_VIEW_QUERY WHERE name LIKE :filter ORDER BY name ASC")
    suspend fun findAllFilterOrderByAlphabetical(filter: String): List<NotebookViewItem>

    @Query("SELECT id, name, count, status, lastModified, 0 AS selected FROM $NOTEBOOK_VIEW_QUERY WHERE name LIKE :filter ORDER BY lastModified DESC")
    suspend fun findAllFilterOrderByMostRecent(filter: String): List<NotebookViewItem>

    /**
     * In SQLite a NULL count sorts after every non-NULL count in DESC order, so empty notebooks
     * come last.
     */
    @Query("SELECT id, name, count, status, lastModified, 0 AS selected FROM $NOTEBOOK_VIEW_QUERY WHERE name LIKE :filter ORDER BY count DESC")
    suspend fun findAllFilterOrderByCount(filter: String): List<NotebookViewItem>

    /**
     * annotationId has no placeholder in this method's own text; it binds to :annotationId inside
     * NOTEBOOK_FOR_ANNOTATION_VIEW_QUERY.
     */
    @Query("SELECT id, name, count, status, lastModified, selected FROM $NOTEBOOK_FOR_ANNOTATION_VIEW_QUERY WHERE name LIKE :filter ORDER BY name ASC")
    suspend fun findAllFilterForAnnotationOrderByAlphabetical(annotationId: String, filter: String): List<NotebookViewItem>

    @Query("SELECT id, name, count, status, lastModified, selected FROM $NOTEBOOK_FOR_ANNOTATION_VIEW_QUERY WHERE name LIKE :filter ORDER BY lastModified DESC")
    suspend fun findAllFilterForAnnotationOrderByMostRecent(annotationId: String, filter: String): List<NotebookViewItem>

    @Query("SELECT id, name, count, status, lastModified, selected FROM $NOTEBOOK_FOR_ANNOTATION_VIEW_QUERY WHERE name LIKE :filter ORDER BY count DESC")
    suspend fun findAllFilterForAnnotationOrderByCount(annotationId: String, filter: String): List<NotebookViewItem>

    companion object {
        // active notebooks with their item counts; nothing is selected
        private const val NOTEBOOK_VIEW_QUERY = "" +
            "(SELECT " +
            "Notebook.id AS id, " +
            "Notebook.name AS name, " +
            "note_item_count.count AS count, " +
            "Notebook.status AS status, " +
            "Notebook.lastModified AS lastModified, " +
            "0 AS selected " +
            "FROM Notebook " +
            "LEFT JOIN " +
            "(SELECT notebookAnnotation.notebookId AS notebookId, COUNT(notebookAnnotation.notebookId) AS count FROM NotebookAnnotation GROUP BY notebookAnnotation.notebookId) AS note_item_count " +
            "ON Notebook.id = note_item_count.notebookId WHERE status = 'ACTIVE')"

        // active notebooks with their item counts; selected when they contain :annotationId
        private const val NOTEBOOK_FOR_ANNOTATION_VIEW_QUERY = "" +
            "(SELECT " +
            "Notebook.id AS id, " +
            "Notebook.name AS name, " +
            "Notebook.status AS status, " +
            "Notebook.lastModified AS lastModified, " +
            "note_item_count.count AS count, " +
            "(SELECT count(1) FROM NotebookAnnotation WHERE notebookAnnotation.annotationId = :annotationId  AND Notebook.id = notebookAnnotation.notebookId) AS selected " +
            "FROM Notebook " +
            "LEFT JOIN " +
            "(SELECT notebookAnnotation.notebookId AS notebookId, COUNT(notebookAnnotation.notebookId) AS count FROM NotebookAnnotation GROUP BY notebookAnnotation.notebookId) AS note_item_count " +
            "ON Notebook.id = note_item_count.notebookId WHERE status = 'ACTIVE')"
    }
}
