/*
 * Builds the settings screen. SettingsScreen wraps SettingsContent in the main scaffold and wires
 * up the view model's dialog, navigation and sign-in events. SettingsContent turns the UI state's
 * flows into a scrolling column of settings. Each click and switch goes to a handler made from the
 * UI state and a number, remembered per state object. The account entry and both developer
 * sections appear only when their flows allow.
 */
package org.valnoria.ldssa.ux.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import io.ktor.util.HandleSignInEvents
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.ux.okta.contract.ChurchSignInResultContract
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    navController: NavController,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // The UI state is read from the view model once and shared by the content, the dialog handling
    // and the sign-in handling, so all of them act on the same state object.
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.settings),
        onNavigationClick = { navController.popBackStack() },
    ) { innerPadding ->
        SettingsContent(uiState, Modifier.padding(innerPadding))
    }

    // Dialogs, navigation and sign-in events are handled outside the scaffold content, so they do
    // not depend on what the settings column draws.
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)
    HandleNavigation(viewModel, navController)
    // The account entry's sign-in, sign-in-again and restart events, as on the home screen.
    val signInLauncher = rememberLauncherForActivityResult(ChurchSignInResultContract()) { result ->
        if (result.successful) uiState.onSignInSuccessful.invoke()
    }
    // The launcher is passed in so the sign-in events can start it. Only a successful result
    // reaches onSignInSuccessful, so a cancelled or failed sign-in calls nothing.
    HandleSignInEvents(
        signInLauncher,
        uiState.showSignInEventFlow as MutableEventStateFlow<Boolean>,
        uiState.showSignInAgainEventFlow as MutableEventStateFlow<Username?>,
        uiState.restartAppEventFlow as MutableEventStateFlow<Boolean>,
    )
}

/**
 * Account, display, media, network and search settings, then the app entries and, in developer
 * mode, the developer settings. Each click goes through SettingsScreenClickLambda and each switch
 * through SettingsScreenChangeLambda.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsContent(
    uiState: SettingsUiState,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state. These four values decide which entries are drawn.
    val accountSettingsState by (uiState.accountSettingsStateFlow as StateFlow<AccountUtil.AccountSettingsState?>).collectAsStateWithLifecycle()
    val appThemesVisible by (uiState.appThemesVisibleFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val developerMode by (uiState.developerModeFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val developerModeLite by (uiState.developerModeLiteFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()

    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // A null account state draws no account entry at all.
        accountSettingsState?.let { account ->
            // Signed in, the account entry signs out; otherwise it signs in.
            val signedIn = account.signInState == SignInState.SIGNED_IN
            // The handler is also keyed on signedIn, so signing in or out creates a handler with
            // the other number. Keyed on uiState alone, it would keep the number chosen first.
            Setting.Clickable(
                account.primaryText,
                account.secondaryText,
                onClick = remember(uiState, signedIn) { SettingsScreenClickLambda(uiState, if (signedIn) 6 else 17) },
            )
        }

        // The summary is passed as a flow, so the entry updates its secondary text itself when the
        // theme title changes.
        Setting.Clickable(
            stringResource(R.string.settings_system_theme),
            uiState.currentSystemThemeTitleFlow as StateFlow<String>,
            onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 20) },
        )
        // The app theme entry exists only while appThemesVisible is true; the system theme entry
        // above is always present.
        if (appThemesVisible) {
            Setting.Clickable(
                stringResource(R.string.settings_app_theme),
                uiState.currentAppThemeTitleFlow as StateFlow<String>,
                onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 21) },
            )
        }
        // Switches get their checked state as a flow and report changes through a change handler.
        // Change handlers are numbered separately from click handlers.
        Setting.Switch(
            stringResource(R.string.settings_list_mode),
            uiState.listModeFlow as StateFlow<Boolean>,
            onCheckedChange = remember(uiState) { SettingsScreenChangeLambda(uiState, 1) },
        )

        Setting.Clickable(
            stringResource(R.string.downloaded_media),
            uiState.downloadedMediaSummaryFlow as StateFlow<String>,
            onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 22) },
        )
        Setting.Clickable(stringResource(R.string.notifications), onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 23) })
        Setting.Clickable(stringResource(R.string.settings_audio), onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 24) })
        Setting.Switch(
            stringResource(R.string.settings_show_archived_content),
            uiState.showArchivedContentFlow as StateFlow<Boolean>,
            onCheckedChange = remember(uiState) { SettingsScreenChangeLambda(uiState, 3) },
        )
        Setting.Switch(
            stringResource(R.string.settings_limit_mobile_network),
            uiState.limitMobileNetworkFlow as StateFlow<Boolean>,
            onCheckedChange = remember(uiState) { SettingsScreenChangeLambda(uiState, 4) },
        )
        Setting.Switch(
            stringResource(R.string.enable_offline_search),
            uiState.offlineSearchEnabledFlow as StateFlow<Boolean>,
            onCheckedChange = remember(uiState) { SettingsScreenChangeLambda(uiState, 2) },
        )

        // The app details entry shows the version name as its summary.
        Setting.Clickable(
            stringResource(R.string.app_details),
            uiState.versionNameFlow as StateFlow<String>,
            onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 0) },
        )
        Setting.Clickable(stringResource(R.string.settings_featured_apps), onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 25) })
        Setting.Clickable(stringResource(R.string.settings_about), onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 26) })

        // The reduced developer section, a header and a single entry, shows only in lite mode
        // without full developer mode. Example: lite true and full true give only the full section
        // below, so the header appears once.
        if (developerModeLite && !developerMode) {
            Setting.Header("Developer")
            Setting.Clickable("Other", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 19) })
        }
        // Full developer mode adds the header and fifteen entries, whatever the lite flag says.
        if (developerMode) {
            Setting.Header("Developer")
            Setting.Clickable("App Info", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 1) })
            // Content Environment is the only developer entry with a summary, taken from the
            // current content environment flow.
            Setting.Clickable("Content Environment", uiState.currentContentEnvTextFlow as StateFlow<String>, onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 18) })
            Setting.Clickable("Environment", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 3) })
            Setting.Clickable("Annotations", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 2) })
            Setting.Clickable("Previews", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 4) })
            Setting.Clickable("Banners", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 5) })
            Setting.Clickable("Versions Override", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 7) })
            Setting.Clickable("Content", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 8) })
            Setting.Clickable("Note Editor", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 9) })
            Setting.Clickable("Authentication", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 10) })
            Setting.Clickable("Search", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 11) })
            Setting.Clickable("Notifications", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 12) })
            Setting.Clickable("Unit Program", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 13) })
            Setting.Clickable("Images", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 14) })
            Setting.Clickable("Other", onClick = remember(uiState) { SettingsScreenClickLambda(uiState, 15) })
        }
    }
}
