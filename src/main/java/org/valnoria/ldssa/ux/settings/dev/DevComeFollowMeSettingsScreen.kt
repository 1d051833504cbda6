/*
 * Developer screen for the Come Follow Me card date. A switch turns a custom date on or off, and
 * while it is on, a second row asks the view model to open its date dialog. Both rows read and
 * write through DevComeFollowMeSettingsViewModel. The dialog that row requests reaches the screen
 * through HandleDialogUiState, which is given the view model's dialog flow.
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
fun DevComeFollowMeSettingsScreen(
    navController: NavController,
    viewModel: DevComeFollowMeSettingsViewModel = hiltViewModel(),
) {
    // Back pops this screen off the back stack, and showNavBar = false keeps the bottom bar out of
    // the scaffold.
    MainAppScaffoldWithNavBar(
        title = "Come Follow Me",
        onNavigationClick = { navController.popBackStack() },
        showNavBar = false,
    ) {
        DevComeFollowMeSettingsContent(viewModel)
    }

    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevComeFollowMeSettingsContent(viewModel: DevComeFollowMeSettingsViewModel) {
    val scrollState = rememberScrollState()
    // Read as state so the Column shows or hides the date override when the switch changes.
    val enableCustomDate by viewModel.currentComeFollowMeCardEnableCustomDateFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // The switch gets the same flow that gates the date row, so both follow one stored value.
        // A toggle goes to setComeFollowMeCardEnableCustomDate rather than changing any local
        // state.
        Setting.Switch(
            "Enable Custom Date",
            viewModel.currentComeFollowMeCardEnableCustomDateFlow,
            onCheckedChange = { viewModel.setComeFollowMeCardEnableCustomDate(it) },
        )

        // the date override is only offered while a custom date is enabled
        if (enableCustomDate) {
            Setting.Clickable("Override Card date", viewModel.currentComeFollowMeCardCustomDateTextFlow) {
                viewModel.showCustomDateDialog()
            }
        }
    }
}
