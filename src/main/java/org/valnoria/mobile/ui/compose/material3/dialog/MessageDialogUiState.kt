/*
 * Holds the state for a simple message dialog whose title, text and button labels are composable
 * lambdas read during composition.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button labels default to the platform OK and Cancel strings; onConfirm defaults to a no-op,
 * while onDismiss defaults to null.
 */
data class MessageDialogUiState(
    val title: (@Composable () -> String)? = null,
    val text: (@Composable () -> String)? = null,
    val confirmButtonText: (@Composable () -> String)? = { stringResource(android.R.string.ok) },
    val dismissButtonText: (@Composable () -> String)? = { stringResource(android.R.string.cancel) },
    override val onConfirm: ((Unit) -> Unit)? = {},
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
    val icon: @Composable (() -> Unit)? = null,
    override val testTag: String? = null,
) : DialogUiState<Unit>
