/*
 * Writes the given flag unchanged to the dev preference data source's enableUpsProxyPref through
 * setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setEnableUpsProxyAsync(value: Boolean) {
    devPreferenceDataSource.enableUpsProxyPref.setValue(value)
}
