/*
 * Writes one Long to a preference picked by classId, passing the same count unchanged to whichever
 * preference is chosen.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Stores [count] in one of two preferences, chosen by [classId].
 */
class `SettingsRepository$setAnnotationCountWithoutAccountAsync$1`(
    private val repository: SettingsRepository,
    private val count: Long,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Zero picks annotationCountWithoutAccountPref on the device source; any other value, such as
     * 1 or -1, picks userServicePhotoCreatedMs on the user source.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> repository.devicePreferenceDataSource.annotationCountWithoutAccountPref.setValue(count)
            else -> repository.userPreferenceDataSource.userServicePhotoCreatedMs.setValue(count)
        }
    }
}
