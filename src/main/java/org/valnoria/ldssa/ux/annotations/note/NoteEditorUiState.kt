/*
 * Models the note editor screen as one of two states: a loading state that only allows going back,
 * or a ready state that bundles observable values with action callbacks. The UI reads current
 * values from the StateFlows and reports user actions through the lambdas.
 */
package org.valnoria.ldssa.ux.annotations.note

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

sealed class NoteEditorUiState {
    /**
     * Carries only a back-navigation callback, so no editor flows or actions exist in this state.
     */
    data class Loading(
        val onNavigateBack: () -> Unit,
    ) : NoteEditorUiState()

    /**
     * isSaved is a plain Boolean rather than a flow, so a change to it needs a new Ready instance
     * instead of a flow emission.
     */
    data class Ready(
        val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
        val onFinishClick: () -> Unit,
        val titleTextFlow: StateFlow<String>,
        val contentTextFlow: StateFlow<String>,
        val enableTitleFlow: StateFlow<Boolean>,
        val fontSizeFlow: StateFlow<Float>,
        val printDataFlow: StateFlow<Any?>,
        val toolbarEventFlow: StateFlow<Any?>,
        val isSaved: Boolean,
        val onTitleChange: (String) -> Unit,
        val onContentChange: (String) -> Unit,
        val onToolbarItemClick: (Any) -> Unit,
        val onPrintClick: () -> Unit,
        val onShareClick: () -> Unit,
        val onSelectFoldersClick: () -> Unit,
        val onSelectTagsClick: () -> Unit,
        val onSelectLinksClick: () -> Unit,
        val onDeleteClick: () -> Unit,
        val resetToolbarEventFlow: () -> Unit,
        val undo: () -> Unit,
        val redo: () -> Unit,
        val setNoteTitleSettingTrue: () -> Unit,
        val setEditableNoteLatestVersion: () -> Unit,
        val setEditableEditMode: (Boolean) -> Unit,
    ) : NoteEditorUiState()
}
