/*
 * Saves whether the recent highlights section is expanded as a user preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setRecentHighlightsExpandedAsync(expanded: Boolean) =
    userPreferenceDataSource.recentHighlightsExpandedPref.setValue(expanded)
