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
            text = "Test Patriarchal Blessing",
            currentCheckedValueFlow = model.testingPatriarchalBlessingFlow
        ) { model.onTestingPatriarchalBlessingClick(it) }
        // Blessing test controls appear only while the test switch is on; the initial value of
        // false keeps them hidden until the flow emits.
        if (testingPatriarchalBlessing.value) {
            Setting.Clickable(text = "Patriarchal Blessing", currentValueFlow = model.patriarchalBlessingTestFlow) { model.onPatriarchalBlessingTestTypeClick() }
            Setting.Clickable(text = "Request Patriarchal Blessing") { model.onRequestPatriarchalBlessingClick() }
            Setting.Clickable("Blessing Status", blessingStatus) { model.onPatriarchalBlessingStatusTestTypeClick() }
        }

        Setting.Header("Related Content")
        Setting.Switch(
            text = "Enable Vertical Related Content",
            currentCheckedValueFlow = model.verticalRelatedContentEnabledFlow,
        ) { model.onVerticalRelatedContentClick(it) }
    }
}

@Composable
fun DevPreviewsSettingsScreen(
    navController: NavController,
    model: DevPreviewsSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Previews",
        onNavigationClick = {
            navController.popBackStack()
        },
        showNavBar = true,
        content = {
            DevPreviewsSettingsContent(model)
        }
    )

    // Runs beside the scaffold so dialogs from the view model show over this screen.
    HandleDialogUiState(model.dialogUiStateFlow, null)
}
