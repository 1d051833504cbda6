/*
 * Declares the Tag queries that Room implements: counts and lookups on Tag alone or joined through
 * TagAnnotation on tagId, the dirty and syncedToServer sync flags, and lists of TagViewItem for
 * one annotation. The list queries share one select over active tags. Each row holds the tag id as
 * tagId, its name, its TagAnnotation count, its lastModified, selected as whether it is linked to
 * the given annotation, and a constant 0 as createTagCustomItem. They differ only in an optional
 * name filter and the ORDER BY. updateStatus always sets dirty = 1, while updateName takes dirty
 * from its caller.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.TagId
import androidx.room.Query
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries and writes of this DAO, as Room implements them in TagDao_Impl.
 */
abstract class TagDao {
    abstract suspend fun insert(tag: Tag): Unit

    abstract suspend fun updateDirty(id: TagId)

    abstract suspend fun markSyncedByItemType(syncItemType: SyncItemType)

    abstract suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<TagId>

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = :annotationId")
    abstract suspend fun countByAnnotationId(annotationId: AnnotationId): Int

    @Query("SELECT count(1) FROM Tag WHERE dirty = 1")
    abstract suspend fun countDirty(): Int

    // Clears dirty and sets syncedToServer = 1 on each tag whose id is among the SyncStatus rows
    // of the given syncItemType. Tags with no such row keep their flags.
    @Query("UPDATE Tag SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)")
    abstract suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit

    // Runs the same SQL as countDirty, so both return the same count.
    @Query("SELECT count(1) FROM Tag WHERE dirty = 1")
    abstract suspend fun getDirtyCount(): Int

    // Counts tags whose status text is exactly 'ACTIVE'.
    @Query("SELECT count(1) FROM Tag WHERE status = 'ACTIVE'")
    abstract suspend fun getCountWithStatuses(): Int

    // Returns the number of rows deleted, 0 when no tag has that id. This statement does not touch
    // the tag's TagAnnotation rows.
    @Query("DELETE FROM Tag WHERE id = :id")
    abstract suspend fun deleteById(id: TagId): Int

    @Query("SELECT Tag.* FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = :annotationId")
    abstract suspend fun findByAnnotation(annotationId: AnnotationId): List<Tag>

    // Sorts by Tag.name with SQLite's default binary collation, so 'Zeal' comes before 'apple'.
    @Query("SELECT Tag.* FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = :annotationId ORDER BY Tag.name")
    abstract suspend fun getAllByAnnotationId(annotationId: AnnotationId): List<Tag>

    // Matches the name case-sensitively among active tags. LIMIT 1 gives at most one tag, and no
    // match gives null.
    @Query("SELECT * FROM Tag WHERE name = :name AND status = 'ACTIVE' LIMIT 1")
    abstract suspend fun findByTagName(name: String): Tag?

    @Query("SELECT * FROM Tag WHERE dirty = 1")
    abstract suspend fun getAllDirty(): List<Tag>

    // Unlike findByTagName, COLLATE NOCASE ignores ASCII case, so 'Work' also counts an active tag
    // named 'work'. The result is a count, not a flag.
    @Query("SELECT count(1) FROM Tag WHERE name = :name COLLATE NOCASE AND status = 'ACTIVE'")
    abstract suspend fun getTagTextExists(name: String): Int

    // count is the tag's total number of links to any annotation, while selected is 1 only when it
    // is linked to annotationId. Rows come newest first.
    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY Tag.lastModified DESC")
    abstract suspend fun getListWithExistingAssignmentsOrderedByTimestamp(annotationId: AnnotationId): List<TagViewItem>

    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY Tag.name COLLATE NOCASE")
    abstract suspend fun getListWithExistingAssignmentsOrderedByName(annotationId: AnnotationId): List<TagViewItem>

    // selected DESC puts tags linked to the annotation first, then all tags by name ignoring ASCII
    // case.
    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY selected DESC, Tag.name COLLATE NOCASE")
    abstract suspend fun getListWithExistingAssignmentsOrderedByCustom(annotationId: AnnotationId): List<TagViewItem>

    // The filter is wrapped in % on both sides, so it matches anywhere in the name; an empty
    // filter matches every active tag. SQLite's LIKE ignores ASCII case, and % or _ in the filter
    // act as wildcards.
    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || :filter || '%' ORDER BY Tag.lastModified DESC")
    abstract suspend fun getListWithExistingAssignmentsFilteredOrderedByTimestamp(annotationId: AnnotationId, filter: String): List<TagViewItem>

    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || :filter || '%' ORDER BY Tag.name COLLATE NOCASE")
    abstract suspend fun getListWithExistingAssignmentsFilteredOrderedByName(annotationId: AnnotationId, filter: String): List<TagViewItem>

    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || :filter || '%' ORDER BY selected DESC, Tag.name COLLATE NOCASE")
    abstract suspend fun getListWithExistingAssignmentsFilteredOrderedByCustom(annotationId: AnnotationId, filter: String): List<TagViewItem>

    // Same select and ordering as getListWithExistingAssignmentsOrderedByCustom, but returned as a
    // Flow.
    @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY selected DESC, Tag.name COLLATE NOCASE")
    abstract fun getListWithExistingAssignmentsFlow(annotationId: AnnotationId): Flow<List<TagViewItem>>

    // Returns null when no tag has that id.
    @Query("SELECT syncedToServer FROM Tag WHERE id = :id")
    abstract suspend fun hasBeenSynced(id: TagId): Boolean?

    @Query("UPDATE Tag SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id")
    abstract suspend fun updateStatus(status: AnnotationStatusType, lastModified: Instant, id: TagId): Unit

    @Query("UPDATE Tag SET name = :name, lastModified = :lastModified, dirty = :dirty WHERE id = :id")
    abstract suspend fun updateName(id: TagId, name: String, lastModified: Instant, dirty: Boolean): Unit
    // (end of the queries)
}
