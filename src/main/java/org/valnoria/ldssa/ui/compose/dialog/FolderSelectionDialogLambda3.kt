/*
 * Zero-argument folder dialog action chosen by classId. Values 0, 2 and any other value pass
 * MOST_RECENT, ALPHABETICAL and COUNT to the state's onSortTypeChange, while 1 passes an empty
 * string to setFilterText.
 */
package org.valnoria.ldssa.ui.compose.dialog

import kotlin.jvm.functions.Function0
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType

class FolderSelectionDialogLambda3(
    state: FolderSelectionDialogInternalUiState,
    classId: Int,
) : Function0<Any?> {
    @JvmField val classId: Int = classId
    @JvmField val state: FolderSelectionDialogInternalUiState = state

    override fun invoke(): Any? {
        when (classId) {
            0 -> state.onSortTypeChange.invoke(FolderSortType.MOST_RECENT)
            1 -> state.setFilterText.invoke("")
            2 -> state.onSortTypeChange.invoke(FolderSortType.ALPHABETICAL)
            else -> state.onSortTypeChange.invoke(FolderSortType.COUNT)
        }
        return Unit
    }
}
