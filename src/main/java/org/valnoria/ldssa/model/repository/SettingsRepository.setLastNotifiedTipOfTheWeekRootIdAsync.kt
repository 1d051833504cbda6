/*
 * Wraps the raw root id string in HelpTipRootId and saves it as the last notified tip of the week.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.HelpTipRootId

suspend fun SettingsRepository.setLastNotifiedTipOfTheWeekRootIdAsync(rootId: String) {
    userPreferenceDataSource.lastNotifiedTipOfTheWeekRootId.setValue(HelpTipRootId(rootId))
}
