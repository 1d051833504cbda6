/*
 * Writes the Long to the userServicePhotoCreatedMs user preference; no Flow is involved here.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setUserServicePhotoCreatedMsFlowAsync(
    value: Long,
) {
    userPreferenceDataSource.userServicePhotoCreatedMs.setValue(value)
}
