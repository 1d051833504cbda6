/*
 * Stores the annotation count without an account as a Long in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

internal suspend fun SettingsRepository.setAnnotationCountWithoutAccount(count: Long) {
    devicePreferenceDataSource.annotationCountWithoutAccountPref.setValue(count)
}
