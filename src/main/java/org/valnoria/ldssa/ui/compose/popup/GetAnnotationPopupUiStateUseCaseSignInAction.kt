/*
 * Runs a SignInPromptLambda as the body of a coroutine in the given scope when invoked with no
 * arguments. It passes the selection flow, both selection actions, the use case, the content
 * viewer callback and the constant 18. invoke only launches and returns. onSelectedAnnotationData
 * and setSelectedAnnotationData have the same type and go into separate argument slots, so
 * swapping them would not be caught by the compiler.
 */
package org.valnoria.ldssa.ui.compose.popup

import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.auth.SignInPromptLambda
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelAction
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelCallback
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData

class GetAnnotationPopupUiStateUseCaseSignInAction(
    private val useCase: ShapeAppearanceModel.Builder,
    private val scope: CoroutineScope,
    private val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    private val setSelectedAnnotationData: ContentViewerViewModelAction,
    private val contentViewerCallback: ContentViewerViewModelCallback,
    private val onSelectedAnnotationData: ContentViewerViewModelAction,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch(
            block = SignInPromptLambda(
                selectedAnnotationDataFlow,
                onSelectedAnnotationData,
                useCase,
                setSelectedAnnotationData,
                contentViewerCallback,
                18,
            )
        )
    }
}
