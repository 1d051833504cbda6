package org.valnoria.mobile.ui.ext

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevPreviewsSettingsContent(model: DevPreviewsSettingsViewModel) {
    val state = rememberScrollState()
    val testingPatriarchalBlessing = model.testingPatriarchalBlessingFlow.collectAsState(false)
    val patriarchalBlessingStatusTestFlow = model.patriarchalBlessingStatusTestFlow
    // "UNKNOWN" means the status reported by the service is used
    val blessingStatus = if (patriarchalBlessingStatusTestFlow.collectAsState().value == "UNKNOWN") {
        "USE SERVICE STATUS"
    } else {
        patriarchalBlessingStatusTestFlow.collectAsState().value
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(state = state)
    ){
        Setting.Header("Patriarchal Blessings")
        Setting.Switch(
            title = "Test Patriarchal Blessing",
            flow = model.testingPatriarchalBlessingFlow
        ) { model.setTestingPatriarchalBlessing(it) }
        // Blessing test controls appear only while the test switch is on; the initial value of
        // false keeps them hidden until the flow emits.
        if (testingPatriarchalBlessing.value) {
            Setting.Clickable(title = "Patriarchal Blessing", flow = model.patriarchalBlessingTestFlow) { model.onPatriarchalBlessingClick() }
            Setting.Clickable(title = "Request Patriarchal Blessing") { model.requestPatriarchalBlessing() }
            Setting.Clickable("Blessing Status", blessingStatus) { model.submitUpdatePatriarchalBlessingStatus() }
        }

        Setting.Header("Related Content")
        Setting.Switch(
            title = "Enable Vertical Related Content",
            flow = model.verticalRelatedContentEnabledFlow,
        ) { model.setVerticalRelatedContentEnabled(it) }
    }
}

@Composable
fun DevPreviewsSettingsScreen(
    navController: NavController,
    model: DevPreviewsSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        topBarTitle = "Previews",
        onNavNext = {
            navController.popBackStack()
        },
        showBottomNavigation = true,
        content = {
            DevPreviewsSettingsContent(model)
        }
    )

    // Runs beside the scaffold so dialogs from the view model show over this screen.
    model.dialogUiStateFlow.HandleDialogUiState(null)
}
