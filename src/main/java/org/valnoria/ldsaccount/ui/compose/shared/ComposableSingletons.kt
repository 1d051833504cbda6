package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

// Composable content that shows the account library dialogs for a dialog UI state
internal val accountLibraryDialogsContent: @Composable (AccountDialogUiState) -> Unit = { dialogUiState ->
    AccountLibraryDialogs(dialogUiState)
}
