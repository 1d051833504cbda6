/*
 * Saves the current selection and then opens an annotation dialog for it. invoke first calls
 * useCase.saveSelectedColorAndStyle with no color or style. It then reads the selected
 * annotation's id from selectedAnnotationDataFlow and, based on dialogType, either writes a folder
 * selection, note editor or tag selection UI state to dialogUiStateFlow or has AnnotationDialogs
 * show the link dialog. Each dialog state gets actions and callbacks bound to the same
 * dialogUiStateFlow, each with its own number.
 */
package org.valnoria.ldssa.ui.compose.popup

import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.AnnotationDialogsAction
import org.valnoria.ldssa.ux.annotations.AnnotationDialogsCallback
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelAction
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData

class OnAddToFolderClickLambda(
    private val useCase: ShapeAppearanceModel.Builder,
    private val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    private val subitemId: SubitemId,
    private val contentDocVersion: Int,
    private val locale: LocaleIso3,
    private val setSelectedAnnotationData: ContentViewerViewModelAction,
    private val dialogUiStateFlow: MutableStateFlow<Any?>,
    private val dialogType: Int,
) {
    suspend operator fun invoke() {
        // A null highlightColorAndStyle asks for a save with no color change, and the call is made
        // before any dialog is chosen.
        contentDocVersion.let { contentDocVersion ->
            useCase.saveSelectedColorAndStyle(
                selectedAnnotationDataFlow = selectedAnnotationDataFlow,
                highlightColorAndStyle = null,
                subitemId = subitemId,
                contentDocVersion = contentDocVersion,
                locale = locale,
                setSelectedAnnotationData = setSelectedAnnotationData,
            )
        }
        // The flow is read again after the save, so the id is the one held at that moment. If
        // there is no selection, annotation or id, no dialog state is written at all.
        selectedAnnotationDataFlow.value?.annotation?.id?.apply {
            // Inside apply, this is the annotation id, and every dialog state receives it as its
            // first argument.
            when (dialogType) {
                // folder selection
                0 -> dialogUiStateFlow.value = FolderSelectionDialogUiState(
                    this,
                    AnnotationDialogsAction(dialogUiStateFlow, 0),
                    AnnotationDialogsCallback(dialogUiStateFlow, 0),
                    AnnotationDialogsCallback(dialogUiStateFlow, 5),
                )
                // link
                1 -> AnnotationDialogs.showLinkDialog(dialogUiStateFlow, locale, this)
                // note editor
                2 -> dialogUiStateFlow.value = NoteEditorDialogUiState(
                    this,
                    null,
                    AnnotationDialogsAction(dialogUiStateFlow, 3),
                    AnnotationDialogsCallback(dialogUiStateFlow, 3),
                    AnnotationDialogsCallback(dialogUiStateFlow, 4),
                )
                // tag selection
                else -> dialogUiStateFlow.value = TagSelectionDialogUiState(
                    this,
                    AnnotationDialogsAction(dialogUiStateFlow, 1),
                    AnnotationDialogsCallback(dialogUiStateFlow, 6),
                    AnnotationDialogsCallback(dialogUiStateFlow, 7),
                )
            }
        }
    }
}
