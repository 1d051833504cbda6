/*
 * Keeps the arguments for one ConflictSelectionDialog call and makes that call when invoked, so
 * the call can be held as a parameterless composable.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

internal class ConflictSelectionDialogLambda1(
    private val text: String,
    private val items: List<ConflictSelectionListItem>,
    private val onDismiss: () -> Unit,
    private val id: Color,
    private val properties: DialogProperties,
    private val width: Dp,
) {
    @Composable
    operator fun invoke() {
        ConflictSelectionDialog(text, items, onDismiss, id, properties, width)
    }
}
