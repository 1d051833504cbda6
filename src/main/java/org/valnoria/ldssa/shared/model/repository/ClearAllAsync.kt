/*
 * Runs one of several settings actions picked by classId: a full clear through the repository, or
 * a fixed write to a single user or device preference. Each call is awaited before the body
 * returns. The scope argument is not read.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Runs one of several [SettingsRepository] coroutine bodies, chosen by [classId].
 * The last one returns the first list mode. All others return [Unit].
 */
class `SettingsRepository$clearAllAsync$1`(
    private val repository: SettingsRepository,
    private val classId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Any classId outside 0 to 7, negative values included, falls to the else branch, which
     * suspends until listModeFlow emits.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (classId) {
            0 -> repository.clearAll()
            1 -> repository.userPreferenceDataSource.annotationSyncAlreadySent0TokenPref.setValue(true)
            2 -> repository.devicePreferenceDataSource.initialContentDownloadedPref.setValue(true)
            3 -> repository.devicePreferenceDataSource.initialHomeScreenCreatedPref.setValue(true)
            4 -> repository.userPreferenceDataSource.lastAnnotationSyncErrorCountPref.setValue(0)
            5 -> repository.devicePreferenceDataSource.lastInstalledVersionCodePref.setValue(752036)
            6 -> repository.userPreferenceDataSource.miscSyncWarningDateTimePref.setValue(null)
            7 -> repository.devicePreferenceDataSource.workSchedulerVersionPref.setValue(2)
            else -> return repository.listModeFlow.first()
        }
        // Cases 0 to 7 all reach this line, so callers get Unit after every preference write.
        return Unit
    }
}
