/*
 * Writes the fake Firestore sync flag in the repository's own appScope, so the caller returns at
 * once and the write is not tied to viewModelScope.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.launch

internal class DevUnitProgramSettingsViewModelSetFakeFirestoreSyncEnabled1(
    private val model: DevUnitProgramSettingsViewModel,
) {
    internal fun setFakeFirestoreSyncEnabled(enabled: Boolean) {
        val devSettingsRepository = model.devSettingsRepository
        devSettingsRepository.appScope.launch {
            devSettingsRepository.setFakeFirestoreSyncEnabled(enabled)
        }
    }
}
