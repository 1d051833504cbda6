/*
 * Routes one untyped argument to the filter-text or chip-removal callback of the internal UI
 * state, choosing by classId.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.domain.TagId

class TagSelectionFilterChange(val uiState: TagSelectionDialogInternalUiState, val classId: Int) : (Any?) -> Unit {
    override fun invoke(a: Any?) {
        when (classId) {
            0 -> {
                // Throws ClassCastException if the argument isn't a String; the TagId branch below
                // behaves the same way.
                a as String
                this.uiState.setFilterText.invoke(a)
            }
            else -> {
                a as TagId
                this.uiState.onTagChipRemoveClick.invoke(a)
            }
        }
    }
}
