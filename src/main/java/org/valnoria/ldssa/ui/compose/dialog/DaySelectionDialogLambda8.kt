/*
 * Zero-argument callback that calls the captured state's onDismiss and returns Unit; classId 0 and
 * every other value take the same path.
 */
package org.valnoria.ldssa.ui.compose.dialog

import kotlin.jvm.functions.Function0

class DaySelectionDialogLambda8(
    state: DaySelectionDialogUiState,
    classId: Int,
) : Function0<Any?> {
    @JvmField val classId: Int = classId
    @JvmField val state: DaySelectionDialogUiState = state

    override fun invoke(): Any? {
        // Both variants dismiss the dialog
        when (classId) {
            0 -> state.onDismiss.invoke()
            else -> state.onDismiss.invoke()
        }
        return Unit
    }
}
