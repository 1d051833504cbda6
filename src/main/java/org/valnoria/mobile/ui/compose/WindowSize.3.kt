/*
 * Builds developer settings UI in Compose: a scrollable list of backend environment rows, a second
 * scrollable list of toggles and one-off actions, and a screen that hosts the environment list.
 * Each row takes its displayed text or checked state from a flow on the view model and sends
 * clicks to a view model method, so the composables keep no state of their own beyond scroll
 * position. DevEnvironmentSettingsScreen gets its view model from Hilt by default, wraps the
 * content in the app scaffold with the nav bar hidden, and also passes that view model's dialog
 * flow to HandleDialogUiState.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevEnvironmentSettingsContent(
    viewModel: DevEnvironmentSettingsViewModel,
) {
    // The scroll state is remembered so the offset survives recomposition, and verticalScroll lets
    // the column grow past the screen height instead of clipping the lower rows.
    val scrollState = rememberScrollState()
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        Setting.Header("Environments")

        // Each environment row shows the title plus the text its flow emits, so the current
        // selection is updated by the view model, not by this row.
        Setting.Clickable(
            title = "Content Environment",
            textFlow = viewModel.currentContentEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickContentEnv },
        )

        Setting.Clickable(
            title = "Annotation Environment (and Photos)",
            textFlow = viewModel.currentAnnotationEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickAnnotationEnv },
        )

        Setting.Clickable(
            title = "Unit Program Environment",
            textFlow = viewModel.currentUnitProgramEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickUnitProgramEnv },
        )

        Setting.Clickable(
            title = "MAD Environment (Help, Banner, Verse of Day)",
            textFlow = viewModel.currentMadEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickMadEnv },
        )

        Setting.Clickable(
            title = "Banner Environment",
            textFlow = viewModel.currentBannerEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickBannerEnv },
        )

        Setting.Clickable(
            title = "Featured Study Plans Environment",
            textFlow = viewModel.currentFeaturedStudyPlansEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickFeaturedStudyPlansEnv },
        )

        Setting.Clickable(
            title = "Online Search Environment",
            textFlow = viewModel.currentOnlineSearchEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickOnlineSearchEnv },
        )

        Setting.Clickable(
            title = "Patriarchal Blessing Environment",
            textFlow = viewModel.currentPatriarchalBlessingEnvTextFlow,
            onClick = remember(viewModel) { viewModel::clickPatriarchalBlessingEnv },
        )
    }
}

@Composable
fun DevEnvironmentSettingsScreen(
    navController: NavHostController,
    viewModel: DevEnvironmentSettingsViewModel = hiltViewModel(),
) {
    // The back lambda is rebuilt only when the NavHostController changes, and the Boolean that
    // popBackStack returns is dropped.
    val onNavigationClick: () -> Unit = remember(navController) { { navController.popBackStack() } }
    MainAppScaffoldWithNavBar(
        title = "Environment",
        onNavigationClick = onNavigationClick,
        hideNavBar = true,
    ) {
        // The content gets the same view model instance whose dialog flow is handled below, so
        // clicks and dialogs go through one object.
        DevEnvironmentSettingsContent(viewModel)
    }

    // HandleDialogUiState is called after the scaffold rather than inside its content slot, and it
    // gets only the view model's dialog flow.
    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevOtherSettingsContent(
    viewModel: DevOtherSettingsViewModel,
) {
    val scrollState = rememberScrollState()
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        Setting.Header("Other")

        Setting.Clickable(
            title = "Prototype Mode",
            textFlow = viewModel.currentPrototypeTextFlow,
            onClick = remember(viewModel) { viewModel::clickPrototype },
        )

        // Switch rows take their checked state from a flow and pass changes to the view model, so
        // a toggle shows only what the view model emits back.
        Setting.Switch(
            title = "Enable App Themes",
            checkedFlow = viewModel.enableExtraThemesFlow,
            onCheckedChanged = remember(viewModel) { viewModel::clickEnableExtraThemes },
        )

        Setting.Switch(
            title = "Simple Reader Mode",
            checkedFlow = viewModel.enableSimpleReaderModeFlow,
            onCheckedChanged = remember(viewModel) { viewModel::clickEnableSimpleReaderMode },
        )

        Setting.Header("AISearch Assistant")

        Setting.Switch(
            title = "Force Enable AI Search Assistant",
            checkedFlow = viewModel.forceEnableAiSearchAssistantFlow,
            onCheckedChanged = remember(viewModel) { viewModel::clickForceEnableAiSearchAssistant },
        )

        // This row has no textFlow, unlike the environment rows, so it shows only its title and
        // starts the view model action when clicked.
        Setting.Clickable(
            title = "Access Check",
            onClick = remember(viewModel) { viewModel::clickAccessCheck },
        )

        Setting.Header("Misc")

        Setting.Switch(
            title = "View Analytics in Logcat",
            helperText = "Restart app required / Filter on ^^^",
            checkedFlow = viewModel.debugAnalyticsInLogcatFlow,
            onCheckedChanged = remember(viewModel) { viewModel::clickDebugAnalyticsInLogcat },
        )

        // The click goes straight to the view model method, with no step in between in this
        // composable; the helper text only describes the effect.
        Setting.Clickable(
            title = "Reset Streaks",
            helperText = "Removed ALL streak data for the currently logged in user",
            onClick = remember(viewModel) { viewModel::clickResetStreaks },
        )

        Setting.Clickable(
            title = "Reset ALL ToolTips",
            onClick = remember(viewModel) { viewModel::clickResetToolTips },
        )

        // The thirty-day offset is stated only in the helper text, and the date is worked out in
        // the view model, not in this row.
        Setting.Clickable(
            title = "Force Badge Check",
            helperText = "Forces badge check using a date 30 days previous to now",
            onClick = remember(viewModel) { viewModel::clickForceBadgeCheck },
        )

        Setting.Switch(
            title = "Watch Event Livestreams",
            helperText = "Watch event livestreams in the app instead of on YouTube",
            checkedFlow = viewModel.watchEventLivestreamsFlow,
            onCheckedChanged = remember(viewModel) { viewModel::clickWatchEventLivestreams },
        )

        Setting.Clickable(
            title = "Update Help Tips",
            helperText = "",
            onClick = remember(viewModel) { viewModel::clickHelpTips },
        )
    }
}
