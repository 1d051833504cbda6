/*
 * Wraps one conflict selection item as a composable. The primary constructor draws only the item's
 * headline text, while the secondary constructor sets kind to 1 so the full
 * ConflictSelectionDialogItem is drawn.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ConflictSelectionDialogLambda4(
    private val item: ConflictSelectionListItem,
) {
    // 0: headline text of the item, 1: the whole item
    private var kind: Int = 0

    constructor(item: ConflictSelectionListItem, tag: Int) : this(item) {
        kind = 1
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Text(item.text())
            else -> ConflictSelectionDialogItem(item)
        }
    }
}
