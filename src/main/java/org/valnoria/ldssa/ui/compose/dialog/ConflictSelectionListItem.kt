/*
 * Pairs a label computed during composition with a callback action.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.runtime.Composable

data class ConflictSelectionListItem(
    val text: @Composable () -> String,
    val action: () -> Unit,
)
