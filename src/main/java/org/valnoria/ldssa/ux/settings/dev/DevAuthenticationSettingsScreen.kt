/*
 * Developer screen with one row per authentication test action. Each row's click handler is built
 * by DevAuthenticationSettingsLambda3 from the view model and a fixed id from 0 to 5. Any dialog
 * the view model posts to dialogUiStateFlow is shown by HandleDialogUiState, which sits beside the
 * scaffold.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

/**
 * Back pops the navigation stack. The screen keeps its nav bar because showNavBar is left at its
 * default.
 */
@Composable
fun DevAuthenticationSettingsScreen(
    navController: NavController,
    viewModel: DevAuthenticationSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Authentication",
        onNavigationClick = { navController.popBackStack() },
    ) {
        DevAuthenticationSettingsContent(viewModel)
    }

    // Shows whatever dialog the view model puts in dialogUiStateFlow, on top of the scaffold.
    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevAuthenticationSettingsContent(viewModel: DevAuthenticationSettingsViewModel) {
    // Each row runs the action that DevAuthenticationSettingsLambda3 selects by its id.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Setting.Header("Authentication")
        // remember keyed on viewModel keeps the same handler object across recompositions and
        // builds a new one only for a different view model. The ids must stay distinct, one per
        // row.
        Setting.Clickable("Expire User Access Token", "Test getting a new user refresh token", remember(viewModel) { DevAuthenticationSettingsLambda3(viewModel, 0) })
        Setting.Clickable("Expire App Client Token", "Test getting a new app refresh token", remember(viewModel) { DevAuthenticationSettingsLambda3(viewModel, 1) })
        Setting.Clickable("Expire Refresh Token", "Test forcing a user to re-signin (3 years max)", remember(viewModel) { DevAuthenticationSettingsLambda3(viewModel, 2) })
        Setting.Clickable("Expire Refresh Active Token", "Test forcing a user to re-signin (3 years max)", remember(viewModel) { DevAuthenticationSettingsLambda3(viewModel, 3) })
        // This row and the next have no subtitle, so onClick is passed by name.
        Setting.Clickable("Show Oauth User Info", onClick = remember(viewModel) { DevAuthenticationSettingsLambda3(viewModel, 4) })
        Setting.Clickable("Logcat OauthPrefs", onClick = remember(viewModel) { DevAuthenticationSettingsLambda3(viewModel, 5) })
    }
}
