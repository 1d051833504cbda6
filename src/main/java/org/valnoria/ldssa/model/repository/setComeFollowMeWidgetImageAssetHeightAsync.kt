/*
 * Writes the given widget image asset height to a device preference, storing the Int as passed.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setComeFollowMeWidgetImageAssetHeightAsync(height: Int) {
    devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetHeightPref.setValue(height)
}
