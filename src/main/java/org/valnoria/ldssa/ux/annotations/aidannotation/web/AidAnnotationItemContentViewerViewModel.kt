package org.valnoria.ldssa.ux.annotations.aidannotation.web

import androidx.lifecycle.viewModelScope
import androidx.paging.`SeparatorsKt$insertEventSeparators$$inlined$map$1`
import io.grpc.CallOptions
import kotlin.ranges.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.domain.content.ContentData
import org.valnoria.ldssa.ui.web.ContentWebViewModel
import org.valnoria.ldssa.util.ContentRendererLambda2
import org.valnoria.ldssa.ux.search.SearchViewModelSpecialMap1

class AidAnnotationItemContentViewerViewModel(
    builder: CallOptions.Builder,
) : ContentWebViewModel() {

    val uiState: AidAnnotationItemContentViewerUiState

    init {
        val scope = viewModelScope
        // builder.maxOutboundMessageSize must hold a MutableStateFlow, or this cast throws
        // ClassCastException and the view model is never built.
        val maxOutboundMessageSize = builder.maxOutboundMessageSize as MutableStateFlow<*>
        val mappedFlow = SearchViewModelSpecialMap1(maxOutboundMessageSize, 4)
        val contentUiModelFlow = `SeparatorsKt$insertEventSeparators$$inlined$map$1`(mappedFlow, builder, 14)
        // Both fields are built from the same builder. The content flow is tied to viewModelScope,
        // so it ends when the view model is cleared.
        uiState = AidAnnotationItemContentViewerUiState(
            contentUiModelFlow = contentUiModelFlow.stateInDefault(scope, null),
            renderContent = ContentRendererLambda2(builder, 28),
        )
    }

    /**
     * Sealed, so a when over this type must handle both Content and Error.
     */
    sealed class AnnotationContentUiModel {
        data class Content(val contentData: ContentData) : AnnotationContentUiModel()
        data class Error(val title: String, val subtitle: String) : AnnotationContentUiModel()
    }
}
