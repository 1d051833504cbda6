/*
 * Copies the legal fields of a fetched LegalRemoteConfigDto into a MutablePreferences, for use
 * inside AboutRemoteConfigPreferenceDataSource.edit.
 */
package org.valnoria.mobile.about.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigDto

fun MutablePreferences.setLegalData(dto: LegalRemoteConfigDto) {
    // Null DTO fields are skipped rather than removed, so a partial payload keeps the values
    // stored earlier. LEGAL_SYNC_ETAG is not set here.
    dto.privacyPolicyUrl?.let { this[Keys.PRIVACY_POLICY_URL] = it }
    dto.privacyUpdated?.let { this[Keys.PRIVACY_UPDATED] = it }
    dto.termsOfUseUrl?.let { this[Keys.TERMS_USE_URL] = it }
    dto.termsUpdated?.let { this[Keys.TERMS_UPDATED] = it }
    dto.copyrightYear?.let { this[Keys.COPYRIGHT_YEAR] = it }
    dto.accessibilitySupportUrl?.let { this[Keys.ACCESSIBILITY_SUPPORT_URL] = it }
}
