/*
 * Pairs a menu option's composable label with its click action.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

data class AccountMenuOptionsDialogItem(
    val text: @Composable () -> String,
    val onClick: () -> Unit,
)
