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
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.ui.notification.ui.NotificationsDisabledMessage
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentUiState
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentViewModel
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

@Composable
fun NewContentScreen(
    navController: NavController,
    viewModel: NewContentViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.new_content)) },
        onNavigationClick = { navController.popBackStack() },
        navigationIconVisible = true,
    ) {
        NewContentContent(uiState)
    }

    HandleNavigation(viewModel, navController)
}

@Composable
fun NewContentContent(uiState: NewContentUiState) {
    // Recomposes on each map emission; collection pauses while the lifecycle is below STARTED.
    val languageNotificationsMap by uiState.languageNotificationsMapFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Shown whether or not the map has entries.
        NotificationsDisabledMessage(true)

        // The note and the language sections appear only when at least one language has
        // notifications.
        if (languageNotificationsMap.isNotEmpty()) {
            Text(
                text = stringResource(R.string.new_content_note),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
            )

            // Sections follow the map's own iteration order.
            languageNotificationsMap.entries.forEach { entry ->
                LanguageNotificationItem(uiState, entry)
            }
        }
    }
}

@Composable
fun LanguageNotificationItem(
    uiState: NewContentUiState,
    entry: Map.Entry<String, List<LanguageNotification>>,
) {
    // The header is drawn even when every notification for this language is filtered out or
    // matches no URI.
    Setting.Header(entry.key)

    // notifications that are not available in this language are not shown
    entry.value.filter { it.state != LanguageNotificationStateType.NOT_AVAILABLE }.forEach { notification ->
        val enabled = notification.state == LanguageNotificationStateType.ENABLED
        // Only these five URIs get a switch; any other available notification shows nothing under
        // its language header. The subtitle is the only difference between the branches.
        when (notification.uri) {
            "/magazines/liahona" -> {
                Setting.Switch(notification.title, null, enabled, stringResource(R.string.monthly)) { checked ->
                    uiState.onNotificationCheckedChange(notification, checked)
                }
            }
            "/magazines/for-the-strength-of-youth" -> {
                Setting.Switch(notification.title, null, enabled, stringResource(R.string.monthly)) { checked ->
                    uiState.onNotificationCheckedChange(notification, checked)
                }
            }
            "/magazines/friend" -> {
                Setting.Switch(notification.title, null, enabled, stringResource(R.string.monthly)) { checked ->
                    uiState.onNotificationCheckedChange(notification, checked)
                }
            }
            "/magazines/ya-weekly" -> {
                Setting.Switch(notification.title, null, enabled, stringResource(R.string.monthly_added_weekly)) { checked ->
                    uiState.onNotificationCheckedChange(notification, checked)
                }
            }
            "/other-content" -> {
                Setting.Switch(notification.title, null, enabled, stringResource(R.string.as_often_as_weekly)) { checked ->
                    uiState.onNotificationCheckedChange(notification, checked)
                }
            }
            else -> Unit
        }
    }
}

