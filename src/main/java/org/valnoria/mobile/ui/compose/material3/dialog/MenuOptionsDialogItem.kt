package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * The label is composable content, not a plain string.
 */
data class MenuOptionsDialogItem(
    val text: @Composable () -> String,
    val onClick: () -> Unit,
) {
    /** Shown under the option's text when set. */
    var subtitle: String? = null
}
