/*
 * Passes the version as a String, unparsed and unchecked, to fontsVersionPref.setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setFontsVersionAsync(value: String) {
    devPreferenceDataSource.fontsVersionPref.setValue(value)
}
