/*
 * Maps a no-argument click handler to one view model action by the arity given at construction, so
 * each instance always does the same thing. Arities 0 to 4 launch a suspend action in
 * viewModelScope. Every other value, negatives included, only dismisses the dialog through
 * dialogUiStateFlow.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevVersionsSettingsFragmentLambda3(private val own: DevVersionsSettingsViewModel, private val arity: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (arity) {
            0 -> {
                // The index given to onFontsVersionClick is shifted from the arity: arity 0 passes
                // 3, while arities 1, 2 and 3 each pass one less than themselves.
                own.viewModelScope.launch { own.onFontsVersionClick(3) }
            }

            1 -> {
                own.viewModelScope.launch { own.onFontsVersionClick(0) }
            }

            2 -> {
                own.viewModelScope.launch { own.onFontsVersionClick(1) }
            }

            3 -> {
                own.viewModelScope.launch { own.onFontsVersionClick(2) }
            }

            4 -> {
                own.viewModelScope.launch { own.onTryTruncate() }
            }

            5 -> {
                // Arity 5 and every later value, through the else branch, do nothing but dismiss
                // the dialog.
                own.dialogUiStateFlow.dismissDialog()
            }

            6 -> {
                own.dialogUiStateFlow.dismissDialog()
            }

            7 -> {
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
