/*
 * Writes the given flag unchanged to the dev preference data source's
 * forceEnableAiSearchAssistantPref through setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setForceEnableAiSearchAssistantAsync(value: Boolean) {
    devPreferenceDataSource.forceEnableAiSearchAssistantPref.setValue(value)
}
