/*
 * Wraps one action of the environment settings screen as a no-argument callback. The classId given
 * at construction selects the action. Values 0 through 7 each launch a coroutine in the view
 * model's scope that passes one MadEnvironment to onMadEnvironmentClick. Any other value closes
 * the current dialog instead.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Compose lambdas used as callbacks
class DevEnvironmentSettingsFragmentKtExternalSyntheticLambda3(
    private val model: DevEnvironmentSettingsViewModel,
    private val classId: Int
) : () -> Unit {
    /**
     * classId is a val checked in a fixed order, so an instance runs the same branch on every
     * call.
     */
    override fun invoke() {
        if (classId == 0) {
            // The call runs inside a launched coroutine, so invoke returns without waiting for it.
            // For example, classId 0 picks PRODUCTION and classId 3 picks PRELIVE6.
            model.viewModelScope.launch { model.onMadEnvironmentClick(MadEnvironment.PRODUCTION) }
        } else if (classId == 1) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.PRELIVE4)
            }
        } else if (classId == 2) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.BETA2)
            }
        } else if (classId == 3) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.PRELIVE6)
            }
        } else if (classId == 4) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.QA2)
            }
        } else if (classId == 5) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.BETA3)
            }
        } else if (classId == 6) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.QA3)
            }
        } else if (classId == 7) {
            model.viewModelScope.launch {
                model.onMadEnvironmentClick(MadEnvironment.BETA4)
            }
        } else {
            // This branch covers every classId outside 0 to 7, including negative values. No
            // environment is chosen; only the dialog is dismissed.
            model.dialogUiStateFlow.dismissDialog()
        }
    }
}
