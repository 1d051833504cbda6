/*
 * Saves whether the sidebar is pinned into the device preference source, not the user one.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setSidebarPinnedAsync(
    pinned: Boolean,
) {
    devicePreferenceDataSource.sidebarPinnedPref.setValue(pinned)
}
