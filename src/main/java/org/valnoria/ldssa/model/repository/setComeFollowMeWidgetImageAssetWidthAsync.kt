/*
 * Writes the given widget image asset width to a device preference, storing the Int as passed.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setComeFollowMeWidgetImageAssetWidthAsync(width: Int) {
    devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetWidthPref.setValue(width)
}
