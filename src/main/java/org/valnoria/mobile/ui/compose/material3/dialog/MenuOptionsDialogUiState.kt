package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Only options is required; every callback defaults to absent or a no-op.
 */
data class MenuOptionsDialogUiState(
    val title: @Composable (() -> Unit)? = null,
    val supportingText: @Composable (() -> Unit)? = null,
    val options: List<MenuOptionsDialogItem>,
    override val testTag: String? = null,
    override val onConfirm: ((Any?) -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState
