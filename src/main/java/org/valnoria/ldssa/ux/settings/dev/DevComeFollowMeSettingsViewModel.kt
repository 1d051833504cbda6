package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.ranges.stateInDefault
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState

class DevComeFollowMeSettingsViewModel(
    val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {

    /**
     * Null while no input dialog is open.
     */
    val dialogUiStateFlow = MutableStateFlow<InputDialogUiState?>(null)

    val currentComeFollowMeCardEnableCustomDateFlow = devSettingsRepository.comeFollowMeCardEnableCustomDateFlow
        .stateInDefault(viewModelScope, false)

    /**
     * The stored date is shown as its string form, and "" stands until the repository first emits.
     */
    val currentComeFollowMeCardCustomDateTextFlow = devSettingsRepository.comeFollowMeCardCustomDateFlow
        .map { it.toString() }
        .stateInDefault(viewModelScope, "")
}
