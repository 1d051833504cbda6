/*
 * A no-argument callback for the image-of-the-week screen. classId 0 launches
 * forceBannerUpdateAsync in the view model's scope, and any other id dismisses the dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Compose lambdas used as callbacks
class DevImageOfTheWeekSettingsFragmentKtExternalSyntheticLambda4(
    private val model: DevImageOfTheWeekSettingsViewModel,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        if (classId == 0) {
            // invoke returns without waiting for the update.
            model.viewModelScope.launch { model.forceBannerUpdateAsync() }
        } else {
            model.dialogUiStateFlow.dismissDialog()
        }
    }
}
