/*
 * Shared Compose helpers for account screens that show dialogs, follow navigation and move
 * keyboard focus. A view model publishes a dialog by writing an AccountDialogUiState into a
 * MutableStateFlow through showMessageDialog, and clears it with dismissDialog.
 * SignInHandleDialogUiState collects that flow and draws the current value, by default through
 * AccountLibraryDialogs, which picks the message or menu dialog by the state's type. The callbacks
 * that showMessageDialog wraps write null to the flow before running the caller's action, so the
 * next composition draws nothing. SignInHandleNavigation passes each new navigation value to
 * onSignedIn, and formKeyEventHandler maps form keys to focus moves and a submit action.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AccountLibraryDialogs(dialogUiState: AccountDialogUiState) {
    // Any other AccountDialogUiState subtype draws nothing here.
    when (dialogUiState) {
        is AccountMessageDialogUiState -> AccountMessageDialog(dialogUiState)
        is AccountMenuOptionsDialogUiState -> AccountMenuOptionsDialog(dialogUiState)
        else -> {}
    }
}

/**
 * Adapts the menu state to the parameter form below, which fills in default properties, shape and
 * container color.
 */
@Composable
fun AccountMenuOptionsDialog(dialogUiState: AccountMenuOptionsDialogUiState) {
    AccountMenuOptionsDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title(),
        options = dialogUiState.options,
    )
}

/**
 * Uses a plain Dialog rather than an AlertDialog so the body can hold a title followed by a list
 * of option rows.
 */
@Composable
fun AccountMenuOptionsDialog(
    onDismissRequest: () -> Unit,
    title: String,
    options: List<AccountMenuOptionsDialogItem>,
    properties: DialogProperties = DialogProperties(),
    shape: Shape = AccountDialogDefaults.DefaultCorner,
    containerColor: Color = MaterialTheme.colorScheme.surface,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = shape,
            color = containerColor,
            tonalElevation = 16.dp,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(AccountDialogDefaults.ActionScreenPadding)) {
                    AccountSituationText(
                        text = title,
                        textStyle = MaterialTheme.typography.titleMedium
                    )

                    // A 16 dp gap separates the title from the first option.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Options are drawn in list order, and each row calls its own onClick; an
                    // empty list leaves only the title.
                    for (option in options) {
                        SelectionListScreenItem(onClick = option.onClick) {
                            option.text()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Labels are composable lambdas, so string resources are resolved when the dialog is drawn and not
 * when the state is created.
 */
@Composable
fun AccountMessageDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> String?,
    text: @Composable () -> String?,
    confirmButtonText: @Composable () -> String?,
    onConfirm: (() -> Unit)? = null,
    dismissButtonText: @Composable () -> String?,
    onDismiss: (() -> Unit)? = null,
) {
    val titleText = title()
    val textText = text()
    // At least one of title and text must be non-null, or composition throws
    // IllegalArgumentException. For example, calling showMessageDialog with both defaults, which
    // each return null, fails here.
    require(titleText != null || textText != null) { "Title or Text is required (if visible)" }
    // A null slot makes AlertDialog leave out the title region rather than draw an empty Text.
    val titleHolder: (@Composable () -> Unit)? = if (titleText != null) {
        { Text(titleText) }
    } else {
        null
    }
    val textHolder: (@Composable () -> Unit)? = if (textText != null) {
        { Text(textText) }
    } else {
        null
    }

    // Both button slots are always filled, and MessageDialogButton receives each action and label
    // as given, including nulls.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            MessageDialogButton(
                onClick = onConfirm,
                text = confirmButtonText,
            )
        },
        dismissButton = {
            MessageDialogButton(
                onClick = onDismiss,
                text = dismissButtonText,
            )
        },
        title = titleHolder,
        text = textHolder,
    )
}

/**
 * Bridges the state's onConfirm, typed (Unit) -> Unit, to the no-argument form by invoking it with
 * Unit; a null onConfirm stays null.
 */
@Composable
fun AccountMessageDialog(dialogUiState: AccountMessageDialogUiState) {
    AccountMessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title,
        text = dialogUiState.text,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirm = if (dialogUiState.onConfirm != null) {
            { dialogUiState.onConfirm?.invoke(Unit) }
        } else {
            null
        },
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismiss = dialogUiState.onDismiss,
    )
}

