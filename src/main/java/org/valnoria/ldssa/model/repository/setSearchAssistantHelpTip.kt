package org.valnoria.ldssa.model.repository

suspend inline fun SettingsRepository.setSearchAssistantHelpTip(showHelpTip: Boolean) {
    // Persists whether the search assistant help tip should be shown.
    userPreferenceDataSource.showSearchAssistantHelpTipPref.setValue(showHelpTip)
}
