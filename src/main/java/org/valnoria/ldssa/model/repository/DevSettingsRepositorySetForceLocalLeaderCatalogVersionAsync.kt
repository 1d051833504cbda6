/*
 * Passes the version as a String, unparsed and unchecked, to the dev preference data source's
 * forceLocalLeaderCatalogVersionPref.setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setForceLocalLeaderCatalogVersionAsync(value: String) {
    devPreferenceDataSource.forceLocalLeaderCatalogVersionPref.setValue(value)
}
