/*
 * Applies one folder-membership change for an annotation through the use case's annotation
 * repository, adding or removing it according to an integer code, as a suspend call that the
 * caller runs in a coroutine.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository

class GetFolderSelectionDialogInternalUiStateUseCaseInvokeLambda(
    private val useCase: GetFolderSelectionDialogInternalUiStateUseCase,
    private val annotationId: AnnotationId,
    private val folderId: FolderId,
    private val classId: Int,
) {
    // classId 0 removes the annotation from the folder, any other value adds it
    suspend fun invokeSuspend() {
        val annotationRepository = useCase.annotationRepository
        // For a folder already shown as selected, the view model passes 0, so the annotation is
        // removed from it.
        if (classId == 0) {
            annotationRepository.removeFromFolder(annotationId, folderId)
        } else {
            annotationRepository.addToFolder(annotationId, folderId)
        }
    }
}
