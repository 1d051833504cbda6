/*
 * Runs one no-argument settings action, chosen by actionId. Ids 0 and 1 launch a help action or
 * schedule a CDN data update. Ids 2 and 3 open the date and time pickers, and any other id
 * dismisses the current dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.helptips.HelpLocaleAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

public class DevBannerSettingsLambda3(
    private val viewModel: DevBannerSettingsViewModel,
    private val actionId: Int,
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (actionId) {
      // The action object is passed as the launch block, so it runs in the view model's scope.
      0 -> viewModel.viewModelScope.launch(
        block = HelpLocaleAction(viewModel, null, 20) as suspend CoroutineScope.() -> Unit,
      )
      1 -> viewModel.workScheduler.scheduleCdnDataUpdate()
      // The picker openers suspend while they read the stored value, so they are launched rather
      // than called directly.
      2 -> viewModel.viewModelScope.launch { viewModel.onBannerDateClick() }
      3 -> viewModel.viewModelScope.launch { viewModel.onBannerDateClickTime() }
      // Confirm and cancel actions of the picker dialogs
      else -> viewModel.dialogUiStateFlow.dismissDialog()
    }
  }
}
