/*
 * Developer screen for banner overrides. It offers an environment choice, a forced update, a
 * custom date switch with date and time rows, and a smaller-cards switch. Texts come from view
 * model flows, and clicks call view model actions. Any dialog those actions post is shown by
 * HandleDialogUiState next to the scaffold.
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

/**
 * The nav bar is hidden on this screen through showNavBar = false.
 */
@Composable
fun DevBannerSettingsScreen(
    navController: NavController,
    viewModel: DevBannerSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Banners",
        onNavigationClick = { navController.popBackStack() },
        showNavBar = false,
    ) {
        DevBannerSettingsContent(viewModel)
    }

    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevBannerSettingsContent(viewModel: DevBannerSettingsViewModel) {
    val scrollState = rememberScrollState()
    // Read as state so the Column shows or hides the date and time overrides when the switch
    // changes.
    val enableCustomDate by viewModel.currentBannerEnableCustomDateFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // The trailing lambda is the click action, and the flow supplies the current environment
        // text.
        Setting.Clickable("Environment", viewModel.currentBannerEnvTextFlow) { viewModel.onBannerEnvironmentClick() }
        // Calls forceBannerUpdate on each tap. This row shows no state.
        Setting.Clickable("Force Banner Update") { viewModel.forceBannerUpdate() }
        Setting.Switch(
            "Enable Custom Date",
            viewModel.currentBannerEnableCustomDateFlow,
            onCheckedChange = { viewModel.setBannerEnableCustomDate(it) },
        )

        // the date and time overrides are only offered while a custom date is enabled
        if (enableCustomDate) {
            // Both rows drop out of the Column as soon as the custom date switch turns off, and
            // their click handlers go with them.
            Setting.Clickable("Custom Date", viewModel.currentBannerCustomDateTextFlow) { viewModel.onBannerCustomDateClick() }
            Setting.Clickable("Custom Time", viewModel.currentBannerCustomTimeTextFlow) { viewModel.onBannerCustomTimeClick() }
        }

        // Bound to currentBannerUseSmallerCardsFlow and written through setBannerUseSmallerCards.
        Setting.Switch(
            "Use Smaller Cards",
            viewModel.currentBannerUseSmallerCardsFlow,
            onCheckedChange = { viewModel.setBannerUseSmallerCards(it) },
        )
    }
}
