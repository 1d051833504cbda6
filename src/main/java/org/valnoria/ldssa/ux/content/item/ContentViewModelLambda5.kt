/*
 * Turns one-argument UI callbacks into calls on ContentViewModel. Each instance holds a view model
 * and a classId, and each invoke casts its argument to the type its branch expects, then
 * navigates, updates a flow or field, or launches a coroutine. Display-option branches build
 * settings objects and launch the save on the settings repository's appScope instead of
 * viewModelScope. Branch 6 ties page selection to analytics and to resetting music XML scroll
 * positions. An argument of the wrong type for the branch throws ClassCastException.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.shared.model.repository.toList
import kotlin.uuid.toMusicXmlDisplayOptionsSettings
import kotlin.uuid.toPdfDisplayOptionsSettings
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.repository.ServerTypeUpdateAction
import org.valnoria.ldssa.shared.model.repository.SetContentSheetMusicDisplayTypeAction
import org.valnoria.ldssa.shared.model.repository.SetMusicXmlContentDisplaySettingsAction
import org.valnoria.ldssa.shared.model.repository.SetPdfContentDisplaySettingsAction
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ux.annotations.AnnotationDialogsLambda0
import org.valnoria.ldssa.ux.annotations.AnnotationDialogsLambda1
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.link.ServerTypeSelectedAction
import org.valnoria.mobile.navigation.NavAction

/**
 * Single-argument callbacks of [ContentViewModel]; [classId] selects which one runs.
 */
