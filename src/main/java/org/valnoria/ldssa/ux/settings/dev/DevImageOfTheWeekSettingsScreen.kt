/*
 * Developer screen for the Image of the Week date. A switch enables a custom date, and while it is
 * on, a row asks the view model for its date dialog, which HandleDialogUiState shows from the view
 * model's dialog flow. Layout and data flow match the Come Follow Me screen, with
 * DevImageOfTheWeekSettingsViewModel behind every control.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevImageOfTheWeekSettingsScreen(
    navController: NavController,
    viewModel: DevImageOfTheWeekSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Image of the Week",
        onNavigationClick = { navController.popBackStack() },
        showNavBar = false,
    ) {
        DevImageOfTheWeekSettingsContent(viewModel)
    }

    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevImageOfTheWeekSettingsContent(viewModel: DevImageOfTheWeekSettingsViewModel) {
    val scrollState = rememberScrollState()
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED; the
    // collected value gates the date row below.
    val enableCustomDate by viewModel.currentImageOfTheWeekEnableCustomDateFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        Setting.Switch(
            "Enable Custom Date",
            viewModel.currentImageOfTheWeekEnableCustomDateFlow,
            onCheckedChange = { viewModel.setImageOfTheWeekEnableCustomDate(it) },
        )

        // the date override is only offered while a custom date is enabled
        if (enableCustomDate) {
            // The row text comes from currentImageOfTheWeekCustomDateTextFlow, and a click only
            // asks the view model to show its date dialog.
            Setting.Clickable("Override Card date", viewModel.currentImageOfTheWeekCustomDateTextFlow) {
                viewModel.showCustomDateDialog()
            }
        }
    }
}
