/*
 * Keeps at most one dialog on screen through a single nullable StateFlow. The show functions write
 * a dialog state into it, dismissDialog writes null, and HandleDialogUiState collects it and draws
 * whatever it holds. Writing a new state replaces the one shown, because the flow holds only one
 * value. LibraryDialogs maps each library dialog state type to its composable.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialog
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialog
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialog
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialog
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialog
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialog
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialog
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialog
import org.valnoria.mobile.ui.compose.material3.dialog.TwoInputDialogUiState

/**
 * The dialog slot lets a caller draw its own state types; when none is given, LibraryDialogs is
 * used.
 */
@Composable
fun HandleDialogUiState(
    dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    dialog: @Composable (DialogUiState<*>) -> Unit = { dialogUiState -> LibraryDialogs(dialogUiState) },
) {
    val dialogUiState by dialogUiStateFlow.collectAsStateWithLifecycle()

    // A null value draws nothing, so clearing the flow removes the dialog on the next
    // recomposition.
    dialogUiState?.let {
        dialog(it)
    }
}

@Composable
fun LibraryDialogs(dialogUiState: DialogUiState<*>) {
    // A state of any type not listed falls to else and draws nothing, without an error.
    when (dialogUiState) {
        is MessageDialogUiState -> MessageDialog(dialogUiState)
        is InputDialogUiState -> InputDialog(dialogUiState)
        is TwoInputDialogUiState -> TwoInputDialog(dialogUiState)
        is RadioDialogUiState<*> -> RadioDialog(dialogUiState)
        is MenuOptionsDialogUiState -> MenuOptionsDialog(dialogUiState)
        is MultiSelectDialogUiState<*> -> MultiSelectDialog(dialogUiState)
        is DropDownMenuDialogUiState<*> -> DropDownMenuDialog(dialogUiState)
        is ProgressIndicatorDialogUiState -> ProgressIndicatorDialog(dialogUiState)
        is DatePickerDialogUiState -> DatePickerDialog(dialogUiState)
        is DateRangePickerDialogUiState -> DateRangePickerDialog(dialogUiState)
        is TimePickerDialogUiState -> TimePickerDialog(dialogUiState)
        else -> Unit
    }
}

fun dismissDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
    dialogUiStateFlow.value = null
}

/**
 * Title and text are optional composable lambdas, read when the dialog is drawn. The button labels
 * default to the platform OK and Cancel strings.
 */
fun showMessageDialog(
    dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    title: (@Composable () -> String)? = null,
    text: (@Composable () -> String)? = null,
    confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    onConfirm: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = { dismissDialog(dialogUiStateFlow) },
) {
    val messageDialogUiState = MessageDialogUiState(
        title,
        text,
        confirmButtonText,
        dismissButtonText,
        {
            // The callback runs before the flow is cleared, so any dialog the callback itself
            // writes into this same flow is cleared right after.
            onConfirm()
            dismissDialog(dialogUiStateFlow)
        },
        if (onDismiss != null) {
            {
                onDismiss()
                dismissDialog(dialogUiStateFlow)
            }
        } else {
            // Without onDismiss, no dismiss action is passed to the dialog state.
            null
        },
        { onDismissRequest() },
    )
    // Replaces any dialog already shown in this flow. By default, onDismissRequest clears the
    // flow.
    dialogUiStateFlow.value = messageDialogUiState
}
