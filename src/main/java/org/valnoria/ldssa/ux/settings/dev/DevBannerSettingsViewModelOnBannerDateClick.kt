package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState

/**
 * Reads the stored date once with first(), so later changes do not update a picker that is already
 * open.
 */
public suspend fun DevBannerSettingsViewModel.onBannerDateClick() {
  // Falls back to today when no custom date is stored
  val date: LocalDate = devSettingsRepository.bannerCustomDateFlow.first()
      ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
  // Lambda5 id 2 saves the picked date and dismisses. Lambda3 ids 4 and 5 only dismiss.
  dialogUiStateFlow.value = DatePickerDialogUiState(
      date,
      DevBannerSettingsLambda5(this, 2),
      DevBannerSettingsLambda3(this, 4),
      DevBannerSettingsLambda3(this, 5),
  )
}

public suspend fun DevBannerSettingsViewModel.onBannerDateClickTime() {
  // Falls back to the current time when no custom time is stored
  val time: LocalTime = devSettingsRepository.bannerCustomTimeFlow.first()
      ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
  // Lambda5 id 4 takes its LocalTime branch. Lambda3 ids 8 and 9 only dismiss.
  dialogUiStateFlow.value = TimePickerDialogUiState(
      time,
      DevBannerSettingsLambda5(this, 4),
      DevBannerSettingsLambda3(this, 8),
      DevBannerSettingsLambda3(this, 9),
  )
}
