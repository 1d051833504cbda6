/*
 * Adds receiver forms of two helpers. Each passes its flow as the first argument to the function
 * of the same name and forwards the remaining arguments unchanged.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows a message dialog in this flow; confirm and dismiss close it after running their action.
 */
fun MutableStateFlow<DialogUiState<*>?>.showMessageDialog(
    title: (@Composable () -> String)? = null,
    text: (@Composable () -> String)? = null,
    confirmButtonText: (@Composable () -> String)? = { stringResource(android.R.string.ok) },
    dismissButtonText: (@Composable () -> String)? = { stringResource(android.R.string.cancel) },
    onConfirm: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = { dismissDialog() },
) {
    // Arguments are forwarded in their declared order; by default, onDismissRequest empties this
    // flow through dismissDialog.
    showMessageDialog(this, title, text, confirmButtonText, dismissButtonText, onConfirm, onDismiss, onDismissRequest)
}

/**
 * A null dialogContent is passed on unchanged.
 */
@Composable
fun StateFlow<DialogUiState<*>?>.HandleDialogUiState(
    dialogContent: (@Composable (DialogUiState<*>) -> Unit)? = null,
) {
    HandleDialogUiState(this, dialogContent)
}
