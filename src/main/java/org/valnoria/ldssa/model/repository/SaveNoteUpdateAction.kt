/*
 * Saves an edited copy of a note with a trimmed title and new content, then marks its annotation
 * modified and schedules sync.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.note.Note

private class SaveNoteUpdateAction(
    private val repository: AnnotationRepository,
    private val note: Note,
    private val title: String,
    private val content: String?,
) {
    suspend operator fun invoke() {
        val newNote = note.copy(
            title = title.trim(),
            content = content,
        )

        repository.saveNoteRecord(newNote)
        // Uses the original note's annotationId, which copy leaves unchanged.
        repository.updateAnnotationLastModifiedAndScheduleSync(note.annotationId)
    }
}
