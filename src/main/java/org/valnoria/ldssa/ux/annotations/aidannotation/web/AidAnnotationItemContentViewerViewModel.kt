/*
 * Provides annotation content to a web content viewer. The use case's content-model flow is turned
 * into state owned by viewModelScope. That state is paired with a setter that forwards a chosen
 * aid annotation back to the same use case, which feeds the flow.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation.web

import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.ContentData
import org.valnoria.ldssa.ui.web.ContentWebViewModel

class AidAnnotationItemContentViewerViewModel(
    builder: GetAidAnnotationItemContentViewerUiStateUseCase,
) : ContentWebViewModel() {

    val uiState: AidAnnotationItemContentViewerUiState

    init {
        val scope = viewModelScope
        // The content flow is tied to viewModelScope, so it ends when the view model is cleared.
        uiState = AidAnnotationItemContentViewerUiState(
            builder.annotationContentUiModelFlow().stateInDefault(scope, null),
            { a: AidAnnotation -> builder.setAidAnnotation(a) },
        )
    }

    /**
     * Either the content to render or an error whose title and subtitle are shown instead of
     * content.
     */
    sealed class AnnotationContentUiModel {
        data class Content(val contentData: ContentData) : AnnotationContentUiModel()
        data class Error(val title: String, val subtitle: String) : AnnotationContentUiModel()
    }
}
