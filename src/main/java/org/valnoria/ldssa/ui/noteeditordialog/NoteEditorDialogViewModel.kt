package org.valnoria.ldssa.ui.noteeditordialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.ux.annotations.note.GetNoteEditorUiStateUseCase
import org.valnoria.ldssa.ux.annotations.note.NoteEditorUiState
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class NoteEditorDialogViewModel(
    data: NoteEditorDialogViewModelData,
    private val getNoteEditorUiStateUseCase: GetNoteEditorUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The assisted factory that hiltViewModel hands to the creation callback: one view model per
     * note, built with the note's annotation and the folder a new note goes in.
     */
    interface Factory {
        fun create(annotationId: AnnotationId?, folderId: FolderId?): NoteEditorDialogViewModel
    }

    val annotationId = data.annotationId
    val folderId = data.folderId


    /**
     * The lambda given to Loading pops the back stack, so the dialog starts in a loading state
     * that can navigate back before any content exists.
     */
    private val _uiStateFlow = MutableStateFlow<NoteEditorUiState>(NoteEditorUiState.Loading {
        popBackStack()
    })
    /**
     * Read-only view of the state; only this class can emit new states.
     */
    val uiStateFlow: StateFlow<NoteEditorUiState> = _uiStateFlow

    val onCloseDialogEventFlow = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // The screen keeps this view model while the dialog comes and goes: each time the dialog
            // is gone (no one collects the close flag), the flag is cleared and the stored note read
            // again, so the next opening starts open and shows the note as saved.
            onCloseDialogEventFlow.subscriptionCount.collect { count ->
                if (count > 0) return@collect
                onCloseDialogEventFlow.value = false
                // In the dialog, going back closes the dialog instead of leaving the screen beneath it.
                _uiStateFlow.value = getNoteEditorUiStateUseCase.getNoteEditorUiState(annotationId, folderId) { navAction ->
                    if (navAction is NavAction.Pop) onCloseDialogEventFlow.value = true else navigate(navAction)
                }
            }
        }
    }
}
