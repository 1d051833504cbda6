/*
 * Stores the widget image asset id in a device preference, wrapping a string in ImageAssetId and
 * passing null through as null.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valdaza.mobile.commons.data.ImageAssetId

suspend fun SettingsRepository.setComeFollowMeWidgetImageAssetIdAsync(imageAssetId: String?) {
    devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.setValue(imageAssetId?.let { ImageAssetId(it) })
}
