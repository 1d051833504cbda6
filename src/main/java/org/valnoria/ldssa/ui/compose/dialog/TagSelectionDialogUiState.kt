package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class TagSelectionDialogUiState(
    val annotationId: AnnotationId,
    val testTag: String? = null,
    val onConfirm: (Unit) -> Unit,
    val onDismiss: () -> Unit,
    val onDismissRequest: () -> Unit,
) : DialogUiState
