/*
 * Builds a developer settings screen where a tester picks a backend environment for each of eight
 * app areas. DevEnvironmentSettingsScreen wraps the list in the app scaffold with a back action
 * and passes the view model's dialog state flow to HandleDialogUiState.
 * DevEnvironmentSettingsContent draws one clickable row per area. Each row shows text from one of
 * the model's flows and sends taps to the matching model handler. The model therefore holds all
 * state and behavior, and the composables only wire rows to it.
 */
package org.valnoria.media.ui.mediaplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel
import org.valnoria.media.ui.compose.ResizableIconButton
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.CastIconButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconTextButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconToggleButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaTextButtonInfo
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * The view model comes from Hilt by default, so navigation can show this screen with only a
 * NavController.
 */
@Composable
fun DevEnvironmentSettingsScreen(controller: NavController, model: DevEnvironmentSettingsViewModel = hiltViewModel()) {
    // The back lambda is remembered with controller as its key, so the same instance is reused
    // across recompositions and is rebuilt only when a different controller arrives. Pressing back
    // pops one entry off the back stack.
    val controllerCallback: () -> Unit = remember(controller) { { controller.popBackStack() } }
    MainAppScaffoldWithNavBar(
        title = "Environment",
        onBack = controllerCallback
    ) {
        DevEnvironmentSettingsContent(model)
    }

    // This call sits beside the scaffold, not inside its content lambda, so the model's dialogs
    // are driven at screen level and not only from within the list.
    HandleDialogUiState(model.dialogUiStateFlow)
}

/**
 * This takes the model directly and reads no navigation state, so it needs only a model to render.
 */
@Composable
fun DevEnvironmentSettingsContent(model: DevEnvironmentSettingsViewModel) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Setting.Header("Environments")

        // Each row gets the model's flow itself as its description, not a collected value. Any
        // change the model emits for an environment therefore reaches its row without extra code
        // here.
        Setting.Clickable(
            title = "Content Environment",
            description = model.currentContentEnvTextFlow,
            onClick = { model.onContentEnvClick() }
        )

        Setting.Clickable(
            title = "Annotation Environment (and Photos)",
            description = model.currentAnnotationEnvTextFlow,
            onClick = { model.onAnnotationEnvClick() }
        )

        Setting.Clickable(
            title = "Unit Program Environment",
            description = model.currentUnitProgramEnvTextFlow,
            onClick = { model.onUnitProgramEnvClick() }
        )

        Setting.Clickable(
            title = "MAD Environment (Help, Banner, Verse of Day)",
            description = model.currentMadEnvTextFlow,
            onClick = { model.onMadEnvClick() }
        )

        Setting.Clickable(
            title = "Banner Environment",
            description = model.currentBannerEnvTextFlow,
            onClick = { model.onBannerEnvClick() }
        )

        Setting.Clickable(
            title = "Featured Study Plans Environment",
            description = model.currentFeaturedStudyPlansEnvTextFlow,
            onClick = { model.onFeaturedStudyPlansEnvClick() }
        )

        Setting.Clickable(
            title = "Online Search Environment",
            description = model.currentOnlineSearchEnvTextFlow,
            onClick = { model.onOnlineSearchEnvClick() }
        )

        Setting.Clickable(
            title = "Patriarchal Blessing Environment",
            description = model.currentPatriarchalBlessingEnvTextFlow,
            onClick = { model.onPatriarchalBlessingEnvClick() }
        )
    }
}
