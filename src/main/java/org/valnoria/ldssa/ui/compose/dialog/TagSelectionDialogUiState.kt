/*
 * Carries the annotation the dialog acts on, plus the DialogUiState callbacks; confirming passes
 * Unit, and testTag is always null.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class TagSelectionDialogUiState(
    val annotationId: AnnotationId,
    override val onConfirm: (Unit) -> Unit,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit,
) : DialogUiState<Unit> {
    override val testTag: String? = null
}
