/*
 * Exposes the developer settings for the Come Follow Me card's custom date: a toggle, the stored
 * date as display text, and a date picker that edits it. Both settings flows are read from the
 * repository and held as state in viewModelScope. Every change is written back through the
 * repository in a launched coroutine, so the displayed state updates only when the repository
 * flows emit again. The picker dialog is published through the nullable dialogUiStateFlow.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.util.stateInDefault
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetBannerCustomDateAsync
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsync
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevComeFollowMeSettingsViewModel(
    val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {

    /**
     * Null while no dialog is open.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Held as state with false until the repository's flow first emits.
     */
    val currentComeFollowMeCardEnableCustomDateFlow = devSettingsRepository.comeFollowMeCardEnableCustomDateFlow
        .stateInDefault(viewModelScope, false)

    /**
     * A null stored date becomes an empty string, so the screen always has non-null text; any
     * other date shows its toString form.
     */
    val currentComeFollowMeCardCustomDateTextFlow = devSettingsRepository.comeFollowMeCardCustomDateFlow
        .map { it?.toString() ?: "" }
        .stateInDefault(viewModelScope, "")

    fun setComeFollowMeCardEnableCustomDate(enabled: Boolean) {
        // Fire-and-forget: the toggle returns at once and the new value appears only when the
        // repository flow re-emits.
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setComeFollowMeCardEnableCustomDate() }
    }

    /**
     * Opens a date picker on the stored card date, or on today when none is stored; the picked
     * date is saved and the dialog closed.
     */
    fun showCustomDateDialog() {
        viewModelScope.launch {
            // Takes the current stored value once instead of observing it, so later changes do not
            // move an open picker.
            val date = devSettingsRepository.comeFollowMeCardCustomDateFlow.first()
                ?: Clock.System.todayIn(TimeZone.currentSystemDefault())
            // The confirm callback launches the save separately and closes the dialog immediately,
            // without waiting for the write.
            dialogUiStateFlow.value = DatePickerDialogUiState(
                localDate = date,
                onConfirm = { pickedDate ->
                    viewModelScope.launch { DevSettingsRepositorySetBannerCustomDateAsync(devSettingsRepository, pickedDate).setComeFollowMeCardCustomDate() }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }
}
