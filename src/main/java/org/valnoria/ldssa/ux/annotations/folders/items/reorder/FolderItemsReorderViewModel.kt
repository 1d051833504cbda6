/*
 * Backs the screen where the annotations in one folder are put in a new order. The folder id and
 * scroll position come from saved state. The view model builds a single FolderItemsReorderUiState
 * from three sources: a title flow, a list flow that combines display settings with the folder's
 * annotations, and one shared dialog slot. Each callback either fills that dialog slot, navigates,
 * or launches a repository write. upsertReorderedAnnotations saves the order of the list as it is
 * shown. captureScreenState records the title and a route that carries the current scroll
 * position.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.toList
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class FolderItemsReorderViewModel(
  private val application: Application,
  private val annotationRepository: AnnotationRepository,
  private val screensRepository: ScreensRepository,
  settingsRepository: SettingsRepository,
  private val analyticsUtil: AnalyticsUtil,
  private val annotatedStringUtil: AnnotatedStringUtil,
  private val commonMenu: CommonMenu,
  private val ioDispatcher: CoroutineDispatcher,
  private val appScope: CoroutineScope,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The id is wrapped as FolderId before the check, so a missing string argument becomes null
     * and requireNotNull throws IllegalArgumentException with this message.
     */
    private val folderId: FolderId = requireNotNull(savedStateHandle.get<String>("folderId")?.let { FolderId(it) }) {
        "Missing required saved state argument: folderId"
    }
    /**
     * Uses the same key and default of 0 as the route argument, and captureScreenState reads its
     * current value to rebuild the route.
     */
    private val scrollPositionFlow = savedStateHandle.getStateFlow("scrollPosition", 0)

    /**
     * Holds at most one dialog, and null means none is shown. Setting a new dialog replaces any
     * open one, and every dismiss lambda below resets the slot to null.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Emits exactly once. A missing folder or a null description gives an empty string, and the
     * stateInDefault call below also starts from an empty string, so the title is never null.
     */
    private val toolbarTitleFlow = flow {
        emit(annotationRepository.getFolder(folderId)?.description ?: "")
    }

    private val annotationListFlow = annotationRepository.getAllByFolderIdFlow(folderId)

    /**
     * The list state stays null until combine has received at least one value from both the
     * settings flow and the annotation flow. After that it is rebuilt through fromAnnotations
     * whenever either flow emits.
     */
    val uiState = FolderItemsReorderUiState(
        dialogUiStateFlow,
        toolbarTitleFlow.stateInDefault(viewModelScope, ""),
        scrollPositionFlow,
        combine(
            settingsRepository.contentDisplaySettingsFlow,
            annotationListFlow,
        ) { contentDisplaySettings, annotations ->
            FolderItemsReorderListUiState.fromAnnotations(annotations, contentDisplaySettings as ContentDisplayOptionsSettings?)
        }.stateInDefault(viewModelScope, null),
        menuIconItemsForAnnotation = { commonMenu.getAidAnnotationCardMenuIconItems(application, viewModelScope, dialogUiStateFlow, it) },
        onNoteClick = { annotationId: AnnotationId ->
            dialogUiStateFlow.value = NoteEditorDialogUiState(
                annotationId,
                null,
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
            )
        },
        onNoteEmptyClick = { annotationId: AnnotationId ->
            navigate(SingleAnnotationRoute.createRoute(annotationId, null))
        },
        onLinkContentClick = { link: Link ->
            val locale = link.locale
            val itemId = link.itemId
            val docId = link.docId
            val paragraphAidList = link.paragraphAidCsvList?.toList() ?: emptyList()
            if (locale != null && itemId != null && docId != null) {
                // Navigation happens only when locale, itemId and docId are all present; otherwise
                // the click does nothing. The first paragraph aid becomes the scroll target and
                // the whole list is marked. A null CSV gives an empty list, which means no scroll
                // target and nothing marked.
                navigate(
                    ContentRoute.createRoute(
                        locale,
                        itemId,
                        docId,
                        scrollToParagraphAid = paragraphAidList.firstOrNull(),
                        markParagraphAids = paragraphAidList,
                    )
                )
            }
        },
        onLinkButtonClick = { annotationId: AnnotationId ->
            viewModelScope.launch { AnnotationDialogs.showLinkDialog(dialogUiStateFlow, annotationRepository, annotationId) }
        },
        onTagClick = { tagId: TagId -> navigate(TagItemsRoute.createRoute(tagId)) },
        deleteTagFromAnnotation = { annotationId: AnnotationId, tagId: TagId ->
            viewModelScope.launch { annotationRepository.deleteTagFromAnnotation(annotationId, tagId) }
        },
        onAddTagClick = { annotationId: AnnotationId ->
            dialogUiStateFlow.value = TagSelectionDialogUiState(
                annotationId,
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
            )
        },
        onFolderClick = { id: FolderId -> navigate(FolderItemsRoute.createRoute(id)) },
        upsertReorderedAnnotations = { currentList ->
            viewModelScope.launch {
                // Only the ids are passed, in the order of currentList, so the repository receives
                // the order exactly as displayed. Because the write runs in viewModelScope, it is
                // cancelled if the view model is cleared before it finishes.
                annotationRepository.updateFolderAnnotationOrdering(folderId, currentList.map { it.id })
            }
        },
    )

    // Runs on appScope so the update is not cancelled when this screen leaves.
    fun captureScreenState(screenId: ScreenId) {
        // The repository write runs on ioDispatcher, off the caller's thread.
        appScope.launch(ioDispatcher) {
            // The saved title is R.string.edit_x formatted with the current toolbar title, which
            // is still empty if the folder lookup has not yet emitted. The route embeds the
            // current scroll position so that reopening this saved screen restores it.
            screensRepository.updateScreen(
                screenId,
                application.getString(R.string.edit_x, uiState.toolbarTitleFlow.value),
                null,
                FolderItemsReorderRoute.createRoute(folderId, scrollPositionFlow.value).value,
            )
        }
    }
}
