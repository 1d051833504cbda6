/*
 * Provides Compose helpers for screens. One hands navigation actions from a ViewModelNav to a
 * NavHostController. Two MessageDialog overloads turn dialog state or plain arguments into an
 * AlertDialog: the state-based one resolves the title and text, then forwards everything to the
 * parameter-based one. Two font-size extensions divide by the current font scale so that text
 * keeps a fixed size.
 */
package org.valnoria.mobile.ui.compose.ext

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@Composable
public fun HandleNavigation(viewModelNav: ViewModelNav, navController: NavHostController?) {
    // With no controller the composable returns before collecting, so no navigation action is
    // observed or run.
    if (navController == null) return
    val navAction = viewModelNav.navigationActionFlow.collectAsStateWithLifecycle().value

    val context = LocalContext.current
    // Keyed on the action, the effect restarts only when a different action value arrives, and a
    // null action does nothing.
    LaunchedEffect(navAction) {
        navAction?.navigate(context, navController, viewModelNav)
    }
}

@Composable
public fun MessageDialog(dialogUiState: MessageDialogUiState) {
    // Title and text are lambdas run here during composition; a null lambda gives null, which
    // hides that slot in the dialog.
    val title = dialogUiState.title?.invoke()
    val text = dialogUiState.text?.invoke()
    // Wraps the state's onConfirm, which takes Unit, into a no-argument callback; a null onConfirm
    // stays null.
    val onConfirm: (() -> Unit)? = if (dialogUiState.onConfirm != null) {
        { dialogUiState.onConfirm?.invoke(Unit) }
    } else {
        null
    }

    MessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = title,
        text = text,
        icon = dialogUiState.icon,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirm = onConfirm,
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismiss = dialogUiState.onDismiss,
    )
}

@Composable
public fun MessageDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    text: String?,
    icon: (@Composable () -> Unit)?,
    confirmButtonText: (@Composable () -> String)?,
    onConfirm: (() -> Unit)?,
    dismissButtonText: (@Composable () -> String)?,
    onDismiss: (() -> Unit)?,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // Throws IllegalArgumentException when both title and text are null, because the dialog would
    // then show no message.
    require(title != null || text != null) { "Title or Text is required (if visible)" }

    val titleContent: (@Composable () -> Unit)? = if (title != null) {
        { Text(title) }
    } else {
        null
    }
    val textContent: (@Composable () -> Unit)? = if (text != null) {
        { Text(text) }
    } else {
        null
    }

    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            if (confirmButtonText != null) {
                // The button appears whenever confirmButtonText is set; if onConfirm is null, a
                // click does nothing.
                TextButton(onClick = { onConfirm?.invoke() }) { Text(confirmButtonText()) }
            }
        },
        dismissButton = {
            if (dismissButtonText != null) {
                TextButton(onClick = { onDismiss?.invoke() }) { Text(dismissButtonText()) }
            }
        },
        icon = icon,
        title = titleContent,
        text = textContent,
        tonalElevation = tonalElevation,
    )
}

// Sp value that cancels out the user's font scale setting
public val Double.nonScaledSp: TextUnit
    /**
     * Example: at font scale 1.5, 24.0 gives 16.0.sp, which the scale brings back to 24.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp

// Sp value that cancels out the user's font scale setting
public val Int.nonScaledSp: TextUnit
    /**
     * An Int divided by the Float font scale gives a Float, so 15 at scale 2.0 becomes 7.5.sp
     * without truncation.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp
