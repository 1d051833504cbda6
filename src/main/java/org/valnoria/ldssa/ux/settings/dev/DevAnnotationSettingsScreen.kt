/*
 * Developer screen for annotation sync. It shows switches bound to flows on
 * DevAnnotationSettingsViewModel and rows that call its actions, inside a scaffold whose back
 * button pops the navigation stack. All labels are literal strings, not resources.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.setting.Setting

/**
 * Each Switch shows its current value from a view model flow and reports changes through the
 * matching setter. The view model owns both the reading and the writing.
 */
@Composable
fun DevAnnotationSettingsContent(
    model: DevAnnotationSettingsViewModel,
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Annotations")
        Setting.Switch(
            text = "Enable Annotation Sync",
            onCheckedChange = { model.setEnableAnnotationSync(it) },
            currentCheckedValueFlow = model.enableAnnotationSyncFlow
        )
        // Calls refreshSync on each tap. This row shows no state of its own.
        Setting.Clickable(text = "Sync Now", onClick = { model.refreshSync() })
        Setting.Switch(
            text = "Force No Roles",
            subtitle = "When syncing role based content",
            onCheckedChange = { model.setForceNoRoles(it) },
            currentCheckedValueFlow = model.forceNoRolesFlow
        )
        Setting.Switch(
            text = "Force 0 Sync Token",
            subtitle = "Causes the sync server to ALWAYS fetch ALL data",
            onCheckedChange = { model.setForce0SyncToken(it) },
            currentCheckedValueFlow = model.force0TokenFlow
        )
        Setting.Clickable(
            text = "Reset Signin Prompt",
            subtitle = "Normally only shows once a day",
            onClick = { model.resetShowSignInPrompt() })
        // Calls testTagCreation directly on each tap, with no confirmation step.
        Setting.Clickable(
            text = "Tag Test",
            subtitle = "Assign ALL highlights to a new A1 tag",
            onClick = { model.testTagCreation() })
    }
}

/**
 * The back action is a plain popBackStack, with no fallback to finishing the activity.
 */
@Composable
fun DevAnnotationSettingsScreen(
    controller: NavController,
    model: DevAnnotationSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Annotations",
        onNavigationClick = { controller.popBackStack() },
    ) {
        DevAnnotationSettingsContent(model)
    }
}
