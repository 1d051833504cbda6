/*
 * Renumbers a folder's annotations to follow list order, then marks the folder dirty.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

internal class AnnotationRepositoryUpdateFolderAnnotationOrdering2(
    private val folderId: String,
    private val annotations: List<Annotation>,
    private val repository: AnnotationRepository,
) {
    suspend operator fun invoke() {
        // Positions are zero-based list indices, so a three-item list gets 0, 1 and 2. An empty
        // list only marks the folder dirty.
        annotations.forEachIndexed { index, annotation ->
            repository.folderAnnotationDao().updatePosition(index, annotation.id)
        }
        repository.folderDao().updateDirty(folderId)
    }
}
