/*
 * A no-argument callback for the note editor developer screen. classId 0 or 1 launches
 * onTitleCountClick with that same number, and any other id dismisses the dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Compose lambdas used as callbacks
class DevNoteEditorSettingsFragmentKtExternalSyntheticLambda3(
    private val model: DevNoteEditorSettingsViewModel,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        if (classId == 0) {
            // Each call launches a new coroutine, and invoke does not wait for it.
            model.viewModelScope.launch { model.onTitleCountClick(0) }
        } else if (classId == 1) {
            model.viewModelScope.launch { model.onTitleCountClick(1) }
        } else {
            model.dialogUiStateFlow.dismissDialog()
        }
    }
}
