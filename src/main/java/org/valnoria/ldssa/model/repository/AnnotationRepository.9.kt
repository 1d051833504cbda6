package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.work.WorkScheduler

// This file shows part 7 of 9 of the AnnotationRepository class. This part fills in the full
// data of an annotation and performs the purge, folder, tag and rename operations.
// Used here, declared in other parts:
//   fun annotationDao(): AnnotationDao_Impl
//   fun annotationSetDao(): AnnotationSetDao_Impl
//   fun bookmarkDao(): BookmarkDao_Impl
//   fun folderAnnotationDao(): FolderAnnotationDao_Impl
//   fun folderDao(): FolderDao_Impl
//   fun highlightDao(): HighlightDao_Impl
//   fun linkDao(): LinkDao_Impl
//   fun noteDao(): NoteDao_Impl
//   fun tagAnnotationDao(): TagAnnotationDao_Impl
//   fun tagDao(): TagDao_Impl
//   fun userDataDatabase(): UserDataDatabase
class AnnotationRepository(
    val workScheduler: WorkScheduler,
) {

    /**
     * Fills the annotation in place, and a null annotation is ignored. Folders end up sorted by
     * name with case-sensitive String ordering, so "Zeta" comes before "apple".
     */
    suspend fun populateFullAnnotationData(annotation: Annotation?, slim: Boolean) {
        if (annotation == null) {
            return
        }

        // Highlights - clear out existing data and repopulate
        annotation.highlights.clear()
        // The list is cleared and refilled rather than replaced, so anyone holding a reference to
        // it sees the new rows.
        annotation.highlights.addAll(highlightDao().findAllByAnnotationId(annotation.id).toMutableList())

        // Bookmark
        annotation.bookmark = bookmarkDao().findByAnnotationId(annotation.id)

        // Note
        annotation.note = noteDao().findByAnnotationId(annotation.id)

        // Links - clear out existing data and repopulate
        annotation.links.clear()
        annotation.links.addAll(linkDao().findAllByAnnotationId(annotation.id).toMutableList())

        // When slim, tags and folders are left as they were rather than cleared, so they may still
        // hold data from an earlier fill.
        if (slim) {
            return
        }

        // Tags
        annotation.tags = tagDao().findAllByAnnotationId(annotation.id).toMutableList()

        // Folders
        annotation.folders = folderDao().findAllByAnnotationId(annotation.id)
            .sortedWith { folder1, folder2 -> folder1.name.compareTo(folder2.name) }
    }

    /**
     * Returns true when at least one row was deleted. An unknown id gives false.
     */
    suspend fun purgeAnnotation(annotationId: String): Boolean {
        val deleteCount = annotationDao().deleteById(annotationId)
        return deleteCount > 0
    }

    suspend fun purgeAnnotationSet(annotationSetId: String): Boolean {
        annotationSetDao().updateDeletedById(annotationSetId)
        val deleteCount = annotationSetDao().deleteById(annotationSetId)
        return deleteCount > 0
    }

    suspend fun purgeFolder(folderId: String): Boolean {
        // Folder links are deleted before the folder row, outside any transaction. The result
        // reflects only whether the folder row was deleted.
        folderAnnotationDao().deleteAllByFolderId(folderId)
        val deleteCount = folderDao().deleteById(folderId)
        return deleteCount > 0
    }

    suspend fun purgeTag(tagId: String): Boolean {
        tagAnnotationDao().deleteAllByTagId(tagId)
        val deleteCount = tagDao().deleteById(tagId)
        return deleteCount > 0
    }

    suspend fun removeFromFolder(folderId: String, annotationId: String) {
        userDataDatabase().withTransaction {
            // The helper takes annotationId before folderId, the reverse of this method's
            // parameters.
            removeFromFolderTransaction(annotationId, folderId)
        }
        // Sync is scheduled only after the transaction commits. If the transaction throws, no sync
        // is scheduled.
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun removeTagFromAnnotation(tagId: String, annotationId: String) {
        userDataDatabase().withTransaction {
            removeTagFromAnnotationTransaction(annotationId, tagId)
        }
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun renameFolder(folderId: String, name: String) {
        userDataDatabase().withTransaction {
            renameFolderTransaction(folderId, name)
        }
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun renameTag(tagId: String, name: String) {
        userDataDatabase().withTransaction {
            renameTagTransaction(tagId, name)
        }
        workScheduler.scheduleAnnotationSync()
    }
}
