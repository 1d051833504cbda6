/*
 * Developer screen with two note editor rows, for title and content character count. Each row
 * hands its click to DevNoteEditorSettingsViewModel, and the dialogs those handlers set in
 * dialogUiStateFlow appear through HandleDialogUiState.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevNoteEditorSettingsScreen(
    controller: NavController,
    model: DevNoteEditorSettingsViewModel = hiltViewModel(),
) {
    // Back pops this screen, and showNavBar = false keeps the bottom bar out of the scaffold.
    MainAppScaffoldWithNavBar(
        title = "Note Editor",
        onNavigationClick = { controller.popBackStack() },
        showNavBar = false,
    ) { DevNoteEditorSettingsContent(model) }

    HandleDialogUiState(model.dialogUiStateFlow)
}

@Composable
fun DevNoteEditorSettingsContent(model: DevNoteEditorSettingsViewModel) {
    // Unlike the search and notification screens, these click lambdas are not remembered, so each
    // recomposition passes new ones.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Setting.Header("Note Editor")
        // Neither row passes a current-value flow, so each shows only its label.
        Setting.Clickable(
            "Title Char Count",
            onClick = { model.onTitleCountClick() },
        )
        // The row labelled Content Char Count calls onDocumentCountClick.
        Setting.Clickable(
            "Content Char Count",
            onClick = { model.onDocumentCountClick() },
        )
    }
}
