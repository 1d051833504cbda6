/*
 * Developer screen with one switch for simple reader mode, wrapped in the app scaffold without a
 * nav bar. The switch reads enableSimpleReaderModeFlow and writes through
 * setEnableSimpleReaderMode on DevLiteOtherSettingsViewModel.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevLiteOtherSettingsScreen(
    controller: NavController,
    model: DevLiteOtherSettingsViewModel = hiltViewModel(),
) {
    // Back uses navigateUp rather than popBackStack, remembered per controller so the lambda stays
    // the same across recompositions.
    MainAppScaffoldWithNavBar(
        title = "Other",
        onNavigationClick = remember(controller) { { controller.navigateUp() } },
        showNavBar = false,
    ) {
        DevLiteOtherSettingsContent(model)
    }
}

@Composable
fun DevLiteOtherSettingsContent(model: DevLiteOtherSettingsViewModel) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The method reference is remembered per model, so the switch gets one stable callback
        // instead of a new one on each recomposition.
        Setting.Switch(
            "Simple Reader Mode",
            model.enableSimpleReaderModeFlow,
            onCheckedChange = remember(model) { model::setEnableSimpleReaderMode },
        )
    }
}
