/*
 * Drives the screen that lists the annotations in one folder, whose id comes from saved state. The
 * init block builds one FolderItemsUiState from flows and callbacks. The flows are the dialog, the
 * collapsed flag, the folder name, the menu items, the paged items mapped with the display
 * settings, and the settings. The callbacks send user actions to navigation, repository writes or
 * state changes. Flows become state through stateInDefault on viewModelScope, while removal and
 * deletion run on appScope with ioDispatcher. The UI reports scrollPosition back, and it is later
 * passed to the reorder screen.
 */
package org.valnoria.ldssa.ux.annotations.folders.items

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import org.valnoria.mobile.navigation.createSaveStateErrorMessage

import org.valnoria.ldssa.util.stateInDefault

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderRoute
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.annotations.SingleAnnotationRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class FolderItemsViewModel(
    internal val application: Application,
    internal val annotationRepository: AnnotationRepository,
    private val screensRepository: ScreensRepository,
    settingsRepository: SettingsRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val annotatedStringUtil: AnnotatedStringUtil,
    internal val commonMenu: CommonMenu,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * If "folderId" is missing, requireNotNull throws IllegalArgumentException with the message
     * from createSaveStateErrorMessage, so the view model cannot exist without a folder.
     */
    private val folderId: FolderId = requireNotNull(savedStateHandle.get<String>("folderId")?.let { FolderId(it) }) {
        createSaveStateErrorMessage("folderId")
    }
    /**
     * Set only by onScrollPositionChange and read when opening the reorder screen. It stays at
     * index 0 until the UI first reports a position.
     */
    internal var scrollPosition: ScrollPosition = ScrollPosition(0, 0)

    /**
     * A null value means no dialog is shown; showDialog sets the value and onDismissDialog clears
     * it.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * This cold flow emits one value when it is collected, and a null folder name becomes ""
     * through orEmpty.
     */
    private val toolbarTitleFlow: Flow<String> = flow {
        emit(annotationRepository.getFolderName(folderId).orEmpty())
    }

    /**
     * A single flag covers the whole list, not each card. It is also passed to the menu builder as
     * the edit mode.
     */
    internal val collapsedFlow = MutableStateFlow(false)

    val uiState: FolderItemsUiState

    init {
        // mapLatest drops a menu build that is still running if the flag flips again before it
        // finishes.
        val appBarMenuItemsFlow = collapsedFlow.mapLatest { editMode ->
            commonMenu.getFolderItemsMenuItems(editMode, onReorderClick = ::onReorderClick)
        }

        // cachedIn keeps loaded pages in viewModelScope. When the settings emit again, combine
        // re-maps the latest cached PagingData with the new settings instead of reloading the
        // pages.
        val folderItemsFlow = combine(
            settingsRepository.contentDisplaySettingsFlow as Flow<ContentDisplayOptionsSettings>,
            annotationRepository.getAllItemsByFolderIdPagingFlow(folderId).cachedIn(viewModelScope),
        ) { contentDisplaySettings, pagingData ->
            pagingData.map { annotatedStringUtil.createFolderItem(it, contentDisplaySettings) }
        }

        // The arguments are positional, so their order must match FolderItemsUiState. The values
        // "", emptyList(), PagingData.empty() and null are passed as the initial values of each
        // state.
        uiState = FolderItemsUiState(
            dialogUiStateFlow,
            collapsedFlow.asStateFlow(),
            toolbarTitleFlow.stateInDefault(viewModelScope, ""),
            appBarMenuItemsFlow.stateInDefault(viewModelScope, emptyList()),
            folderItemsFlow.stateInDefault(viewModelScope, PagingData.empty()),
            (settingsRepository.contentDisplaySettingsFlow as Flow<ContentDisplayOptionsSettings?>).stateInDefault(viewModelScope, null),
            getAidAnnotationCardMenuIconItems(),
            ::onScrollPositionChange,
            { note -> getOnEditNote()(note.annotationId) },
            { aidAnnotation -> onItemClick(aidAnnotation.annotation.id) },
            getOnLinkContentClick(),
            { annotationId -> getOnLinkButtonClick()(annotationId) },
            { tag -> getOnViewTag()(tag.id) },
            { annotationId, tag -> viewModelScope.launch { annotationRepository.deleteTagFromAnnotation(annotationId, tag.id) } },
            getOnChooseTag(),
            getOnNavTrailBack(),
            { navigate(NavRoute(NoteRoute.createRoute(folderId = folderId)), false) },
        )
    }

    private fun onReorderClick() {
        // Passes the last reported scroll index, so the reorder screen can start at the same place
        // in the list.
        navigate(FolderItemsReorderRoute.createRoute(folderId, scrollPosition.index), false)
    }

    private fun onItemClick(annotationId: AnnotationId) {
        viewModelScope.launch {
            navigate(SingleAnnotationRoute.createRoute(annotationId, null), false)
        }
    }

    private fun onCopyClick(text: String) {
        // getSystemService can return null, and the safe call then turns the copy into a no-op.
        val clipboard = application.getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    private fun onRemoveFromFolderClick(annotationId: AnnotationId) {
        // Uses appScope rather than viewModelScope, so the removal is not cancelled when the
        // screen closes right after the tap.
        appScope.launch(ioDispatcher) {
            annotationRepository.removeAnnotationFromFolder(annotationId, folderId)
        }
    }

    private fun onDeleteClick(annotationId: AnnotationId) {
        // Like removal, the deletion runs on appScope so that leaving the screen does not cancel
        // it.
        appScope.launch(ioDispatcher) {
            annotationRepository.deleteAnnotation(annotationId)
        }
    }

    private fun showDialog(dialogUiState: DialogUiState<*>) {
        dialogUiStateFlow.value = dialogUiState
    }

    private fun onDismissDialog() {
        dialogUiStateFlow.value = null
    }

    private fun onScrollPositionChange(position: ScrollPosition) {
        scrollPosition = position
    }

    private fun onIntent(intent: Intent) {
        navigate(intent, null, false)
    }

    /**
     * Collapses or expands the cards of the list.
     */
    internal fun toggleCollapsed(annotationId: AnnotationId) {
        // Flipping the flag also causes appBarMenuItemsFlow to rebuild the menu with the new edit
        // mode.
        collapsedFlow.value = !collapsedFlow.value
    }

    internal suspend fun captureScreenState(screenId: ScreenId) {
        // Reads the current title state, which is "" until the folder name loads, and stores it
        // with this folder's route string.
        screensRepository.updateScreen(
            screenId,
            uiState.toolbarTitleFlow.value,
            null,
            FolderItemsRoute.createRoute(folderId).value,
        )
    }
}
