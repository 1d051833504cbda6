/*
 * Provides a no-argument click handler in which classId chooses one of three steps to launch in
 * viewModelScope. Any other value only dismisses the dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevPreviewsSettingsClickAction(
    private val model: DevPreviewsSettingsViewModel,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // The launching branches return right away and leave the dialog open, while the step
            // runs later in viewModelScope.
            0 -> model.viewModelScope.launch(block = PatriarchalBlessingTestTypeClickStep(model, null, 0))
            1 -> model.viewModelScope.launch(block = PatriarchalBlessingTestTypeClickStep(model, null, 10))
            2 -> model.viewModelScope.launch(block = PatriarchalBlessingTestTypeClickStep(model, null, 1))
            3 -> model.dialogUiStateFlow.dismissDialog()
            4 -> model.dialogUiStateFlow.dismissDialog()
            5 -> model.dialogUiStateFlow.dismissDialog()
            else -> model.dialogUiStateFlow.dismissDialog()
        }
    }
}
