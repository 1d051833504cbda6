/*
 * Opens a dev-mode dialog that asks for a forced version for a tapped catalog row and passes the
 * answer to updateCatalogForceVersion. The dialog is shown by setting dialogUiStateFlow and hidden
 * by setting it back to null, which every callback does.
 */
package org.valnoria.ldssa.ux.about.appdetails

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase.AppDetailItem
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState

internal fun GetAppDetailsUiStateUseCase.onCatalogItemClick(
    dialogUiStateFlow: MutableStateFlow<InputDialogUiState?>,
    listItem: AppDetailItem,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        // Outside dev mode a tap does nothing.
        if (!GLConfig.devMode) return@launch

        // The wording depends on the row: a set forceVersion offers a reset, and a null name marks
        // a core catalog whose change covers the whole locale.
        dialogUiStateFlow.value = InputDialogUiState(
            title = {
                if (listItem.forceVersion != null) {
                    "Force or reset ${listItem.title?.removePrefix("     ")} to version?"
                } else {
                    "Force ${listItem.title?.removePrefix("     ")} to version?"
                }
            },
            supportingText = {
                if (listItem.forceVersion != null) {
                    "Version " + listItem.forceVersion + " is forced.\n\nLeave blank or zero to reset."
                } else if (listItem.name == null) {
                    "Leave blank or zero to skip."
                } else {
                    "Leave blank or zero to skip ${listItem.title?.removePrefix("     ")}."
                }
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            onConfirm = { newVersion ->
                dialogUiStateFlow.tryEmit(null)
                coroutineScope.launch {
                    // A core row's null name becomes an empty string, which selects the
                    // whole-locale branch. The update runs in a new coroutine after the dialog
                    // closes.
                    updateCatalogForceVersion(newVersion, listItem.name.orEmpty(), listItem.locale.orEmpty())
                }
            },
            onDismiss = { dialogUiStateFlow.tryEmit(null) },
            onDismissRequest = { dialogUiStateFlow.tryEmit(null) },
        )
    }
}
