/*
 * Records whether the account card was dismissed, as a Boolean device preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

internal suspend fun SettingsRepository.setAccountCardDismissed(value: Boolean) {
    devicePreferenceDataSource.accountCardDismissedPref.setValue(value)
}
