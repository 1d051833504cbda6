/*
 * Holds the state of the developer banner settings screen. Repository flows are turned into
 * StateFlows in viewModelScope, with dates and times shown as text. Writes are launched in the
 * repository's appScope. The dialog to show is kept in dialogUiStateFlow: openers such as the
 * server picker and the date and time pickers set it, and their callbacks write, schedule work and
 * dismiss it.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsync
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

public class DevBannerSettingsViewModel(
  scheduler: WorkScheduler,
  public val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {
    public val workScheduler: WorkScheduler = scheduler

  /**
   * Null means no dialog is shown. Each opener replaces the value, so only one dialog state is
   * held at a time.
   */
  public val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)

  /**
   * Maps each emitted server type to its text, so the screen only has to show a String.
   */
  public val currentBannerEnvTextFlow: StateFlow<String> =
      devSettingsRepository.bannerServerTypeFlow.map {
    it.text
  }.stateInDefault(viewModelScope, "")


  public val currentBannerEnableCustomDateFlow: StateFlow<Boolean> =
      devSettingsRepository.bannerEnableCustomDateFlow.stateInDefault(viewModelScope, false)


  /**
   * A missing date becomes empty text through orEmpty. A stored date shows as its ISO-8601 text
   * from LocalDate.toString.
   */
  public val currentBannerCustomDateTextFlow: StateFlow<String> =
      devSettingsRepository.bannerCustomDateFlow.map { date ->
    date?.toString().orEmpty()
  }.stateInDefault(viewModelScope, "")


  /**
   * Works like the date text: a null time becomes empty, and a set time uses LocalTime.toString.
   */
  public val currentBannerCustomTimeTextFlow: StateFlow<String> =
      devSettingsRepository.bannerCustomTimeFlow.map { time ->
    time?.toString().orEmpty()
  }.stateInDefault(viewModelScope, "")


  public val currentBannerUseSmallerCardsFlow: StateFlow<Boolean> =
      devSettingsRepository.bannerUseSmallerCardsFlow.stateInDefault(viewModelScope, false)

  /**
   * Opens a picker of the banner servers on the current one. A new server also schedules a CDN
   * data update, so the banners of that server are fetched.
   */
  public fun onBannerEnvironmentClick() {
    viewModelScope.launch {
      // first() suspends until the repository emits, so the dialog is only built once the current
      // server is known. That server becomes the preselected item.
      val current = devSettingsRepository.bannerServerTypeFlow.first()
      dialogUiStateFlow.value = RadioDialogUiState(
        items = RadioDialogDataItems(
          items = BannerServerType.entries.map { type -> RadioDialogDataItem(type) { type.text } },
          selectedItem = current,
        ),
        title = { "Banner Environment" },
        onConfirm = { type ->
          devSettingsRepository.appScope.launch { devSettingsRepository.devPreferenceDataSource.bannerServerTypePref.setValue(type) }
          workScheduler.scheduleCdnDataUpdate()
          dialogUiStateFlow.dismissDialog()
        },
        onDismiss = { dialogUiStateFlow.dismissDialog() },
        onDismissRequest = { dialogUiStateFlow.dismissDialog() },
      )
    }
  }

  public fun forceBannerUpdate() {
    workScheduler.scheduleCdnDataUpdate()
  }

  public fun setBannerEnableCustomDate(enabled: Boolean) {
    // The write runs in appScope through the DevSettingsRepositorySetForce0TokenAsync wrapper,
    // with enabled as its value.
    devSettingsRepository.appScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setBannerEnableCustomDate() }
  }

  public fun setBannerUseSmallerCards(enabled: Boolean) {
    devSettingsRepository.appScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setBannerUseSmallerCards() }
  }

  /**
   * This non-suspend entry point launches the suspend date-picker opener, so callers do not need a
   * coroutine.
   */
  public fun onBannerCustomDateClick() {
    viewModelScope.launch { onBannerDateClick() }
  }

  /**
   * Works the same way as the date entry point, but opens the time picker.
   */
  public fun onBannerCustomTimeClick() {
    viewModelScope.launch { onBannerDateClickTime() }
  }
}
