/*
 * Writes user annotation data to the user-data Room database and turns stored annotations into
 * web-service DTOs. Each DAO is fetched anew from userDataDatabase() on every call. Most write
 * methods group their inserts in withTransaction, stamp the touched annotation or folder rows with
 * updateLastModifiedAndDirty, and then ask for an annotation sync after the transaction. The
 * companion mapper toAnnotationDto reads only the Annotation it is given and touches no database.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import javax.inject.Inject
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkDao_Impl
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.model.db.userdata.link.Link
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.AnnotationDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.BookmarkDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.HighlightDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.NoteDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.RefDto
import org.valnoria.ldssa.work.WorkScheduler

/**
 * The injected WorkScheduler is used after committed writes to queue annotation sync work.
 */
class AnnotationRepository @Inject constructor(
    val workScheduler: WorkScheduler,
) {

    /**
     * These accessors do not cache and return whatever DAO userDataDatabase() hands out at call
     * time.
     */
    fun annotationSetDao(): AnnotationSetDao_Impl = userDataDatabase().annotationSetDao()
    fun annotationDao(): AnnotationDao_Impl = userDataDatabase().annotationDao()
    fun bookmarkDao(): BookmarkDao_Impl = userDataDatabase().bookmarkDao()

    suspend fun addBookmark(
        docId: String,
        annotationSetId: String,
        paragraphAid: String?,
        name: String?,
        citation: String?,
    ): AnnotationId = userDataDatabase().withTransaction {
        // The bookmark is keyed by annotation.id read from this object, not from the insert
        // result, so the id is already set when the Annotation is built.
        val annotation = Annotation(annotationSetId = annotationSetId, docId = docId)

        // The parent annotation is inserted before the bookmark that refers to it, and both sit in
        // one transaction, so a failed bookmark insert leaves no bare annotation.
        annotationDao().insert(annotation)

        bookmarkDao().insert(
            Bookmark(
                annotationId = annotation.id,
                paragraphAid = paragraphAid,
                name = name,
                citation = citation,
            )
        )

        // The transaction block's last expression becomes the function's return value.
        annotation.id
    }

    suspend fun addLink(
        annotationId: AnnotationId,
        name: String,
        docId: String,
        paragraphAidCsvList: String,
        locale: String,
        contentVersion: Int,
    ) {
        userDataDatabase().withTransaction {
            linkDao().insert(
                Link(
                    annotationId = annotationId,
                    name = name,
                    docId = docId,
                    paragraphAidCsvList = paragraphAidCsvList,
                    contentVersion = contentVersion,
                    locale = locale,
                )
            )
        }

        // This runs only after the link transaction has committed, outside of it.
        updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }

    suspend fun addSyncSortStatus(
        ids: ArrayList<String>,
        type: SyncItemType,
    ) {
        userDataDatabase().withTransaction {
            // One sync-sort row is inserted per id, all in one transaction, so an empty list
            // commits nothing.
            ids.forEach { id ->
                userDataDatabase().syncSortStatusDao().insert(id, type)
            }
        }
    }

    suspend fun addAllHighlightsToTag(tagName: String): Int {
        // SELECT DISTINCT annotationId FROM Highlight
        val distinctAnnotationIds = highlightDao().findDistinctAnnotationIds()

        // The name is trimmed before lookup, so "  red " and "red" resolve to the same tag, and a
        // null tag ends the call with 0.
        val tag = findOrCreateTag(tagName.trim()) ?: return 0

        val tagId = tag.id

        userDataDatabase().withTransaction {
            distinctAnnotationIds.forEach {
                tagAnnotationDao().insert(TagAnnotation(annotationId = it, tagId = tagId))
                // Each tagged annotation is marked dirty so its new tag membership is picked up
                // for sync.
                annotationDao().updateLastModifiedAndDirty(it)
            }
        }

        // SELECT count(1) FROM TagAnnotation WHERE tagId = ?
        return tagAnnotationDao().countByTagId(tagId)
    }

    suspend fun addToFolder(annotationId: AnnotationId, folderId: String) {
        // Existing entries are shifted first so that the new entry can take position 0 and appear
        // at the head of the folder.
        folderAnnotationDao().shiftPosition(folderId = folderId)

        folderAnnotationDao().insert(
            FolderAnnotation(
                folderId = folderId,
                position = 0,
                annotationId = annotationId,
            )
        )

        // Both the folder and the annotation are marked dirty because the membership changes each
        // of them.
        folderDao().updateLastModifiedAndDirty(folderId)
        annotationDao().updateLastModifiedAndDirty(annotationId)

        scheduleAnnotationSync()
    }

    suspend fun addToTag(annotationId: AnnotationId, tagId: String) {
        userDataDatabase().withTransaction {
            tagAnnotationDao().insert(TagAnnotation(annotationId = annotationId, tagId = tagId))
            annotationDao().updateLastModifiedAndDirty(annotationId)
        }

        workScheduler.scheduleAnnotationSync()
    }

    suspend fun createFolderAnnotation(folderId: String): Annotation {
        // A blank Annotation with no doc or set, which serves as the folder's own annotation.
        val annotation = Annotation()

        userDataDatabase().withTransaction {
            annotationDao().insert(annotation)
            // Links the folder to the new annotation's id, which must already be inserted on the
            // line above.
            folderDao().updateAnnotationId(folderId = folderId, annotationId = annotation.id)
            annotationDao().updateLastModifiedAndDirty(annotation.id)
            folderDao().updateLastModifiedAndDirty(folderId)
        }

        workScheduler.scheduleAnnotationSync()

        return annotation
    }

    companion object {
        @JvmStatic
        fun toAnnotationDto(annotation: Annotation): AnnotationDto {
            // Empty highlight and link lists become null rather than empty lists, so the DTO
            // carries no empty arrays.
            val highlights = annotation.highlights.takeIf { it.isNotEmpty() }?.map {
                HighlightDto(it.offsetStart, it.offsetEnd, it.paragraphAid, it.color, it.style)
            }
            val links = annotation.links.takeIf { it.isNotEmpty() }?.map {
                RefDto(it.contentVersion, it.position, it.name, it.docId, it.paragraphAidCsvList)
            }
            val bookmark = annotation.bookmark?.let {
                BookmarkDto(it.wordOffset, it.position, it.paragraphAid, it.name, it.citation)
            }
            val note = annotation.note?.let {
                NoteDto(it.title, it.content)
            }

            // An ACTIVE status is sent as null. The source is cut to its first 100 characters, so
            // a 150-character source is sent with only those 100.
            return AnnotationDto(
                annotation.id,
                annotation.docId,
                annotation.locale,
                annotation.contentVersion,
                annotation.annotationSetId,
                annotation.determineType(),
                highlights,
                bookmark,
                note,
                links,
                // source is sent with at most 100 characters
                annotation.source?.take(100),
                annotation.device,
                if (annotation.status == AnnotationStatusType.ACTIVE) null else annotation.status,
                annotation.lastModified,
                annotation.created,
            )
        }
    }
}
