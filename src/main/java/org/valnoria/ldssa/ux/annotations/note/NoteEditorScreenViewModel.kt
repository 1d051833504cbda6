/*
 * Builds the note editor's UI state from two optional navigation arguments. It starts in Loading,
 * whose back action emits a pop through the delegated navigation. A coroutine started in `init`
 * then replaces that with the use case's result, and the use case gets the `navigate` function so
 * the state it produces can send navigation events.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
internal class NoteEditorScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    util: GetNoteEditorUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The value is null when the argument is absent, and null is passed through to the use case
     * unchanged.
     */
    val annotationId: AnnotationId? = savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }

    val folderId: FolderId? = savedStateHandle.get<String>("folderId")?.let { FolderId(it) }

    /**
     * The Loading value means the screen has a state to render before the use case returns.
     */
    private val _uiStateFlow: MutableStateFlow<NoteEditorUiState> = MutableStateFlow(
        NoteEditorUiState.Loading {
            navigate(NavAction.Pop())
        }
    )
    val uiStateFlow: StateFlow<NoteEditorUiState> = _uiStateFlow

    init {
        // This runs once per view model instance and is cancelled with `viewModelScope` when the
        // view model is cleared.
        viewModelScope.launch {
            _uiStateFlow.value = util.getNoteEditorUiState(annotationId, folderId) { navigate(it) }
        }
    }

}
