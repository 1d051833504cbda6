/*
 * Saves a new annotation and links it at position 0 of a folder, after shifting the folder's
 * existing entries. It then flags both rows dirty and rebuilds the folder's ordering from its
 * active annotations.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotation

suspend fun AnnotationRepository.createFolderAnnotation(
    annotation: Annotation,
    folderId: String
) {
    annotationDao().insert(annotation)
    // Must run after the annotation row exists and before the insert, so position 0 is free.
    folderAnnotationDao().shiftPosition(folderId)
    folderAnnotationDao().insert(
        FolderAnnotation(
            folderId = folderId,
            position = 0,
            annotationId = annotation.id
        )
    )
    folderDao().updateDirty(folderId)
    annotationDao().updateDirty(annotation.id)
    // Read after the insert, so the new annotation is part of the list passed to the reordering.
    val folderAnnotations = annotationDao().findActiveFolderAnnotations(folderId)
    updateFolderAnnotationOrdering(folderId, folderAnnotations)
}
