package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button labels default to the platform's OK and Cancel strings. onConfirm defaults to a non-null
 * no-op, while onDismiss defaults to null.
 */
data class MessageDialogUiState(
    val title: @Composable (() -> Unit)? = null,
    val text: @Composable (() -> Unit)? = null,
    val icon: @Composable (() -> Unit)? = null,
    override val testTag: String? = null,
    val confirmButtonText: @Composable () -> Unit = { Text(text = stringResource(android.R.string.ok)) },
    val dismissButtonText: @Composable () -> Unit = { Text(text = stringResource(android.R.string.cancel)) },
    override val onConfirm: ((Any?) -> Unit)? = {},
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState
