package org.valnoria.ldssa.model.repository

/**
 * The version is stored as raw text, so empty or malformed strings pass through unchecked.
 */
suspend fun DevSettingsRepository.setForceLocalLeaderCatalogVersionAsync(value: String) {
    devPreferenceDataSource.forceLocalLeaderCatalogVersionPref.setValue(value)
}
