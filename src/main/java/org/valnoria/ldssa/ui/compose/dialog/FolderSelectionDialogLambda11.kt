/*
 * Single-argument text callback: classId 0 forwards the string to the captured state's
 * setFilterText, and any other classId forwards it to onCreateFolderClick.
 */
package org.valnoria.ldssa.ui.compose.dialog

import kotlin.jvm.functions.Function1

class FolderSelectionDialogLambda11(
    state: FolderSelectionDialogInternalUiState,
    classId: Int,
) : Function1<Any?, Any?> {
    @JvmField val classId: Int = classId
    @JvmField val state: FolderSelectionDialogInternalUiState = state

    override fun invoke(value: Any?): Any? {
        // A non-String argument throws ClassCastException before either callback runs.
        val text = value as String
        when (classId) {
            0 -> state.setFilterText.invoke(text)
            else -> state.onCreateFolderClick.invoke(text)
        }
        return Unit
    }
}
