/*
 * Backs a screen where one annotation is added to or removed from folders, here called notebooks,
 * and where a new folder can be created. The annotation id is read from saved state when the view
 * model is built. A state flow holds the filter text and sort type and starts from the stored sort
 * preference; setSortType writes the preference and updates the flow. Folder writes are launched
 * on the injected scope and IO dispatcher rather than viewModelScope, so clearing the view model
 * does not cancel them.
 */
package org.valnoria.ldssa.ux.annotations.folders.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.prefs.type.FolderSortType
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil

@HiltViewModel
class FolderSelectionViewModel @Inject constructor(
    private val annotationRepository: AnnotationRepository,
    internal val settingsRepository: SettingsRepository,
    private val analyticsUtil: AnalyticsUtil,
    internal val analytics: DefaultAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing key throws during construction, so this screen must be opened with annotationId
     * passed as a string argument.
     */
    val annotationId: AnnotationId = savedStateHandle.get<String>("annotationId")?.let {
        AnnotationId(it)
    } ?: throw IllegalArgumentException(createSaveStateErrorMessage("annotationId").toString())

    // The stored sort type is read synchronously so the filter starts with it
    val notebookSelectionFilterFlow = MutableStateFlow(
        runBlocking {
            NotebookSelectionFilter(
                filterText = "",
                sortType = settingsRepository.devicePreferenceDataSource.notebookSortTypePref.flow.first(),
            )
        }
    )

    fun setSortType(notebookSortType: FolderSortType) {
        settingsRepository.setNotebookSortTypeAsync(notebookSortType)

        // The flow is updated directly instead of being read back from the preference, and copy
        // keeps the current filterText.
        notebookSelectionFilterFlow.value = notebookSelectionFilterFlow.value.copy(sortType = notebookSortType)
    }

    fun addToNotebook(folderId: String) {
        appScope.launch(ioDispatcher) {
            annotationRepository.addToFolder(annotationId, folderId)
        }
    }

    fun newNotebook(title: String) {
        appScope.launch(ioDispatcher) {
            // The title is trimmed, so "  Work " is saved as "Work".
            val folder = Folder(
                name = title.trim(),
            )
            annotationRepository.saveFolder(folder)
            // This runs only after saveFolder returns in the same coroutine, so a throwing save
            // logs nothing.
            analyticsUtil.logAnalytic(
                eventName = Analytic.Annotation.FolderChanged,
                params = hashMapOf(
                    "Change Type" to "Create",
                ),
            )
        }
    }

    fun removeFromNotebook(folderId: String) {
        appScope.launch(ioDispatcher) {
            annotationRepository.removeFromFolder(annotationId, folderId)
        }
    }

    data class NotebookSelectionFilter(
        val filterText: String,
        val sortType: FolderSortType,
    )
}
