package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.ranges.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class DevImageOfTheWeekSettingsViewModel @Inject constructor(
    val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {

    /**
     * A null value means no dialog is set.
     */
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)

    /**
     * Reads false until the repository flow first emits.
     */
    val currentImageOfTheWeekEnableCustomDateFlow = devSettingsRepository.imageOfTheWeekEnableCustomDateFlow
        .stateInDefault(viewModelScope, false)

    /**
     * A null custom date becomes blank text, so this flow never holds null.
     */
    val currentImageOfTheWeekCustomDateTextFlow =
        devSettingsRepository.imageOfTheWeekCustomDateFlow.map { it?.prettyPrint() ?: "" }
            .stateInDefault(viewModelScope, "")
}
