/*
 * Compose screens for a content view and two developer settings pages. Each screen function gets a
 * view model from Hilt by default, builds MainAppScaffoldWithNavBar with a back action and a body,
 * and composes handlers beside the scaffold for dialogs and other model flows. Each settings body
 * is a scrolling column of clickable rows, and every row calls one method on the settings view
 * model. Dialogs come from the view model's dialogUiStateFlow.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun ContentScreen(
    navController: NavHostController,
    model: ContentViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    val context = LocalContext.current
    // Collected with the lifecycle, so the flow is read only while the screen is at least started;
    // the latest value enables find-on-page in the scaffold.
    val openFindOnPage by model.openFindOnPageFlow.collectAsStateWithLifecycle()

    // The back lambda is remembered on navController and context, so recomposition passes the same
    // instance until one of them changes.
    MainAppScaffoldWithNavBar(
        title = { ContentTitle(uiState, navController) },
        onBack = remember(navController, context) { { navController.onBackSingleTopHome(context) } },
        fullScreenMode = uiState.fullScreenModeFlow,
        topBar = { homeScreenTopBar(uiState) },
        canFindOnPage = openFindOnPage,
        content = { contentScreenBody() }
    )

    // These calls sit beside the scaffold, not inside it, and each reacts to its own part of the
    // model or its flows.
    DisplayOptionsBottomSheet(model)
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandlePrintPdf(model.printPdfFileFlow)
    HandleNavigation(model, navController)
    // The bound method reference is remembered per model, so the handler sees one stable function
    // across recompositions.
    HandleCaptureScreenState(remember(model) { model::captureCurrentContent })
}

@Composable
fun DevAuthenticationSettingsContent(model: DevAuthenticationSettingsViewModel) {
    // rememberScrollState keeps the scroll position across recompositions of this column.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Authentication")
        // Each row gets a bound view-model method remembered per model; the last two rows pass
        // null as the second text.
        Setting.Clickable("Expire User Access Token", "Test getting a new user refresh token", remember(model) { model::expireUserAccessToken })
        Setting.Clickable("Expire App Client Token", "Test getting a new app refresh token", remember(model) { model::expireAppClientToken })
        Setting.Clickable("Expire Refresh Token", "Test forcing a user to re-signin (3 years max)", remember(model) { model::expireRefreshToken })
        Setting.Clickable("Expire Refresh Active Token", "Test forcing a user to re-signin (3 years max)", remember(model) { model::expireRefreshActiveToken })
        Setting.Clickable("Show Oauth User Info", null, remember(model) { model::showOauthUserInfo })
        Setting.Clickable("Logcat OauthPrefs", null, remember(model) { model::logcatOauthPrefs })
    }
}

@Composable
fun DevAuthenticationSettingsScreen(
    controller: NavHostController,
    model: DevAuthenticationSettingsViewModel = hiltViewModel(),
) {
    // Unlike the content screen, back here is a plain navigateUp, and the nav bar is hidden.
    MainAppScaffoldWithNavBar(
        title = "Authentication",
        onBack = remember(controller) { { controller.navigateUp() } },
        hideNavBar = true,
        content = { DevAuthenticationSettingsContent(model) },
    )

    // Dialogs the model emits are shown by this handler outside the scaffold content.
    HandleDialogUiState(model.dialogUiStateFlow)
}

@Composable
fun DevImagesSettingsContent(model: DevImagesSettingsViewModel) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Image Service")
        Setting.Clickable("Image Info", null, remember(model) { model::showImageService })
    }
}

@Composable
fun DevImagesSettingsScreen(
    controller: NavHostController,
    model: DevImagesSettingsViewModel = hiltViewModel(),
) {
    // Same layout as the authentication screen: navigateUp for back, hidden nav bar, and the
    // model's dialog flow handled after it.
    MainAppScaffoldWithNavBar(
        title = "Images",
        onBack = remember(controller) { { controller.navigateUp() } },
        hideNavBar = true,
        content = { DevImagesSettingsContent(model) },
    )

    HandleDialogUiState(model.dialogUiStateFlow)
}
