/*
 * A one-argument callback whose classId decides how the untyped value is read. With 0 it is a
 * Boolean passed to setForce0TokenAsync. With any other id it is a LocalDate saved as the banner
 * custom date, after which the dialog closes.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.datetime.LocalDate
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Compose lambdas used as callbacks
class DevImageOfTheWeekSettingsFragmentKtExternalSyntheticLambda3(
    private val viewModel: DevImageOfTheWeekSettingsViewModel,
    private val classId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (classId == 0) {
            // The cast throws if the value is null or not a Boolean.
            val boolValue = value as Boolean
            viewModel.devSettingsRepository.setForce0TokenAsync(boolValue)
        } else {
            val dateValue = value as LocalDate
            viewModel.devSettingsRepository.setBannerCustomDateAsync(dateValue)
            viewModel.dialogUiStateFlow.dismissDialog()
        }
    }
}
