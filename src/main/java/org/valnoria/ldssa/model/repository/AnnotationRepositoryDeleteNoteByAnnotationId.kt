/*
 * Deletes an annotation's notes; when any were removed and the annotation survives, unlinks it
 * from its folders, marks those folders dirty and schedules a sync.
 */
package org.valnoria.ldssa.model.repository

suspend fun AnnotationRepository.deleteNoteByAnnotationId(annotationId: String) {
    val rowsUpdated = noteDao().deleteAllByAnnotationId(annotationId = annotationId)
    if (rowsUpdated > 0) {
        if (trashOrDeleteAnnotationIfNoSavableContent(annotationId)) return

        // Folder ids are read before unlinking, since afterwards they could no longer be found.
        val folderIds = folderAnnotationDao().findAllFolderIdsByAnnotationId(annotationId)
        if (folderIds.isNotEmpty()) {
            folderAnnotationDao().deleteAllByAnnotationId(annotationId)
        }

        folderIds.forEach { folderId ->
            folderDao().updateDirty(folderId)
        }

        updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }
}
