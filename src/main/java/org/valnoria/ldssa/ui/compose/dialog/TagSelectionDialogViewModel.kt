/*
 * A Hilt view model for the tag-selection dialog, built through an assisted factory that supplies
 * the annotation id at runtime.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import org.valnoria.ldssa.shared.model.domain.AnnotationId

@HiltViewModel(assistedFactory = TagSelectionDialogViewModel.TagSelectionDialogViewModelFactory::class)
class TagSelectionDialogViewModel @AssistedInject constructor(
    @Assisted annotationId: String,
    getTagSelectionDialogInternalUiStateUseCase: GetTagSelectionDialogInternalUiStateUseCase,
) : ViewModel() {
    /**
     * Wraps the raw string in AnnotationId and builds the state once, at construction. It passes
     * viewModelScope, which is cancelled when the view model is cleared.
     */
    val uiState = getTagSelectionDialogInternalUiStateUseCase(AnnotationId(annotationId), viewModelScope)

    @AssistedFactory
    interface TagSelectionDialogViewModelFactory {
        // Callers get instances through this factory, because annotationId is supplied per call
        // rather than injected.
        fun create(annotationId: String): TagSelectionDialogViewModel
    }
}
