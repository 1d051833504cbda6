/*
 * Holds a message dialog's composable labels, optional confirm and dismiss actions, and required
 * dismiss-request callback.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

/**
 * onConfirm takes a Unit argument, and AccountMessageDialog invokes it with Unit.
 */
data class AccountMessageDialogUiState(
    val title: @Composable () -> String?,
    val text: @Composable () -> String?,
    val confirmButtonText: @Composable () -> String?,
    val dismissButtonText: @Composable () -> String?,
    val onConfirm: ((Unit) -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit,
) : AccountDialogUiState
