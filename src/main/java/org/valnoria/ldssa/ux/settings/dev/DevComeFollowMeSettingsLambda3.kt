/*
 * Routes one untyped value by actionId to a repository write launched in appScope. Id 0 stores a
 * Boolean flag. Any other id stores a nullable picked date and then closes the dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.repository.SetBannerCustomDateAsyncAction
import org.valnoria.ldssa.shared.model.repository.SetForce0TokenAsyncAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

public class DevComeFollowMeSettingsLambda3(
    private val viewModel: DevComeFollowMeSettingsViewModel,
    private val actionId: Int,
) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    val devSettingsRepository = viewModel.devSettingsRepository
    when (actionId) {
      // The action is told apart only by its last argument. A null or non-Boolean value throws at
      // the cast.
      0 -> devSettingsRepository.appScope.launch(
        block = SetForce0TokenAsyncAction(devSettingsRepository, value as Boolean, null, 4)
            as suspend CoroutineScope.() -> Unit,
      )
      else -> {
        // A null date passes the cast and is handed to the action as is.
        devSettingsRepository.appScope.launch(
          block = SetBannerCustomDateAsyncAction(devSettingsRepository, value as LocalDate?, null, 1)
              as suspend CoroutineScope.() -> Unit,
        )
        // The dismiss runs right after the launch, so the dialog closes before the date is saved.
        viewModel.dialogUiStateFlow.dismissDialog()
      }
    }
  }
}
