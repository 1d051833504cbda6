/*
 * Wraps a TagSelectionDialogUiState as a composable callable. The constructor used to build it
 * decides what it draws: either a close button or the full TagSelectionDialog.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class TagSelectionDialogComposeLambda private constructor(val classId: Int, val state: TagSelectionDialogUiState) {
    // Single-argument form draws the close button; the two-argument form always redraws the whole dialog
    constructor(state: TagSelectionDialogUiState) : this(0, state)

    /**
     * The i argument is never read; it only gives this constructor a distinct signature, which
     * sets classId to 1.
     */
    constructor(state: TagSelectionDialogUiState, i: Int) : this(1, state)

    @Composable
    operator fun invoke() {
        // The private constructor means classId can only be 0 or 1, so else covers exactly the
        // full-dialog case.
        when (classId) {
            0 -> {
                // Tapping the close icon calls onDismiss only, not onDismissRequest.
                IconButton(onClick = { this.state.onDismiss() }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            else -> {
                TagSelectionDialog(this.state)
            }
        }
    }
}
