/*
 * Runs a no-argument action by actionId: id 0 launches a screen-state action in viewModelScope,
 * and any other id dismisses the current dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.home.SaveScreenStateAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

public class DevComeFollowMeSettingsLambda4(
    private val viewModel: DevComeFollowMeSettingsViewModel,
    private val actionId: Int,
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (actionId) {
      0 -> viewModel.viewModelScope.launch(
        block = SaveScreenStateAction(viewModel, null, 22) as suspend CoroutineScope.() -> Unit,
      )
      else -> viewModel.dialogUiStateFlow.dismissDialog()
    }
  }
}
