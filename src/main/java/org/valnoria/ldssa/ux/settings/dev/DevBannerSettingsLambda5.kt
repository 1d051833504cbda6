/*
 * Takes one untyped value from a settings control or picker and routes it by actionId to a
 * repository write. Each branch casts the value to the type its action expects. The write is
 * launched in the repository's appScope, not in viewModelScope. The picker and server branches
 * then dismiss the dialog right after launching, without waiting for the write to finish.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.model.config.SetAnnotationServerTypeAction
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.repository.SetBannerCustomDateAsyncAction
import org.valnoria.ldssa.shared.model.repository.SetForce0TokenAsyncAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

public class DevBannerSettingsLambda5(
    private val viewModel: DevBannerSettingsViewModel,
    private val actionId: Int,
) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    val devSettingsRepository = viewModel.devSettingsRepository
    when (actionId) {
      // Ids 0 and 1 pass the value to the same action class and differ only in its last argument.
      // A null or non-Boolean value throws at the cast.
      0 -> devSettingsRepository.appScope.launch(
        block = SetForce0TokenAsyncAction(devSettingsRepository, value as Boolean, null, 2)
            as suspend CoroutineScope.() -> Unit,
      )
      1 -> devSettingsRepository.appScope.launch(
        block = SetForce0TokenAsyncAction(devSettingsRepository, value as Boolean, null, 3)
            as suspend CoroutineScope.() -> Unit,
      )
      // The date is cast as nullable, so a null pick is passed on rather than rejected.
      2 -> {
        devSettingsRepository.appScope.launch(
          block = SetBannerCustomDateAsyncAction(devSettingsRepository, value as LocalDate?, null, 0)
              as suspend CoroutineScope.() -> Unit,
        )
        viewModel.dialogUiStateFlow.dismissDialog()
      }
      // A non-null BannerServerType is required here. Picking a server also schedules a CDN data
      // update, so that server's data is fetched.
      3 -> {
        devSettingsRepository.appScope.launch(
          block = SetAnnotationServerTypeAction(29, devSettingsRepository, value as BannerServerType, null)
              as suspend CoroutineScope.() -> Unit,
        )
        viewModel.workScheduler.scheduleCdnDataUpdate()
        viewModel.dialogUiStateFlow.dismissDialog()
      }
      else -> {
        // Any other id casts the value to a nullable LocalTime, matching what the time picker
        // confirms.
        devSettingsRepository.appScope.launch(
          block = SetAnnotationServerTypeAction(28, devSettingsRepository, value as LocalTime?, null)
              as suspend CoroutineScope.() -> Unit,
        )
        viewModel.dialogUiStateFlow.dismissDialog()
      }
    }
  }
}
