package org.valnoria.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity

@Composable
fun CustomCollectionDirectoryScreen(
    controller: NavHostController,
    // Scoped to the activity so it is shared with the rest of the app
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CustomCollectionDirectoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val context = LocalContext.current

    // When popBackStack returns false there is no entry left to pop, so back finishes the activity
    // instead of leaving a blank host.
    MainAppScaffoldWithNavBar(
        title = { navHostContent(uiState, controller) },
        onBackClick = { if (!controller.popBackStack()) context.requireActivity().finish() },
        actions = { homeContent(uiState) },
        content = { catalogContent(uiState, model) },
    )
    // Dialog and navigation handlers sit beside the scaffold and run for as long as this screen
    // stays composed.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, controller)
    // The callback writes each reported capture state into uiState, so the screen model sees the
    // latest value.
    HandleCaptureScreenState { isScreenCapture -> viewModel.uiState.isScreenCapture = isScreenCapture }
}

@Composable
fun DevAnnotationSettingsContent(model: DevAnnotationSettingsViewModel) {
    // The settings list scrolls vertically so lower entries stay reachable on short screens.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Setting.Header("Annotations")
        Setting.Switch(
            "Enable Annotation Sync",
            model.enableAnnotationSyncFlow,
            onCheckedChange = { model.setEnableAnnotationSync(it) })

        Setting.Clickable("Sync Now", onClick = { model.syncNow() })

        Setting.Switch(
            "Force No Roles",
            model.forceNoRolesFlow,
            supportingText = "When syncing role based content",
            onCheckedChange = { model.setForceNoRoles(it) })

        Setting.Switch(
            "Force 0 Sync Token",
            model.force0TokenFlow,
            supportingText = "Causes the sync server to ALWAYS fetch ALL data",
            onCheckedChange = { model.setForce0Token(it) })

        Setting.Clickable(
            "Reset Signin Prompt",
            supportingText = "Normally only shows once a day",
            onClick = { model.resetSigninPrompt() }
        )

        Setting.Clickable(
            "Tag Test",
            supportingText = "Assign ALL highlights to a new A1 tag",
            onClick = { model.tagTest() }
        )
    }
}

@Composable
fun DevAnnotationSettingsScreen(
    controller: NavHostController,
    model: DevAnnotationSettingsViewModel = hiltViewModel()
) {
    // Back only pops here; unlike the directory screen, it never finishes the activity when the
    // stack is empty.
    MainAppScaffoldWithNavBar(
        title = "Annotations",
        onBackClick = { controller.popBackStack() },
        showBottomNav = true,
        content = { DevAnnotationSettingsContent(model) }
    )
}
