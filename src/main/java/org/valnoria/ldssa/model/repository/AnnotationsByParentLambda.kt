/*
 * Builds a paging source that lists the active annotations held by one tag or one folder, each in
 * its stored position order. The classId picks the parent kind, and id is bound as that parent's
 * id. Annotations that have a bookmark row are left out of both lists.
 */
package org.valnoria.ldssa.model.repository

import androidx.biometric.ErrorUtils
import androidx.room.RoomSQLiteQuery
import org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotation.FindAllRecentPagingSource

public class AnnotationsByParentLambda(
    private val repository: AnnotationRepository,
    private val id: String,
    private val classId: kotlin.Int,
) : () -> Any {
    /**
     * A classId of 0 means a tag; any other value, such as 1 or -5, falls to the folder query.
     */
    public override operator fun invoke(): Any = when (classId) {
        // Annotations of a tag, in tag order
        0 -> {
            val dao: AnnotationDao_Impl = repository.annotationDao()
            // The 1 matches the single ? placeholder, which bindString fills next with the parent
            // id.
            val query: RoomSQLiteQuery = ErrorUtils.acquire(
                1,
                "\n        SELECT Annotation.*\n        FROM Annotation\n                 JOIN TagAnnotation ON TagAnnotation.annotationId = Annotation.id\n        WHERE Annotation.status = 'ACTIVE'\n          AND Annotation.id NOT IN (SELECT Bookmark.annotationId FROM bookmark)\n          AND TagAnnotation.tagId = ?\n        ORDER BY TagAnnotation.annotationPosition ASC\n    ",
            )
            query.bindString(1, id)
            // The table names passed are the ones the query reads, including bookmark through the
            // subquery.
            FindAllRecentPagingSource(query, dao, dao.__db, arrayOf("Annotation", "TagAnnotation", "bookmark"), 2)
        }
        // Annotations of a folder, in folder order
        else -> {
            val dao: AnnotationDao_Impl = repository.annotationDao()
            val query: RoomSQLiteQuery = ErrorUtils.acquire(
                1,
                "\n        SELECT Annotation.*\n        FROM Annotation\n                 JOIN FolderAnnotation ON FolderAnnotation.annotationId = annotation.id\n        WHERE status = 'ACTIVE'\n          AND Annotation.id NOT IN (SELECT Bookmark.annotationId FROM bookmark)\n          AND FolderAnnotation.folderId = ?\n        ORDER BY FolderAnnotation.position ASC\n    ",
            )
            query.bindString(1, id)
            FindAllRecentPagingSource(query, dao, dao.__db, arrayOf("Annotation", "FolderAnnotation", "bookmark"), 1)
        }
    }
}
