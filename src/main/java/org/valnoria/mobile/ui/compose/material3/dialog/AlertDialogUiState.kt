package org.valnoria.mobile.ui.compose.material3.dialog

/**
 * The alert dialog (title, text, confirm and dismiss buttons) is the message dialog.
 */
typealias AlertDialogUiState = MessageDialogUiState
