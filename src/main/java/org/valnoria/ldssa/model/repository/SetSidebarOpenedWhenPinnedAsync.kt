/*
 * Saves the sidebar-opened-when-pinned flag to the device preference source, not the user one.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setSidebarOpenedWhenPinnedAsync(
    opened: Boolean,
) {
    devicePreferenceDataSource.sidebarOpenedWhenPinnedPref.setValue(opened)
}
