/*
 * Each invoke resets a nullable dialog state flow, with classId selecting how; the flow is held by
 * reference, so collectors of that instance see the new value.
 */
package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

@Suppress("FunctionName", "unused")
class SignInClickDismissLambda(val stateFlow: MutableStateFlow<DialogUiState<*>?>, val classId: Int): Function0<Unit> {
    override fun invoke() {
        when (classId) {
            // Shared lambda class: id 3 resets a text state to empty
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (stateFlow as MutableStateFlow<Any?>).value = ""
            }
            // Id 7 writes null directly; every id other than 3 and 7 goes through dismissDialog.
            7 -> stateFlow.value = null
            else -> stateFlow.dismissDialog()
        }
    }
}
