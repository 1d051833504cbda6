package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

/**
 * An options dialog: a title and one row per option. Source form of the lowered
 * AccountMenuOptionsDialogUiState.java, which stays out of the build.
 */
data class AccountMenuOptionsDialogUiState(
    val title: @Composable () -> String,
    val options: List<AccountMenuOptionsDialogItem>,
    val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit,
) : AccountDialogUiState
