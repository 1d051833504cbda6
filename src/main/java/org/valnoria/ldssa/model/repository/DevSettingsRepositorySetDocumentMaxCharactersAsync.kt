/*
 * Passes the limit as a String, unparsed and unchecked, to documentMaxCharactersPref.setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setDocumentMaxCharactersAsync(value: String) {
    devPreferenceDataSource.documentMaxCharactersPref.setValue(value)
}
