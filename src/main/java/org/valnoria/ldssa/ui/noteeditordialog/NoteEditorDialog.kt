/*
 * Shows a full-screen dialog for writing or editing a note. NoteEditorDialog gets a view model
 * keyed by the annotation id and collects its UI state and close event. It passes them to
 * SaveableNoteEditorDialog, which draws a top bar and then either a spinner or EditorContent.
 * EditorContent turns the Ready state's flows into Compose state and feeds them, with the Ready
 * state's callbacks, into DocumentEditor. The close button, a platform dismiss and the view
 * model's close event all end in state.onDismissRequest.
 */
package org.valnoria.ldssa.ui.noteeditordialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.documenteditor.DocumentEditor
import org.valnoria.ldssa.R
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.ldssa.ux.annotations.note.NoteEditorUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun EditorContent(ready: NoteEditorUiState.Ready) {
    // Each flow is collected with the lifecycle, so the editor recomposes whenever the Ready
    // state's title, content, font size or title visibility changes.
    val title by ready.titleTextFlow.collectAsStateWithLifecycle()
    val content by ready.contentTextFlow.collectAsStateWithLifecycle()
    val fontSize by ready.fontSizeFlow.collectAsStateWithLifecycle()
    val displayTitle by ready.enableTitleFlow.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when EditorContent enters composition. Focus goes to the
    // editor when it opens and is not requested again on later recompositions; the focusRequester
    // modifier is attached by then because effects run after composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    DocumentEditor(
        title = title,
        content = content,
        onTitleChange = { ready.onTitleChange(it) },
        onContentChange = { ready.onContentChange(it) },
        onToolbarItemClick = { ready.onToolbarItemClick(it) },
        toolbarEventFlow = ready.toolbarEventFlow,
        resetToolbarEventFlow = { ready.resetToolbarEventFlow() },
        modifier = Modifier
            .focusRequester(focusRequester),
        fontSize = fontSize,
        titleHint = stringResource(R.string.note_title),
        contentHint = stringResource(R.string.and_it_came_to_pass),
        displayTitle = displayTitle,
        isDialog = true,
    )
}

@Composable
fun NoteEditorDialog(
    navController: NavController,
    state: NoteEditorDialogUiState,
) {
    val annotationId = state.annotationId
    val id = annotationId?.value
    // The key is the annotation id's value, so each note gets its own view model. A null id gives
    // a null key, which uses the default key. The creation callback reads both ids from state, but
    // only when a new view model is built for this key.
    val viewModel = hiltViewModel<NoteEditorDialogViewModel, NoteEditorDialogViewModel.Factory>(
        key = id,
        creationCallback = { factory -> factory.create(state.annotationId, state.folderId) },
    )
    val context = LocalContext.current
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Dismiss the dialog once the view model asks for it to be closed
    val onCloseDialogEvent by viewModel.onCloseDialogEventFlow.collectAsState()
    // Keyed on the event value, the effect reruns each time that value changes. It dismisses only
    // when the value is true; a false value does nothing.
    LaunchedEffect(onCloseDialogEvent) {
        if (onCloseDialogEvent) state.onDismissRequest()
    }

    // Turning off the platform width and decorFitsSystemWindows lets the content fill the window.
    // The padding in SaveableNoteEditorDialog then keeps it clear of the system insets.
    Dialog(
        onDismissRequest = { state.onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        SaveableNoteEditorDialog(
            state = state,
            navController = navController,
            uiState = uiState,
            context = context,
        )
    }

    HandleNavigation(viewModel, navController)
}

/**
 * The editor inside the dialog: a bar that closes the dialog or finishes the note, and the editor
 * once the note is loaded. Dialogs the note asks for (such as the delete confirmation) show over it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SaveableNoteEditorDialog(
    state: NoteEditorDialogUiState,
    navController: NavController,
    uiState: NoteEditorUiState,
    context: Context,
) {
    // safeDrawingPadding keeps content clear of system bars and cutouts, and imePadding keeps it
    // above the keyboard. Both are needed because the dialog window does not fit system windows
    // itself.
    Surface(modifier = Modifier.fillMaxSize().safeDrawingPadding().imePadding()) {
        Column {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { state.onDismissRequest() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    if (uiState is NoteEditorUiState.Ready) {
                        IconButton(onClick = { uiState.onFinishClick() }) {
                            Icon(Icons.Default.Check, contentDescription = null)
                        }
                    }
                },
            )
            // While Loading, only a spinner shows under the bar. In Ready, the dialogs from
            // dialogUiStateFlow are composed after the editor.
            when (uiState) {
                is NoteEditorUiState.Ready -> {
                    EditorContent(uiState)
                    HandleDialogUiState(uiState.dialogUiStateFlow)
                }
                is NoteEditorUiState.Loading -> CircularProgressIndicator()
            }
        }
    }
}
