/*
 * Builds the UI state for the single-annotation screen from its navigation arguments. The
 * annotation id and the optional highlight text are read from the SavedStateHandle once, during
 * construction. The repository's flow for that id is then combined with the text. The result is
 * exposed as a state flow scoped to viewModelScope, which starts at null.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.time.DurationKt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class SingleAnnotationViewModel(
    annotationRepository: AnnotationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: SingleAnnotationUiState

    init {
        val annotationId = savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }
        // Construction fails with an IllegalArgumentException when no annotationId argument is
        // present, because the repository lookup needs it.
        requireNotNull(annotationId) { DurationKt.createSaveStateErrorMessage("annotationId") }
        // The text is wrapped in a flow so that combine can pair it with the annotation. It is
        // read once here, and this class never updates it.
        val highlightNoteText = MutableStateFlow(savedStateHandle.get<String>("highlightNoteText"))
        val annotationFlow = annotationRepository.getFullAnnotationByAnnotationIdFlow(annotationId)
        // combine emits a new pair each time either flow emits, but only after both flows have
        // emitted at least once.
        val annotationAndHighlightTextFlow = combine(
            annotationFlow,
            highlightNoteText,
            ::AnnotationAndHighlightText
        )
        uiState = SingleAnnotationUiState(annotationAndHighlightTextFlow.stateInDefault(viewModelScope, null))
    }
}
