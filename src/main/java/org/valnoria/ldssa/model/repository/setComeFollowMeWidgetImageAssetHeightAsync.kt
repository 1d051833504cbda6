package org.valnoria.ldssa.model.repository

/**
 * Stores the height unchecked; zero or negative values are kept as given.
 */
suspend fun SettingsRepository.setComeFollowMeWidgetImageAssetHeightAsync(height: Int) {
    devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetHeightPref.setValue(height)
}
