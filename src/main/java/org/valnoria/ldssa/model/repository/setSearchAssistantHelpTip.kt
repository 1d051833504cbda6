/*
 * Writes whether the search assistant help tip shows directly to user preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend inline fun SettingsRepository.setSearchAssistantHelpTip(showHelpTip: Boolean) {
    userPreferenceDataSource.showSearchAssistantHelpTipPref.setValue(showHelpTip)
}
