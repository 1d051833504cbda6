/*
 * Immutable state for a dialog that lists highlights, built on DialogUiState<Unit>. Title and
 * dismiss text are composable lambdas, so they resolve during composition. onItemSelected receives
 * the chosen highlight's AnnotationId.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class HighlightSelectionDialogUiState(
    val title: @Composable () -> String,
    val highlights: List<*>,
    val onItemSelected: (AnnotationId) -> Unit,
    val dismissButtonText: @Composable () -> String,
    override val testTag: String? = null,
    override val onConfirm: ((Unit) -> Unit)? = null,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit,
) : DialogUiState<Unit>
