/*
 * Backs a developer screen for the image-of-the-week custom date. Two read-only state flows mirror
 * the repository: whether the custom date is enabled, and that date as text. A mutable dialog
 * state lets the screen show a date picker. Every write goes through the repository inside a
 * coroutine launched in viewModelScope.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.util.stateInDefault
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetBannerCustomDateAsync
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsync
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

@HiltViewModel
class DevImageOfTheWeekSettingsViewModel @Inject constructor(
    val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {

    /**
     * Starts as null, meaning no dialog. showCustomDateDialog replaces it with a date picker, and
     * the picker's callbacks dismiss it.
     */
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)

    /**
     * false is the default passed to stateInDefault, and it holds until the repository flow emits.
     */
    val currentImageOfTheWeekEnableCustomDateFlow = devSettingsRepository.imageOfTheWeekEnableCustomDateFlow
        .stateInDefault(viewModelScope, false)

    /**
     * A null stored date becomes the empty string, so the text is "" both by default and when no
     * date is set. Otherwise it is the date's toString.
     */
    val currentImageOfTheWeekCustomDateTextFlow =
        devSettingsRepository.imageOfTheWeekCustomDateFlow.map { it?.toString() ?: "" }
            .stateInDefault(viewModelScope, "")

    fun setImageOfTheWeekEnableCustomDate(enabled: Boolean) {
        // Wraps the repository and flag in DevSettingsRepositorySetForce0TokenAsync and calls it
        // in a launched coroutine, so this method returns before that call finishes.
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setImageOfTheWeekEnableCustomDate() }
    }

    /**
     * Opens a date picker on the stored custom date, or on today when none is stored; the picked
     * date is saved and the dialog closed.
     */
    fun showCustomDateDialog() {
        viewModelScope.launch {
            // first() reads the stored date once. When it is null, the picker opens on today in
            // the device's default time zone.
            val date = devSettingsRepository.imageOfTheWeekCustomDateFlow.first()
                ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
            dialogUiStateFlow.value = DatePickerDialogUiState(
                localDate = date,
                onConfirm = { pickedDate ->
                    viewModelScope.launch { DevSettingsRepositorySetBannerCustomDateAsync(devSettingsRepository, pickedDate).setImageOfTheWeekCustomDate() }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }
}
