/*
 * Wraps nullable annotation lookups in value types and merges folders. A merge resolves a target
 * folder by its trimmed name and saves it, moves each other listed folder's annotations into it,
 * and then deletes those folders.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class AnnotationRepository {

    suspend fun getLocaleByAnnotationId(
        annotationId: String
    ): LocaleIso3? = annotationDao().findLocaleByAnnotationId(annotationId)?.let(::LocaleIso3)

    suspend fun getSubitemIdByAnnotationId(
        annotationId: String
    ): SubitemId? = annotationDao().findSubitemIdByAnnotationId(annotationId)?.let(::SubitemId)

    suspend fun mergeFolders(folderName: String, folderIds: List<FolderId>) {
        val trimmedName = folderName.trim()
        // A null result ends the merge before any insert, move or delete.
        val tempFolder = findOrCreateFolder(trimmedName) ?: return

        folderDao().insert(tempFolder.copy(name = trimmedName))

        folderIds.forEach { folderId ->
            if (folderId.value != tempFolder.id) {
                folderAnnotationDao().moveFolderAnnotations(
                    targetFolderId = tempFolder.id,
                    sourceFolderId = folderId.value
                )
            }
        }

        deleteFolders(folderIds.filter { it.value != tempFolder.id })
    }
}
