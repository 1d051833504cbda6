/*
 * Exposes the device's simple reader mode preference to a developer screen as a state flow, and
 * writes toggles back to that same preference.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

@HiltViewModel
class DevLiteOtherSettingsViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Reads false until the preference flow emits.
     */
    val enableSimpleReaderModeFlow = settingsRepository.devicePreferenceDataSource.simpleReaderModePref.flow
        .stateInDefault(viewModelScope, false)

    fun setEnableSimpleReaderMode(enabled: Boolean) {
        // setValue runs in a launched coroutine, so this method returns before the write
        // completes.
        viewModelScope.launch { settingsRepository.devicePreferenceDataSource.simpleReaderModePref.setValue(enabled) }
    }

}
