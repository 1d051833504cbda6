package org.valnoria.ldsaccount.ui.compose.shared

/**
 * The state of a dialog shown by the account screens.
 */
interface AccountDialogUiState {
    val onDismissRequest: () -> Unit
}
