package org.valnoria.ldssa.model.repository

/**
 * The flag is stored as given in the device preferences.
 */
suspend fun SettingsRepository.setLimitMobileNetworkAsync(enabled: Boolean) {
    devicePreferenceDataSource.limitMobileNetworkPref.setValue(enabled)
}
