/*
 * Keeps local annotation data consistent with what has reached the server. Folders, tags and
 * annotations that the server already knows about are marked trashed or deleted, while entries
 * that never synced are purged outright. Folders and tags also lose their annotation links before
 * that choice is made. A new annotation is saved inside one Room transaction so all of its writes
 * land together.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import com.google.gson.Gson
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.db.types.AnnotationId
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.FolderId
import org.valnoria.ldssa.model.db.types.TagId
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.work.WorkScheduler

class AnnotationRepository(
    val catalogRepository: CatalogRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    authenticationManager: AuthenticationManager,
    val citationUtil: CitationUtil,
    val externalIntents: ExternalIntents,
    val gson: Gson,
    val userDataDatabaseWrapper: UserDataDatabaseWrapper,
    val workScheduler: WorkScheduler,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope
) {
    /**
     * Removing the folder's annotation links first means no link survives whether the folder is
     * then trashed or purged.
     */
    private suspend fun deleteFolderInternal(folderId: FolderId) {
        folderAnnotationDao().deleteAllByFolderId(folderId)

        // Folders already on the server are marked trashed; all others are purged
        if (folderDao().findSyncedToServer(folderId) == true) {
            folderDao().markTrashed(AnnotationStatusType.TRASHED, OffsetDateTime.now(), folderId)
        } else {
            purgeFolder(folderId)
        }
    }

    private suspend fun deleteTagInternal(tagId: TagId) {
        tagAnnotationDao().deleteAllByTagId(tagId)

        // Tags already on the server are marked trashed; all others are purged
        if (tagDao().findSyncedToServer(tagId) == true) {
            tagDao().markTrashed(AnnotationStatusType.TRASHED, OffsetDateTime.now(), tagId)
        } else {
            purgeTag(tagId)
        }
    }

    /**
     * Returns null for blank names; otherwise the name lookup stops a second folder with the same
     * name from being created.
     */
    private suspend fun findOrCreateFolder(name: String): Folder? {
        if (name.isBlank()) {
            return null
        }

        val existingFolder = folderDao().findByName(name)
        if (existingFolder != null) {
            return existingFolder
        }

        val folder = Folder(name = name)
        folderDao().insert(folder)
        return folder
    }

    /**
     * Returns the same instance passed to populateFullAnnotationData, so callers see whatever that
     * call set on it.
     */
    private suspend fun getFullAnnotation(annotation: Annotation): Annotation {
        populateFullAnnotationData(annotation, false)
        return annotation
    }

    /**
     * Removes the annotation when nothing worth keeping is attached to it.
     * Notes without title and content are deleted first.
     *
     * @return true if the annotation was removed
     */
    private suspend fun trashOrDeleteAnnotationIfNoSavableContent(annotationId: AnnotationId): Boolean {
        // Any highlight is enough to keep the annotation, so no later check runs.
        if (highlightDao().findCountByAnnotationId(annotationId) > 0) {
            return false
        }

        if (noteDao().findCountByAnnotationId(annotationId) > 0) {
            // If the note check returns false, the annotation is kept; otherwise every note on it
            // is removed before the remaining checks.
            if (!noteDao().hasEmptyNoteByAnnotationId(annotationId)) {
                return false
            }
            noteDao().deleteAllByAnnotationId(annotationId)
        }

        // The count is taken again after the delete, so the annotation is kept only if notes still
        // remain.
        if (noteDao().findCountByAnnotationId(annotationId) > 0) {
            return false
        }
        if (linkDao().findCountByAnnotationId(annotationId) > 0) {
            return false
        }
        if (bookmarkDao().findCountByAnnotationId(annotationId) > 0) {
            return false
        }

        // Annotations already on the server are deleted; all others are purged
        if (annotationDao().findSyncedToServer(annotationId) == true) {
            deleteAnnotation(annotationId)
        } else {
            purgeAnnotation(annotationId)
        }
        return true
    }

    suspend fun saveAnnotation(
        userId: String,
        annotation: Annotation
    ) {
        // withTransaction commits or rolls back every write made by SaveAnnotation as a single
        // unit.
        userDataDatabase().withTransaction {
            SaveAnnotation(userId, annotation = annotation).execute()
        }
    }

}
