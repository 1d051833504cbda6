/*
 * Draws a developer settings page made of headers, switches and clickable rows, with each switch
 * bound to a flow of the view model and each row bound to one of its actions.
 * DevOtherSettingsScreen wraps that content in the app scaffold with back navigation and also
 * hosts the model's dialog flow. The file annotations let Java code reach these functions through
 * the HandleNavigationKt class.
 */
@file:JvmName("HandleNavigationKt")
@file:JvmMultifileClass

package org.valnoria.mobile.ui.compose.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevOtherSettingsContent(model: DevOtherSettingsViewModel) {
    // The column scrolls vertically, and rememberScrollState keeps the scroll position across
    // recompositions.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Setting.Header("Other")
        Setting.Clickable("Prototype Mode", model.currentPrototypeTextFlow) { model.onPrototypeModeClick() }
        // Each Switch gets its flow and a lambda that passes the new value, it, to the matching
        // setter.
        Setting.Switch("Enable App Themes", model.enableExtraThemesFlow) { model.setEnableExtraThemes(it) }
        Setting.Switch("Simple Reader Mode", model.enableSimpleReaderModeFlow) { model.setEnableSimpleReaderMode(it) }

        Setting.Header("AISearch Assistant")
        Setting.Switch("Force Enable AI Search Assistant", model.forceEnableAiSearchAssistantFlow) { model.setForceEnableAiSearchAssistant(it) }
        Setting.Clickable("Access Check") { model.onAccessCheckClick() }

        Setting.Header("Misc")
        Setting.Switch(
            "View Analytics in Logcat",
            model.debugAnalyticsInLogcatFlow,
            subtitle = "Restart app required / Filter on ^^^"
        ) { model.setDebugAnalyticsInLogcat(it) }
        Setting.Clickable("Reset Streaks", "Removed ALL streak data for the currently logged in user") { model.resetStreaks() }
        Setting.Clickable("Reset ALL ToolTips") { model.resetAllToolTips() }
        Setting.Clickable("Force Badge Check", "Forces badge check using a date 30 days previous to now") { model.forceBadgeCheck() }
        Setting.Switch(
            "Watch Event Livestreams",
            model.watchEventLivestreamsFlow,
            subtitle = "Watch event livestreams in the app instead of on YouTube"
        ) { model.setWatchEventLivestreams(it) }
        Setting.Clickable("Update Help Tips", "") { model.updateHelpTips() }

        Setting.Header("Share Playlist")
        Setting.Clickable("Share Playlist") { model.sharePlaylist() }
        Setting.Clickable("Preview Shared Playlist") { model.previewSharedPlaylist() }
        Setting.Clickable("Subscribe Playlist") { model.subscribePlaylist() }
        Setting.Clickable("Unsubscribe Playlist") { model.unsubscribePlaylist() }
    }
}

/**
 * The model defaults to hiltViewModel(), which inside navigation is scoped to the current back
 * stack entry.
 */
@Composable
fun DevOtherSettingsScreen(controller: NavController, model: DevOtherSettingsViewModel = hiltViewModel()) {
    // The navigation button pops one entry off the back stack.
    MainAppScaffoldWithNavBar(
        title = "Other",
        onNavigationClick = { controller.popBackStack() },
        showNavBar = true
    ) {
        DevOtherSettingsContent(model)
    }
    // Composed beside the scaffold rather than inside it, so a dialog that the model places in
    // dialogUiStateFlow is shown over the page; dialogContent is passed as null.
    HandleDialogUiState(model.dialogUiStateFlow, null)
}
