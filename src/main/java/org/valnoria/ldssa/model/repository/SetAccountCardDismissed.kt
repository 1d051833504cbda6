package org.valnoria.ldssa.model.repository

/**
 * The dismissed flag is saved in device preferences.
 */
internal suspend fun SettingsRepository.setAccountCardDismissed(value: Boolean) {
    devicePreferenceDataSource.accountCardDismissedPref.setValue(value)
}
