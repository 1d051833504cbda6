/*
 * Forwards a tags screen event to one TagsUiState callback chosen by classId: 0 goes to delete, 1
 * to sort type, 2 to tag click, and any other value to rename.
 */
package org.valnoria.ldssa.ux.annotations.tags

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType

// Forwards a tags screen event to the matching callback of the UI state; classId selects which.
class TagsScreenLambda17(
    private val state: TagsUiState,
    private val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * p0 is cast to the callback's argument type, so a mismatched event throws ClassCastException
     * before any callback runs.
     */
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                val it = p0 as TagViewItem
                state.onDeleteClick(it)
            }
            1 -> {
                val it = p0 as TagSortType
                state.onSortTypeChanged(it)
            }
            2 -> {
                val it = p0 as TagId
                state.onTagItemClick(it)
            }
            else -> {
                val it = p0 as TagViewItem
                state.onRenameClick(it)
            }
        }
        return Unit
    }
}
