/*
 * Shows a developer settings page of four clickable rows, each for overriding one version, inside
 * the app scaffold without the bottom nav bar. DevVersionsSettingsScreen gets the view model from
 * Hilt and hands it to DevVersionsSettingsContent. The content binds each row's summary to a view
 * model flow and each row's click to a view model handler, so the page keeps no state of its own
 * apart from the scroll position.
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
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevVersionsSettingsScreen(
    controller: NavController,
    devVersionsSettingsVm: DevVersionsSettingsViewModel = hiltViewModel(),
) {
    // Back navigation pops this screen off the controller's back stack.
    MainAppScaffoldWithNavBar(
        title = "Versions",
        onNavigationClick = { controller.popBackStack() },
        showNavBar = false,
    ) {
        DevVersionsSettingsContent(
            devVersionsSettingsVm
        )
    }

    // Dialog handling sits beside the scaffold, not inside its content, and observes the view
    // model's dialog flow.
    HandleDialogUiState(devVersionsSettingsVm.dialogUiStateFlow, null)
}

@Composable
fun DevVersionsSettingsContent(
    devVersionsSettingsVm: DevVersionsSettingsViewModel,
) {
    val scrollState = rememberScrollState()

    Column(
        Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Versions")

        // The summary flow is passed through uncollected, so this composable reads no summary
        // value itself and is not recomposed when a summary changes.
        Setting.Clickable(
            "Override Online Styles Version",
            devVersionsSettingsVm.stylesSummaryFlow
        ) {
            devVersionsSettingsVm.onStylesVersionClick()
        }

        Setting.Clickable(
            "Override Online Fonts Version",
            devVersionsSettingsVm.fontsSummaryFlow
        ) {
            devVersionsSettingsVm.onFontsVersionClick()
        }

        Setting.Clickable(
            "Override Online Language List Version",
            devVersionsSettingsVm.languageListSummaryFlow
        ) {
            devVersionsSettingsVm.onLanguageListVersionClick()
        }

        Setting.Clickable(
            "Override 'local-leader' Version",
            devVersionsSettingsVm.overrideLocalLeaderVersionFlow
        ) {
            devVersionsSettingsVm.onLocalLeaderVersionClick()
        }
    }
}
