/*
 * Writes the given flag unchanged to the dev preference data source's disableContentCssPref
 * through setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setDisableContentCssAsync(value: Boolean) {
    devPreferenceDataSource.disableContentCssPref.setValue(value)
}
