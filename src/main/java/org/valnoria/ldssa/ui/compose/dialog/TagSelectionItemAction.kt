/*
 * Click handler for a tag row. With classId 0 it creates a tag from the item; any other value
 * passes the item's tagId to onTagClick.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem

class TagSelectionItemAction(val uiState: TagSelectionDialogInternalUiState, val item: TagViewItem, val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> this.uiState.onCreateTagClick.invoke(this.item)
            else -> this.uiState.onTagClick.invoke(this.item.tagId)
        }
    }
}
