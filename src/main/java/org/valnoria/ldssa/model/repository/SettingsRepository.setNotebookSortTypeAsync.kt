package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.prefs.type.FolderSortType

/**
 * The sort type is written as given to the device preferences.
 */
suspend fun SettingsRepository.setNotebookSortTypeAsync(sortType: FolderSortType) {
    devicePreferenceDataSource.notebookSortTypePref.setValue(sortType)
}
