/*
 * Shows a note editor whose whole state comes from the view model's UI state flow: a loading
 * scaffold first, then the editor once the state is Ready. Every app-bar action is wired to a
 * callback carried by the Ready state, so the menu exists only in that state. The Done icon
 * behaves differently per state: in Loading it calls the state's back callback, and in Ready it
 * turns edit mode off and then pops the back stack. Model navigation events and dialog state are
 * observed only while Ready.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.documenteditor.DocumentEditor
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
internal fun NoteEditorScreen(
    controller: NavController,
    model: NoteEditorScreenViewModel = hiltViewModel(),
) {
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()

    // Kotlin cannot smart-cast a delegated `by` property, so it is copied to a local val before
    // the `is` check below.
    val uiStateValue = uiState
    // The list is rebuilt on every recomposition from the current Ready state, so its callbacks
    // always belong to the latest state object.
    val actions = if (uiStateValue is NoteEditorUiState.Ready) {
        buildList<AppBarMenuItem> {
            add(
                AppBarMenuItem.Icon(
                    icon = Icons.AutoMirrored.Filled.Undo,
                    onClick = uiStateValue.undo::invoke,
                    contentDescription = { stringResource(R.string.undo) },
                )
            )
            add(
                AppBarMenuItem.Icon(
                    icon = Icons.AutoMirrored.Filled.Redo,
                    onClick = uiStateValue.redo::invoke,
                    contentDescription = { stringResource(R.string.redo) },
                )
            )
            add(
                AppBarMenuItem.OverflowMenuItem(
                    text = { stringResource(R.string.note_title) },
                    onClick = uiStateValue.setNoteTitleSettingTrue::invoke,
                )
            )
            // The first four items pass lambdas or method references to the state's callbacks,
            // while print and delete pass the state's handler values directly.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    text = { stringResource(R.string.version) },
                    onClick = uiStateValue.setEditableNoteLatestVersion::invoke,
                )
            )
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.print,
                    onClick = uiStateValue.onPrintClick,
                )
            )
            // Delete is offered only when `isSaved` is true, so the menu has six items for a saved
            // note and five otherwise.
            if (uiStateValue.isSaved) {
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        titleId = R.string.delete_note,
                        onClick = uiStateValue.onDeleteClick,
                    )
                )
            }
            // Settings navigates through the controller directly rather than through the view
            // model.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.settings,
                    icon = Icons.Default.Settings,
                    onClick = { controller.navigate(SettingsRoute.createRoute().value) },
                )
            )
        }
    } else {
        // While loading, the action list is empty, so `AppBarMenu` gets no items.
        emptyList()
    }

    // This is a second `when` on the same state, binding it to `currentUiState` so each branch
    // gets the smart-cast type.
    when (val currentUiState = uiState) {
        is NoteEditorUiState.Loading -> {
            MainAppScaffoldWithNavBar(
                title = "",
                modifier = Modifier.fillMaxSize(),
                navIcon = Icons.Default.Done,
                onNavigationClick = { currentUiState.onNavigateBack() },
                actions = { AppBarMenu(actions) },
            ) {
                DefaultLoadingScreen()
            }
        }
        is NoteEditorUiState.Ready -> {
            // Edit mode is switched off before `popBackStack`, so the state sees the mode change
            // while this screen is still on the stack.
            MainAppScaffoldWithNavBar(
                title = "",
                modifier = Modifier.fillMaxSize(),
                navIcon = Icons.Default.Done,
                onNavigationClick = {
                    currentUiState.setEditableEditMode(false)
                    controller.popBackStack()
                },
                actions = { AppBarMenu(actions) },
            ) {
                EditorContent(uiState as NoteEditorUiState.Ready)
            }
            // Both handlers are composed only in the Ready branch, so they stop observing whenever
            // the state is Loading.
            org.valnoria.mobile.ui.compose.navigation.HandleNavigation(model, controller)
            HandleGLDialogUiState(controller, (uiState as NoteEditorUiState.Ready).dialogUiStateFlow)
        }
    }
}

@Composable
private fun EditorContent(ready: NoteEditorUiState.Ready) {
    // Each flow is collected separately with lifecycle awareness, so a change in one value
    // recomposes the editor without touching the others.
    val title by ready.titleTextFlow.collectAsStateWithLifecycle()
    val content by ready.contentTextFlow.collectAsStateWithLifecycle()
    val fontSize by ready.fontSizeFlow.collectAsStateWithLifecycle()

    val enableNoteTitle by ready.enableTitleFlow.collectAsStateWithLifecycle()
    val noteTitle = stringResource(R.string.note_title)
    val contentPlaceholder = stringResource(R.string.and_it_came_to_pass)
    // Text flows down into the editor, and edits and toolbar clicks go back up through the Ready
    // callbacks. `resetToolbarEventFlow` lets the editor clear a consumed toolbar event.
    DocumentEditor(
        title,
        content,
        onTitleChange = ready.onTitleChange,
        onContentChange = ready.onContentChange,
        onToolbarItemClick = ready.onToolbarItemClick,
        toolbarEventFlow = ready.toolbarEventFlow,
        resetToolbarEventFlow = ready.resetToolbarEventFlow,
        fontSize = fontSize,
        titleHint = noteTitle,
        contentHint = contentPlaceholder,
        displayTitle = enableNoteTitle,
    )
}
