/*
 * Backs a screen that lists folders, supports searching, sorting and multi-selection, and handles
 * creating, renaming, merging and deleting folders. The view model keeps a few mutable flows: the
 * open dialog, the refreshing flag, the filter text and the selected folder ids. From these and
 * the sort preference it builds one FoldersUiState made of read-only StateFlows and callback
 * lambdas. Callbacks either change those flows or open an input or message dialog. Each dialog's
 * confirm handler starts a repository write in viewModelScope and clears the dialog without
 * waiting for the write to finish. A "locale" entry must be in saved state before the view model
 * is created.
 */
package org.valnoria.ldssa.ux.annotations.folders

import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.inject.AppScope
import org.valnoria.ldssa.inject.IoDispatcher
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

@HiltViewModel
class FoldersViewModel @Inject constructor(
    internal val analytics: Analytics,
    internal val annotationRepository: AnnotationRepository,
    internal val application: Application,
    internal val screensRepository: ScreensRepository,
    internal val settingsRepository: SettingsRepository,
    internal val commonMenu: CommonMenu,
    internal val workScheduler: WorkScheduler,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
    @AppScope internal val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Construction fails through requireNotNull when the saved state has no "locale" string. The
     * value is only used to build the route that captureScreenState saves.
     */
    internal val locale: LocaleIso3 = requireNotNull(savedStateHandle.get<String>("locale")?.let { LocaleIso3(it) }) {
        createSaveStateErrorMessage("locale")
    }
    /**
     * Null means no dialog is open. Every dialog builder below overwrites this one value, so the
     * screen holds at most one dialog at a time.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    internal val refreshingFlow = MutableStateFlow(false)
    /**
     * Holds the raw filter text as typed. The list query reads a debounced copy of it, while
     * uiState exposes this undebounced flow so the text field updates at once.
     */
    val filterTextFlow = MutableStateFlow("")
    /**
     * Ids are stored as the String value inside FolderId. The toggle callback adds and removes
     * them, and the delete path wraps them back into FolderId.
     */
    val selectedFolderIdsFlow = MutableStateFlow<List<String>>(emptyList())

    /**
     * FoldersUiState gets its arguments by position, so each lambda's meaning depends on where it
     * sits in this list. The list flow re-queries the repository whenever the debounced filter,
     * the sort preference, the selection or the DAO's folder-id flow emits. The folder ids
     * themselves are ignored and serve only as a trigger when folders change. For example, typing
     * "abc" quickly causes a single query once 300 ms pass with no new input. Until the first
     * result arrives the list state is null, which differs from an empty list.
     */
    val uiState = FoldersUiState(
        // app bar actions for the currently selected folders
        selectedFolderIdsFlow.mapLatest { selectedFolderIds ->
            listOf(
                AppBarMenuItem.OverflowMenuItem(
                    text = { stringResource(R.string.merge) },
                    onClick = {
                        val folderIds = selectedFolderIds.toList()
                        dialogUiStateFlow.value = InputDialogUiState(
                            title = { stringResource(R.string.merged_notebook_name) },
                            supportingText = { stringResource(R.string.merged_notebook_name_prompt) },
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                            singleLine = true,
                            minLength = 1,
                            maxLength = 256,
                            onConfirm = { mergedFolderName ->
                                viewModelScope.launch {
                                    // folderIds was copied when the menu item was clicked, so
                                    // clearing the selection on the next line does not change
                                    // which folders are merged.
                                    annotationRepository.mergeFolders(folderIds, mergedFolderName)
                                }
                                selectedFolderIdsFlow.value = emptyList()
                                dismissDialog(dialogUiStateFlow)
                            },
                            onDismiss = { dismissDialog(dialogUiStateFlow) },
                            onDismissRequest = { dismissDialog(dialogUiStateFlow) },
                        )
                    },
                ),
                AppBarMenuItem.OverflowMenuItem(
                    text = { stringResource(R.string.delete) },
                    onClick = { onDeleteMultipleClick(selectedFolderIds.toList()) },
                ),
            )
        }.stateInDefault(viewModelScope, emptyList()),
        dialogUiStateFlow.asStateFlow(),
        refreshingFlow.asStateFlow(),
        filterTextFlow.asStateFlow(),
        settingsRepository.devicePreferenceDataSource.folderSortTypePref.flow
            .stateInDefault(viewModelScope, FolderSortType.MOST_RECENT),
        combine(
            filterTextFlow.debounce(300),
            settingsRepository.devicePreferenceDataSource.folderSortTypePref.flow,
            selectedFolderIdsFlow,
            annotationRepository.userDataDatabase.folderDao().findAllFolderIdsFlow(),
        ) { filterText, folderSortType, selectedFolderIds, _ ->
            annotationRepository.getFolderListItems(filterText, folderSortType, selectedFolderIds)
        }.stateInDefault(viewModelScope, null),
        selectedFolderIdsFlow.mapLatest { it.size }.stateInDefault(viewModelScope, 0),
        {
            // Marks a pull-to-refresh as running while the sync is being scheduled. The flag goes
            // back to false only after scheduleSync returns.
            viewModelScope.launch {
                refreshingFlow.value = true
                workScheduler.scheduleSync()
                refreshingFlow.value = false
            }
        },
        { filterText -> filterTextFlow.value = filterText },
        { folderSortType: FolderSortType ->
            viewModelScope.launch {
                // No local copy of the sort type is kept. The sort state and the list both read
                // this preference's flow, so the new value reaches the UI through that flow.
                settingsRepository.devicePreferenceDataSource.folderSortTypePref.setValue(folderSortType)
            }
        },
        { folder: FolderViewItem, _: Boolean ->
            val folderId = folder.folderId.value
            // Tapping a folder toggles it in the selection. With ["a"] selected, tapping "a" gives
            // [] and tapping "b" gives ["a", "b"]. The Boolean argument is ignored.
            selectedFolderIdsFlow.update { if (folderId in it) it - folderId else it + folderId }
        },
        { folderId: FolderId -> navigate(FolderItemsRoute.createRoute(folderId)) },
        {
            // Opens a single-line name prompt that accepts 1 to 256 characters. Confirming closes
            // the dialog right away while the folder is created in the background.
            dialogUiStateFlow.value = InputDialogUiState(
                title = { stringResource(R.string.create_notebook) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                singleLine = true,
                minLength = 1,
                maxLength = 256,
                onConfirm = { folderTitle ->
                    viewModelScope.launch {
                        annotationRepository.createFolder(folderTitle)
                    }
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        },
        { folder: FolderViewItem ->
            dialogUiStateFlow.value = InputDialogUiState(
                title = { stringResource(R.string.rename) },
                initialValue = { folder.name },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                singleLine = true,
                minLength = 1,
                maxLength = 256,
                onConfirm = { folderTitle ->
                    viewModelScope.launch {
                        // The folder captured when the dialog opened is the one renamed, even if
                        // the list refreshes while the dialog is open.
                        annotationRepository.renameFolder(folder.folderId, folderTitle)
                    }
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        },
        { folder: FolderViewItem -> onDeleteMultipleClick(listOf(folder.folderId.value)) },
        { selectedFolderIdsFlow.value = emptyList() },
    )

    /**
     * Saves the folders screen's title and route on the screen; the screen runs this on appScope so
     * the save still finishes after the screen leaves.
     */
    suspend fun captureScreenState(screenId: ScreenId) {
        // Saves the folders title and this screen's route, which is built from the saved locale,
        // under the given screen id. The third argument is passed as null.
        screensRepository.updateScreen(
            screenId,
            application.getString(R.string.folders),
            null,
            FoldersRoute.createRoute(locale).value,
        )
    }

    private fun logFolderChangedAnalytic(type: AnalyticsAnnotationChangeType) {
        analytics.logAnalytic(
            AnalyticEvent(
                "Notebook Page Changed",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Change Type" to type.value),
            )
        )
    }

    /**
     * Shared by the single-folder delete callback and the selection's delete menu item. Single
     * deletes pass a one-element list.
     */
    private fun onDeleteMultipleClick(folderIds: List<String>) {
        showMessageDialog(
            dialogUiStateFlow = dialogUiStateFlow,
            title = { stringResource(R.string.delete_notebooks_title) },
            text = { stringResource(R.string.delete_notebooks_message) },
            confirmButtonText = { stringResource(R.string.delete) },
            onConfirm = {
                viewModelScope.launch {
                    // The repository takes FolderId values, so each stored String id is wrapped
                    // again here. The selection is cleared at once rather than after the delete
                    // finishes.
                    annotationRepository.deleteFolders(folderIds.map { FolderId(it) })
                }
                selectedFolderIdsFlow.value = emptyList()
                dismissDialog(dialogUiStateFlow)
            },
            onDismiss = {},
        )
    }
}
