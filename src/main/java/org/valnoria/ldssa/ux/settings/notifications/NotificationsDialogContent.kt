/*
 * Picks the dialog to draw for the notifications settings. A day-selection state gets its own
 * dialog, and every other dialog state goes to the shared library dialogs.
 */
package org.valnoria.ldssa.ux.settings.notifications

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialog
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@Composable
internal fun NotificationsDialogContent(
    dialogUiState: DialogUiState<*>,
) {
    // The day-selection branch must come first, because the else branch would take any state.
    when (dialogUiState) {
        is DaySelectionDialogUiState -> DaySelectionDialog(dialogUiState)

        else -> LibraryDialogs(dialogUiState)
    }
}