class ContentViewModelLambda5(
    val viewModel: ContentViewModel,
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit. Any classId not matched from 0 to 28, negative values included,
     * falls to the else branch, which reads the argument as the landscape flag.
     */
    override fun invoke(o: Any?): Any? {
        val model = viewModel
        when (classId) {
            0 -> {
                val action = o as NavAction
                model.navigate(action)
            }
            1 -> {
                val data = o as ContentTextDisplayOptionsData
                val settingsRepository = model.settingsRepository
                // The text display options are copied field by field into
                // ContentDisplayOptionsSettings before they are saved.
                val settings = ContentDisplayOptionsSettings(data.textSizeType, data.backgroundType, data.backgroundUseSystem, data.fontType)
                // The write runs in the repository's appScope, so it is not tied to this view
                // model's viewModelScope.
                settingsRepository.appScope.launch(block = ServerTypeUpdateAction(14, settingsRepository, settings, null))
            }
            2 -> {
                val settings = o as ContentDisplayOptionsExtraSettings
                val settingsRepository = model.settingsRepository
                settingsRepository.appScope.launch(block = ServerTypeUpdateAction(13, settingsRepository, settings, null))
            }
            3 -> {
                val data = o as ContentMusicXmlDisplayOptionsData
                val settingsRepository = model.settingsRepository
                // Unlike branch 1, the settings object comes from an extension conversion on the
                // data class rather than from a field-by-field copy.
                val settings = data.toMusicXmlDisplayOptionsSettings()
                settingsRepository.appScope.launch(block = SetMusicXmlContentDisplaySettingsAction(settingsRepository, settings, null, 0))
            }
            4 -> {
                val data = o as ContentPdfDisplayOptionsData
                val settingsRepository = model.settingsRepository
                val settings = data.toPdfDisplayOptionsSettings()
                settingsRepository.appScope.launch(block = SetPdfContentDisplaySettingsAction(settingsRepository, settings, null, 0))
            }
            5 -> {
                val data = o as ContentViewerViewModel.ParagraphAidData
                // The paragraph is stored under the currently selected subitem id, so each page
                // keeps its own top visible paragraph for bookmarks. The flow is updated only
                // after the map.
                val value = model.selectedSubitemIdFlow.value
                model.topVisibleParagraphIdForBookmarksMap[value] = data.paragraphAid
                model.topVisibleParagraphAidDataFlow.value = data
            }
            6 -> {
                val id = o as SubitemId
                val selectedSubitemIdFlow = model.selectedSubitemIdFlow
                // Runs when the id differs from the current selection, or once while
                // analyticSendFirstPage is still set, which lets the first page log analytics even
                // if it is already selected. Clearing the flag first means a later repeat of the
                // same id does nothing.
                if (model.analyticSendFirstPage || selectedSubitemIdFlow.value != id) {
                    model.analyticSendFirstPage = false
                    selectedSubitemIdFlow.value = id
                    val musicXmlScrollPositions = model.musicXmlScrollPositions
                    val contentPagerData = model._contentDataFlow.value
                    if (contentPagerData != null) {
                        val subitemDisplayDataList = contentPagerData.subitemDisplayDataList
                        // If the id is not in the pager list, or no pager data is loaded yet, the
                        // scroll positions stay as they are, but analytics still run below.
                        val index = subitemDisplayDataList.indexOfFirst { it.subitemId == id }
                        if (index != -1) {
                            // Keep the scroll positions of the selected page and its direct neighbours
                            val keptIds = buildSet {
                                // The bounds checks keep the neighbours inside the list. For ids
                                // [A, B, C, D], selecting C (index 2) keeps {B, C, D}, and
                                // selecting A (index 0) keeps {A, B}.
                                if (index > 0) {
                                    add(subitemDisplayDataList[index - 1].subitemId)
                                }
                                add(id)
                                if (index < subitemDisplayDataList.size - 1) {
                                    add(subitemDisplayDataList[index + 1].subitemId)
                                }
                            }
                            // The keys to reset are copied into a list first, so the map can be
                            // written while the loop runs.
                            val resetIds = musicXmlScrollPositions.keys.filter { it !in keptIds }
                            for (subitemId in resetIds) {
                                musicXmlScrollPositions[subitemId] = 0
                                // The reset is mirrored into savedStateHandle under
                                // "musicXmlScrollPosition" plus the subitem id value, so a
                                // restored state does not bring back an old offset.
                                model.savedStateHandle["musicXmlScrollPosition" + subitemId.value] = 0
                            }
                        }
                    }
                    // The previous analytics job is cancelled before the new one starts, so a fast
                    // page change does not leave the earlier page's job running.
                    model.logContentAnalyticsJob?.cancel()
                    model.logContentAnalyticsJob = model.viewModelScope.launch(block = ContentViewModelBookmarkClickAction(model, id, null))
                }
            }
            7 -> {
                val screenId = o as ScreenId
                // Printing runs in model.appScope on ioDispatcher rather than in viewModelScope.
                model.appScope.launch(model.ioDispatcher, block = ContentViewModelPrintPdfAction(16, model, screenId, null))
            }
            8 -> {
                // The element type is not checked here. The list goes straight to
                // loadSidebarFullRelatedContentData.
                val highlightInfoList = o as List<*>
                model.openSidebar()
                model.openSidebar()
                model.loadSidebarFullRelatedContentData(highlightInfoList)
            }
            9 -> {
                val annotationId = o as AnnotationId
                model.openSidebarAnnotation(annotationId)
            }
            10 -> {
                val navAction = o as NavAction
                model.navigate(navAction)
            }
            11 -> {
                val refId = o as String
                model.viewModelScope.launch(block = ContentViewModelPrintPdfAction(14, model, refId, null))
            }
            12 -> {
                // This is a nullable cast, so null clears lastPagePosition, while any non-Int
                // value throws.
                model.lastPagePosition = o as Int?
            }
            13 -> {
                val displayType = o as SheetMusicDisplayType
                val settingsRepository = model.settingsRepository
                settingsRepository.appScope.launch(block = SetContentSheetMusicDisplayTypeAction(settingsRepository, displayType, null, 0))
                // The pager data is reloaded right away with the chosen type. It does not wait for
                // the settings write launched on the line above.
                model.loadContentPagerData(true, displayType)
            }
            14 -> {
                model.showFab(o as Boolean)
            }
            15 -> {
                val uri = o as String
                model.externalIntents.showUri(model.application, uri)
            }
            16 -> {
                val visible = o as Boolean
                // The FAB is shown only while the search matches are hidden, and hidden while they
                // are visible.
                model.currentScreenSearchMatchesVisible = visible
                model.showFab(!visible)
            }
            17 -> {
                // The flag is inverted: true turns paging off and false turns it on.
                model.pagingEnabledFlow.value = !(o as Boolean)
            }
            18 -> {
                val associatedText = o as RelatedContent.AssociatedText
                model.onAssociatedTextClick(associatedText)
            }
            19 -> {
                val associatedVideo = o as RelatedContent.AssociatedVideo
                model.viewModelScope.launch(block = ServerTypeSelectedAction(4, model, associatedVideo, null))
            }
            20 -> {
                val associatedImage = o as RelatedContent.AssociatedImage
                model.viewModelScope.launch(block = ContentViewModelAssociatedImageAction(18, associatedImage, model, null))
            }
            21 -> {
                val annotationId = o as AnnotationId
                model.navigate(NoteRoute.createRoute(annotationId), false)
            }
            22 -> {
                val annotationId = o as AnnotationId
                val dialogUiStateFlow = model.dialogUiStateFlow
                // The dialog state is replaced, and its callbacks receive the same
                // dialogUiStateFlow, so they can change or clear it themselves.
                dialogUiStateFlow.value = FolderSelectionDialogUiState(
                    annotationId,
                    AnnotationDialogsLambda0(dialogUiStateFlow, 0),
                    AnnotationDialogsLambda1(dialogUiStateFlow, 0),
                    AnnotationDialogsLambda1(dialogUiStateFlow, 5),
                )
            }
            23 -> {
                val annotationId = o as AnnotationId
                model.onNoteClick(annotationId)
            }
            24 -> {
                val link = o as Link
                val locale = link.locale
                val itemId = link.itemId
                val docId = link.docId
                val paragraphAidCsvList = link.paragraphAidCsvList
                // A null CSV list becomes an empty list, so paragraphAids is never null.
                val list = if (paragraphAidCsvList != null) paragraphAidCsvList.toList() else null
                val paragraphAids = list ?: emptyList()
                // Navigation happens only when locale, itemId and docId are all present; otherwise
                // the click does nothing. The first aid becomes the target paragraph, or null when
                // the list is empty.
                if (locale != null && itemId != null && docId != null) {
                    model.navigate(
                        ContentRoute.createRoute(
                            locale,
                            itemId,
                            docId,
                            paragraphAid = paragraphAids.firstOrNull(),
                            paragraphAids = paragraphAids,
                        ),
                        false,
                    )
                }
            }
            25 -> {
                val annotationId = o as AnnotationId
                model.viewModelScope.launch(block = ContentViewModelDeleteAnnotationAction(model, annotationId, null))
            }
            26 -> {
                val tagId = o as TagId
                model.navigate(TagItemsRoute.createRoute(tagId), false)
            }
            27 -> {
                val annotationId = o as AnnotationId
                val dialogUiStateFlow = model.dialogUiStateFlow
                dialogUiStateFlow.value = TagSelectionDialogUiState(
                    annotationId,
                    AnnotationDialogsLambda0(dialogUiStateFlow, 1),
                    AnnotationDialogsLambda1(dialogUiStateFlow, 6),
                    AnnotationDialogsLambda1(dialogUiStateFlow, 7),
                )
            }
            28 -> {
                val folderId = o as FolderId
                model.navigate(FolderItemsRoute.createRoute(folderId), false)
            }
            else -> {
                val isLandscape = o as Boolean
                model.isLandscape = isLandscape
                // Only a switch to landscape launches the audio coroutine. Portrait just updates
                // the field.
                if (isLandscape) {
                    model.viewModelScope.launch(block = ContentViewModelPlayAudioAction(model, null, 1))
                }
            }
        }
        return Unit
    }
}
