/*
 * Holds the state for a dialog listing selectable options, with an optional title and supporting
 * text produced inside composition.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Only options is required; the confirm and dismiss callbacks default to null, and
 * onDismissRequest defaults to a no-op.
 */
data class MenuOptionsDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val options: List<MenuOptionsDialogItem>,
    override val testTag: String? = null,
    override val onConfirm: ((Unit) -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<Unit>