@Composable
fun SignInHandleDialogUiState(
    dialogUiStateFlow: StateFlow<AccountDialogUiState?>,
    dialogComposable: @Composable (AccountDialogUiState) -> Unit = { AccountLibraryDialogs(it) },
) {
    // A null value draws nothing, so writing null to the flow removes the dialog on the next
    // recomposition.
    val signInUiState = dialogUiStateFlow.collectAsState().value

    signInUiState?.let {
        dialogComposable(signInUiState)
    }
}

@Composable
fun SignInHandleNavigation(
    viewModelNav: SignInViewModelNavigation,
    controller: NavController?,
) {
    // Without a controller the function returns before collecting the flow, so no navigation
    // effect is launched.
    controller ?: return
    val signInNav = viewModelNav.navigationActionFlow.collectAsState().value
    val context = LocalContext.current

    // Keyed on the collected value, the effect runs onSignedIn once at first composition and again
    // each time the flow holds a different value.
    LaunchedEffect(signInNav) {
        onSignedIn(signInNav, context, controller, viewModelNav)
    }
}

/**
 * Clearing is only a null write to the flow; the ViewModel receiver scopes the helper and is not
 * otherwise used.
 */
fun ViewModel.dismissDialog(dialogUiStateFlow: MutableStateFlow<AccountDialogUiState?>) {
    dialogUiStateFlow.value = null
}

// Tab and Enter are consumed on key down and acted upon on key up.
fun formKeyEventHandler(keyEvent: KeyEvent, focusManager: FocusManager, onSubmit: () -> Unit): Boolean {
    val keys = listOf(Key.Tab, Key.Enter)
    // Arrow keys are not consumed on key down, so their down events pass on to other handlers.
    if (keyEvent.type == KeyEventType.KeyDown && keys.contains(keyEvent.key)) {
        return true
    }
    if (keyEvent.type == KeyEventType.KeyUp) {
        // Plain Tab moves focus forward and Shift+Tab moves it back.
        if (keyEvent.key == Key.Tab && !keyEvent.isShiftPressed) {
            focusManager.moveFocus(FocusDirection.Next)
            return true
        }
        if (keyEvent.key == Key.DirectionDown) {
            focusManager.moveFocus(FocusDirection.Down)
            return true
        }
        if (keyEvent.key == Key.Tab && keyEvent.isShiftPressed) {
            focusManager.moveFocus(FocusDirection.Previous)
            return true
        }
        if (keyEvent.key == Key.DirectionUp) {
            focusManager.moveFocus(FocusDirection.Up)
            return true
        }
        // Enter submits whether or not Shift is held.
        if (keyEvent.key == Key.Enter) {
            onSubmit()
            return true
        }
    }
    // Any other key or event type returns false, leaving it to other handlers.
    return false
}

/**
 * Defaults give OK and Cancel labels from Android resources and a dismiss request that clears the
 * dialog.
 */
fun ViewModel.showMessageDialog(
    dialogUiStateFlow: MutableStateFlow<AccountDialogUiState?>,
    title: @Composable () -> String? = { null },
    text: @Composable () -> String? = { null },
    confirmButtonText: @Composable () -> String? = { stringResource(android.R.string.ok) },
    onConfirm: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    dismissButtonText: @Composable () -> String? = { stringResource(android.R.string.cancel) },
    onDismissRequest: () -> Unit = { dismissDialog(dialogUiStateFlow) },
) {
    // onConfirm clears the flow first, so if the caller's action shows a new dialog, that state is
    // written after the null and stays. onDismiss is wrapped the same way only when it is given;
    // otherwise the dismiss button gets a null action.
    dialogUiStateFlow.value = AccountMessageDialogUiState(
        title = title,
        text = text,
        confirmButtonText = confirmButtonText,
        dismissButtonText = dismissButtonText,
        onDismissRequest = { onDismissRequest() },
        onConfirm = {
            dismissDialog(dialogUiStateFlow)
            onConfirm()
        },
        onDismiss = onDismiss?.let { { dismissDialog(dialogUiStateFlow); it() } },
    )
}
