package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetBannerCustomDateAsync
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Reads the stored date once with first(), so later changes do not update a picker that is already
 * open.
 */
public suspend fun DevBannerSettingsViewModel.onBannerDateClick() {
  // Falls back to today when no custom date is stored
  val date: LocalDate = devSettingsRepository.bannerCustomDateFlow.first()
      ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
  // Confirm saves the picked date and dismisses; both dismiss paths only close the picker.
  dialogUiStateFlow.value = DatePickerDialogUiState(
      localDate = date,
      onConfirm = { pickedDate ->
        devSettingsRepository.appScope.launch { DevSettingsRepositorySetBannerCustomDateAsync(devSettingsRepository, pickedDate).setBannerCustomDate() }
        dialogUiStateFlow.dismissDialog()
      },
      onDismiss = { dialogUiStateFlow.dismissDialog() },
      onDismissRequest = { dialogUiStateFlow.dismissDialog() },
  )
}

public suspend fun DevBannerSettingsViewModel.onBannerDateClickTime() {
  // Falls back to the current time when no custom time is stored
  val time: LocalTime = devSettingsRepository.bannerCustomTimeFlow.first()
      ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
  // Confirm saves the picked time and dismisses; both dismiss paths only close the picker.
  dialogUiStateFlow.value = TimePickerDialogUiState(
      localTime = time,
      onConfirm = { pickedTime ->
        devSettingsRepository.appScope.launch { devSettingsRepository.devPreferenceDataSource.bannerCustomTimePref.setValue(pickedTime) }
        dialogUiStateFlow.dismissDialog()
      },
      onDismiss = { dialogUiStateFlow.dismissDialog() },
      onDismissRequest = { dialogUiStateFlow.dismissDialog() },
  )
}
