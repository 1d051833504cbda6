/*
 * Click handler for the dialog's sort controls. classId 0 sorts by most recent, 2 alphabetically,
 * and any other value by count, while 1 clears the filter instead.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.type.TagSortType

class TagSelectionSortAction(val uiState: TagSelectionDialogInternalUiState, val classId: Int) : () -> Unit {
    override fun invoke() {
        when (this.classId) {
            0 -> this.uiState.onSortTypeChange.invoke(TagSortType.MOST_RECENT)
            // Sets an empty filter string rather than changing the sort.
            1 -> this.uiState.setFilterText.invoke("")
            2 -> this.uiState.onSortTypeChange.invoke(TagSortType.ALPHABETICAL)
            else -> this.uiState.onSortTypeChange.invoke(TagSortType.COUNT)
        }
    }
}
