/*
 * Saves a note with a trimmed title under either an existing annotation or a newly created folder
 * annotation, then marks that annotation modified and schedules sync.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.note.Note
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

private class SaveNoteAction(
    private val folderId: String?,
    private val repository: AnnotationRepository,
    private val annotationId: AnnotationId?,
    private val title: String,
    private val content: String?,
) {
    suspend operator fun invoke(): Note {
        // A null or blank folderId uses annotationId, which must then be non-null or
        // requireNotNull throws; otherwise a new folder annotation's id is used and annotationId
        // is ignored.
        val annotationId =
            if (folderId.isNullOrBlank()) requireNotNull(annotationId) else repository.createFolderAnnotation(folderId).id
        val note = Note(
            annotationId = annotationId,
            title = title.trim(),
            content = content,
        )
        repository.saveNoteRecord(note)
        repository.updateAnnotationLastModifiedAndScheduleSync(annotationId)
        return note
    }
}
