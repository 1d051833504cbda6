/*
 * Saves the notebook sort order in device preferences under the folder sort type preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.FolderSortType

suspend fun SettingsRepository.setNotebookSortTypeAsync(sortType: FolderSortType) {
    devicePreferenceDataSource.folderSortTypePref.setValue(sortType)
}
