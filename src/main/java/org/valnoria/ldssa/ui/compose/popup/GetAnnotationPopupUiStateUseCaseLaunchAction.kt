/*
 * Starts a popup action in the background when invoked with no arguments. invoke launches a
 * coroutine in the given scope. Its body is a `NavHostKt$NavHost$33$1` built from the selection
 * flow, the dialog state flow, the selection setter, the content viewer callback, the use case,
 * the same scope and the constant 2. The call returns as soon as the coroutine has started.
 */
package org.valnoria.ldssa.ui.compose.popup

import androidx.navigation.compose.`NavHostKt$NavHost$33$1`
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelAction
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelCallback
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData

class GetAnnotationPopupUiStateUseCaseLaunchAction(
    private val useCase: ShapeAppearanceModel.Builder,
    private val scope: CoroutineScope,
    private val dialogUiStateFlow: MutableStateFlow<Any?>,
    private val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    private val setSelectedAnnotationData: ContentViewerViewModelAction,
    private val contentViewerCallback: ContentViewerViewModelCallback,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch(
            block = `NavHostKt$NavHost$33$1`(
                selectedAnnotationDataFlow,
                dialogUiStateFlow,
                setSelectedAnnotationData,
                contentViewerCallback,
                useCase,
                scope,
                2,
            )
        )
    }
}
