/*
 * Opens one of the annotation dialogs from the popup when invoked with no arguments. invoke turns
 * the popup's actionType into the dialog code that OnAddToFolderClickLambda switches on. It then
 * runs that suspending lambda in the given scope, which saves the selected annotation first and
 * then publishes the dialog's UI state to dialogUiStateFlow.
 */
package org.valnoria.ldssa.ui.compose.popup

import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelAction
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData

class GetAnnotationPopupUiStateUseCaseDialogAction(
    private val useCase: ShapeAppearanceModel.Builder,
    private val scope: CoroutineScope,
    private val dialogUiStateFlow: MutableStateFlow<Any?>,
    private val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    private val subitemId: SubitemId,
    private val contentDocVersion: Int,
    private val locale: LocaleIso3,
    private val setSelectedAnnotationData: ContentViewerViewModelAction,
    private val actionType: Int,
) : () -> Unit {
    override operator fun invoke() {
        // 0: note editor, 1: tag selection, 2: folder selection, otherwise: link dialog
        val dialogType = when (actionType) {
            0 -> 2
            1 -> 3
            2 -> 0
            else -> 1
        }
        // invoke returns once the coroutine is launched, and each call builds a fresh
        // OnAddToFolderClickLambda.
        scope.launch {
            OnAddToFolderClickLambda(
                useCase,
                selectedAnnotationDataFlow,
                subitemId,
                contentDocVersion,
                locale,
                setSelectedAnnotationData,
                dialogUiStateFlow,
                dialogType,
            ).invoke()
        }
    }
}
