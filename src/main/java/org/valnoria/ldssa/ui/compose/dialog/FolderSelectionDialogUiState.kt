/*
 * Carries the annotation a folder-selection dialog acts on, together with its confirm, dismiss and
 * dismiss-request callbacks, in the shape DialogUiState expects.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class FolderSelectionDialogUiState(
    val annotationId: AnnotationId,
    override val onConfirm: (AnnotationId) -> Unit,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit,
) : DialogUiState<AnnotationId> {
    override val testTag: String? = null
}
