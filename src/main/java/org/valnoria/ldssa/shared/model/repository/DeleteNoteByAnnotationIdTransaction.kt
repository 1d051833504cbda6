package org.valnoria.ldssa.shared.model.repository

import androidx.room.TransactionScope

import org.valnoria.ldssa.shared.model.domain.AnnotationId

class DeleteNoteByAnnotationIdTransaction(
    private val repository: AnnotationRepository,
    private val annotationId: AnnotationId,
) {

    suspend operator fun invoke(transactor: TransactionScope<Unit>) {
        // A count of zero means no note existed, so the annotation, its folders and sync state are
        // left untouched.
        if (repository.userDataDatabase.noteDao().deleteNoteByAnnotationId(annotationId) <= 0) return

        // If the annotation has no savable content left it is trashed or deleted right away
        if (repository.trashOrDeleteAnnotationIfNoSavableContent(annotationId)) return

        // Otherwise, detach the annotation from its folders and mark those folders as dirty
        repository.userDataDatabase.folderAnnotationDao().getAllFolderIdsByAnnotationId(annotationId)
            .takeIf { it.isNotEmpty() }
            ?.let { folderIds ->
                repository.userDataDatabase.folderAnnotationDao().deleteAllByAnnotationId(annotationId)
                folderIds.forEach { repository.userDataDatabase.folderDao().updateDirty(it) }
            }
        // Reached only when a note was removed and the annotation kept, whether or not it had
        // folders.
        repository.updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }
}
