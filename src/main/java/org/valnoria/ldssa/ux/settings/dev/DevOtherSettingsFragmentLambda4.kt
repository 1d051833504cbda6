/*
 * Runs one of several no-argument settings actions on DevOtherSettingsViewModel, choosing the
 * action by classId. Most branches launch a coroutine in viewModelScope, so that work is cancelled
 * when the view model is cleared. Branch 2 launches through searchAssistantAccessUtil instead, and
 * branches 10 and above only dismiss the dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

internal class DevOtherSettingsFragmentLambda4(private val viewModel: DevOtherSettingsViewModel, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                // Branches 0 and 4 call updateHelpTips with true and with false.
                with(viewModel) { viewModel.viewModelScope.launch { updateHelpTips(true) } }
            }
            1 -> {
                // Branches 1, 3, 6, 7, 8 and 9 differ only in the argument they pass to
                // sharePlaylist: 1, 2, 0, 3, 4 and 5.
                with(viewModel) { viewModel.viewModelScope.launch { sharePlaylist(1) } }
            }
            2 -> {
                // Runs on the app scope with the IO dispatcher
                with(viewModel) {
                    // If searchAssistantAccessUtil is null, this branch does nothing.
                    searchAssistantAccessUtil?.let { util ->
                        util.appScope.launch(util.ioDispatcher) {
                            util.enableDevelopmentFeatures()
                        }
                    }
                }
            }
            3 -> {
                with(viewModel) { viewModel.viewModelScope.launch { sharePlaylist(2) } }
            }
            4 -> {
                with(viewModel) { viewModel.viewModelScope.launch { updateHelpTips(false) } }
            }
            5 -> {
                with(viewModel) { viewModel.viewModelScope.launch { saveScreenState() } }
            }
            6 -> {
                with(viewModel) { viewModel.viewModelScope.launch { sharePlaylist(0) } }
            }
            7 -> {
                with(viewModel) { viewModel.viewModelScope.launch { sharePlaylist(3) } }
            }
            8 -> {
                with(viewModel) { viewModel.viewModelScope.launch { sharePlaylist(4) } }
            }
            9 -> {
                with(viewModel) { viewModel.viewModelScope.launch { sharePlaylist(5) } }
            }
            10 -> {
                with(viewModel) { viewModel.dialogUiStateFlow.dismissDialog() }
            }
            else -> {
                with(viewModel) { viewModel.dialogUiStateFlow.dismissDialog() }
            }
        }
    }
}
