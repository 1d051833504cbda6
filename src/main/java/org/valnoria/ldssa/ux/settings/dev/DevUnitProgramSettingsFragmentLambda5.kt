/*
 * Maps a no-argument click handler to one view model action by the arity given at construction, so
 * each instance always does the same thing. Arities 0 to 6 launch a suspend action in
 * viewModelScope. Every other value, negatives included, only dismisses the dialog through
 * dialogUiStateFlow.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevUnitProgramSettingsFragmentLambda5(private val own: DevUnitProgramSettingsViewModel, private val arity: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (arity) {
            0 -> {
                // The index passed to onCmisClick is not the arity: arity 0 gives 2, 1 gives 3, 4
                // gives 0 and 6 gives 1.
                own.viewModelScope.launch { own.onCmisClick(2) }
            }

            1 -> {
                own.viewModelScope.launch { own.onCmisClick(3) }
            }

            2 -> {
                own.viewModelScope.launch { own.onUpdateUfoxUrl() }
            }

            3 -> {
                own.viewModelScope.launch { own.onUpdateUpsUrl() }
            }

            4 -> {
                own.viewModelScope.launch { own.onCmisClick(0) }
            }

            5 -> {
                own.viewModelScope.launch { own.onTryTruncate() }
            }

            6 -> {
                own.viewModelScope.launch { own.onCmisClick(1) }
            }

            7 -> {
                // From arity 7 onward every branch, the else branch included, dismisses the dialog
                // and launches nothing.
                own.dialogUiStateFlow.dismissDialog()
            }

            8 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            9 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            10 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            11 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            12 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            13 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            else -> {
                own.dialogUiStateFlow.dismissDialog()
            }
        }
    }
}
