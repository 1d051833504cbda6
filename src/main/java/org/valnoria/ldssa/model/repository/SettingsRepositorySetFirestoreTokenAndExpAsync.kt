/*
 * Stores a Firestore token and its expiry, given in seconds, as two separate user preference
 * writes.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setFirestoreTokenAndExpAsync(
    token: String,
    expSeconds: Long,
) {
    // The token is saved first and its expiry second.
    userPreferenceDataSource.firestoreToken.setValue(token)
    userPreferenceDataSource.firestoreTokenExpireSeconds.setValue(expSeconds)
}
