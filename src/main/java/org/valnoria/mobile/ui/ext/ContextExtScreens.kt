package org.valnoria.mobile.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun DevAuthenticationSettingsScreen(
    navController: NavController,
    viewModel: DevAuthenticationSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Authentication",
        onNavigationClick = { navController.popBackStack() },
        navigationIconVisible = true,
    ) {
        DevAuthenticationSettingsContent(viewModel)
    }

    // Placed outside the scaffold so view model dialogs are rendered alongside the screen content
    // rather than inside its scrolling column.
    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevAuthenticationSettingsContent(viewModel: DevAuthenticationSettingsViewModel) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Setting.Header("Authentication")
        Setting.Clickable("Expire User Access Token", "Test getting a new user refresh token") { viewModel.expireUserAccessToken() }
        Setting.Clickable("Expire App Client Token", "Test getting a new app refresh token") { viewModel.expireAppClientToken() }
        Setting.Clickable("Expire Refresh Token", "Test forcing a user to re-signin (3 years max)") { viewModel.expireRefreshToken() }
        Setting.Clickable("Expire Refresh Active Token", "Test forcing a user to re-signin (3 years max)") { viewModel.expireRefreshActiveToken() }
        Setting.Clickable("Show Oauth User Info") { viewModel.showOauthUserInfo() }
        Setting.Clickable("Logcat OauthPrefs") { viewModel.logcatOauthPrefs() }
    }
}
