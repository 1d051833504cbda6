/*
 * Builds a developer settings screen for the note editor and a layout helper that sizes one
 * composable by another. The screen puts a scrollable column of two clickable settings inside a
 * scaffold whose back action pops the navigation stack. Each setting passes its click to the view
 * model. The helper measures the measuring content first, then measures the real content at that
 * height.
 */
package org.valnoria.media.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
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
fun DevNoteEditorSettingsContent(model: DevNoteEditorSettingsViewModel) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Setting.Header("Note Editor")
        Setting.Clickable(
            "Title Char Count",
            onClick = { model.onTitleCountClick() },
        )
        Setting.Clickable(
            "Content Char Count",
            onClick = { model.onDocumentCountClick() },
        )
    }
}

@Composable
fun DevNoteEditorSettingsScreen(
    controller: NavController,
    model: DevNoteEditorSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Note Editor",
        onNavigationClick = { controller.popBackStack() },
        showNavBar = false,
    ) { DevNoteEditorSettingsContent(model) }

    // Called beside the scaffold rather than inside its content, so it is composed with the screen
    // and reads the model's dialog state flow.
    HandleDialogUiState(model.dialogUiStateFlow)
}

// Lays out [content] at the height that [measureContent] measures to.
@Composable
fun MeasureViewHeight(
    content: @Composable () -> Unit,
    measureContent: @Composable () -> Unit
) {
    // The measuring content is subcomposed only to read its size; its placeables are never placed,
    // so it is not drawn.
    SubcomposeLayout { constraints ->
        val dims = subcompose("measure", measureContent).map { m ->
            m.measure(constraints)
        }
        // The tallest child sets the height. For example, children 40 and 56 high give 56, and no
        // children give 0.
        val height = dims.maxOfOrNull { it.height } ?: 0

        // Min and max height are both set to that height, so the real content gets exactly that
        // height and any width up to the parent's maximum.
        val mainPlaceables = subcompose("real", content).map { r ->
            r.measure(androidx.compose.ui.unit.Constraints(
                0,
                constraints.maxWidth,
                height,
                height
            ))
        }
        val width = mainPlaceables.maxOfOrNull { it.width } ?: 0

        // Every child is placed at the origin, so several children overlap.
        layout(width, height) {
            mainPlaceables.forEach {
                it.place(0, 0)
            }
        }
    }
}
