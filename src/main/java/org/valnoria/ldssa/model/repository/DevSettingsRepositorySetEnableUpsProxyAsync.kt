package org.valnoria.ldssa.model.repository

/**
 * Writes only the proxy flag; no related settings are changed here.
 */
suspend fun DevSettingsRepository.setEnableUpsProxyAsync(value: Boolean) {
    devPreferenceDataSource.enableUpsProxyPref.setValue(value)
}
