/*
 * Builds, once at construction, the state behind a dialog that lists folders and lets the user put
 * an annotation into them or take it out. A filter text flow, the stored sort preference and a
 * database change flow are combined into the folder list, which is rebuilt whenever any of them
 * emits. The callbacks handed to the UI state set the filter text, pass sort changes to
 * SetFolderSortType, create a folder and file the annotation in it, or toggle membership in a
 * listed folder. Each write runs as a coroutine in viewModelScope.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.NoWhenBranchMatchedException
import org.valnoria.ldssa.util.stateInDefault

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.SetFolderSortType

class FolderSelectionDialogViewModel(annotationId: String, getInternalUiState: GetFolderSelectionDialogInternalUiStateUseCase) : ViewModel() {
    val uiState: FolderSelectionDialogInternalUiState

    init {
        val scope = viewModelScope
        val id = AnnotationId(annotationId)
        val filterTextFlow = MutableStateFlow("")
        val sortTypeFlow = getInternalUiState.settingsRepository.devicePreferenceDataSource.folderSortTypePref.flow
            .stateInDefault(scope, FolderSortType.MOST_RECENT)
        // Typing reaches the list only after 300 ms with no further change, so a burst of
        // keystrokes triggers one rebuild rather than one per key.
        val debouncedFilterTextFlow = filterTextFlow.debounce(300L)
        val annotationRepository = getInternalUiState.annotationRepository
        val filterText = filterTextFlow.value
        val sortType = sortTypeFlow.value
        val userDataDatabase = annotationRepository.userDataDatabase

        // Emits whenever the Folder or FolderAnnotation tables change
        val foldersFlow = when (sortType.ordinal) {
            // The query is chosen once, from the sort type and filter read at construction;
            // ordinal 1, for example, picks the by-name query.
            0 -> userDataDatabase.folderDao().findAllByMostRecentFlow(id, filterText)
            1 -> userDataDatabase.folderDao().findAllByNameFlow(id, filterText)
            2 -> userDataDatabase.folderDao().findAllByCustomOrderFlow(id, filterText)
            else -> throw NoWhenBranchMatchedException()
        }

        // The folder rows from foldersFlow are discarded: that flow only triggers a rebuild, while
        // the list itself comes from getFolderListItems with the latest filter and sort. combine
        // emits only after each of the three flows has emitted at least once.
        val folderListFlow = combine(debouncedFilterTextFlow, sortTypeFlow, foldersFlow) { currentFilterText, currentSortType, _ ->
            // The folders holding the annotation are the selected ones.
            val selectedFolderIds = userDataDatabase.folderDao().getByAnnotationId(id).map { it.id.value }
            getInternalUiState.annotationRepository.getFolderListItems(currentFilterText, currentSortType, selectedFolderIds)
        }.stateInDefault(scope, emptyList())

        // A new folder takes the annotation at once; a tap on a listed folder toggles it.
        uiState = FolderSelectionDialogInternalUiState(
            filterTextFlow.asStateFlow(),
            sortTypeFlow,
            folderListFlow,
            { text: String -> filterTextFlow.value = text },
            { title: String ->
                scope.launch {
                    val annotationRepository = getInternalUiState.annotationRepository
                    // createFolder runs first so that its returned id can be used to file the
                    // annotation in the new folder within the same coroutine.
                    annotationRepository.addToFolder(id, annotationRepository.createFolder(title).id)
                }
            },
            SetFolderSortType(getInternalUiState),
            { folder: FolderViewItem ->
                scope.launch {
                    // A selected folder maps to 0 (remove) and an unselected one to 1 (add).
                    GetFolderSelectionDialogInternalUiStateUseCaseInvokeLambda(getInternalUiState, id, folder.folderId, if (folder.selected) 0 else 1).invokeSuspend()
                }
            },
        )
    }
}
