package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipRootId

/**
 * Wraps the raw string in HelpTipRootId, and no check happens here.
 */
suspend fun SettingsRepository.setLastNotifiedTipOfTheWeekRootIdAsync(rootId: String) {
    userPreferenceDataSource.lastNotifiedTipOfTheWeekRootId.setValue(HelpTipRootId(rootId))
}
