/*
 * Saves a chosen folder sort type. The work runs in the settings repository's app scope, not in
 * the dialog's scope, so invoke returns before the setting is written.
 */
package org.valnoria.ldssa.util

import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.setNotebookSortTypeAsync
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.ui.compose.dialog.GetFolderSelectionDialogInternalUiStateUseCase

internal class SetFolderSortType(
    private val folderSelectionUseCase: GetFolderSelectionDialogInternalUiStateUseCase,
) : Function1<FolderSortType, Unit> {
    override fun invoke(sortType: FolderSortType) {
        val settingsRepository = folderSelectionUseCase.settingsRepository
        settingsRepository.appScope.launch {
            settingsRepository.setNotebookSortTypeAsync(sortType)
        }
    }
}
