/*
 * Holds three composables: a content display-options panel and a two-part developer settings
 * screen for content. The panel reads a nullable StateFlow of ContentDisplayOptionsData. It sends
 * each edit back through one callback as a modified copy of the current snapshot. The developer
 * screen wraps its content in MainAppScaffoldWithNavBar and hands dialog state to
 * HandleDialogUiState. Its content lists settings that read flows from DevContentSettingsViewModel
 * and call back into it.
 */
package org.valnoria.media.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.displayoptions.ContentTextSizeStep
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.media.ui.compose.draggable.DisplayOptionsBackgroundOptions
import org.valnoria.media.ui.compose.draggable.DisplayOptionsFontStyleControls
import org.valnoria.media.ui.compose.draggable.DisplayOptionsTitle

@Composable
fun ContentDisplayOptions(
    contentDisplayOptionsData: StateFlow<ContentDisplayOptionsData?>,
    onDisplayOptionsChange: (ContentDisplayOptionsData) -> Unit,
    displayOptionsBackgrounds: List<DisplayOptionsBackground>,
    additionalContent: (@Composable () -> Unit)?,
) {
    // Nothing is drawn while the flow holds null. Collection is lifecycle-aware, so it pauses
    // while the owner is below STARTED. Every callback below copies this snapshot, so fields that
    // are not edited keep their last collected values.
    val data = contentDisplayOptionsData.collectAsStateWithLifecycle().value ?: return

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        DisplayOptionsTitle()

        Spacer(modifier = Modifier.height(16.dp))

        // The two ContentTextSizeStep values differ only in their last argument, 0 or 1. Both get
        // the same callback and the same data snapshot.
        DisplayOptionsFontStyleControls(
            data.fontType,
            Modifier.padding(horizontal = 16.dp),
            data.textSizeType,
            { onDisplayOptionsChange(data.copy(fontType = it)) },
            ContentTextSizeStep(onDisplayOptionsChange, data, 0),
            ContentTextSizeStep(onDisplayOptionsChange, data, 1)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Toggling the system option changes only backgroundUseSystem and keeps the stored
        // background. Because of that, the previous choice is still there if the system option is
        // later turned off.
        DisplayOptionsBackgroundOptions(
            displayOptionsBackgrounds,
            data.background,
            data.backgroundUseSystem,
            { onDisplayOptionsChange(data.copy(backgroundUseSystem = it)) },
            // Picking a background explicitly turns off the system background
            { onDisplayOptionsChange(data.copy(background = it, backgroundUseSystem = false)) }
        )

        // The optional slot sits after the background options and above the bottom inset spacer,
        // so the caller's content never lies under the navigation bar.
        if (additionalContent != null) {
            additionalContent()
        }

        // Include extra room for gesture bar or nav bar
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

@Composable
fun DevContentSettingsScreen(
    navController: NavController,
    viewModel: DevContentSettingsViewModel = hiltViewModel(),
) {
    // The navigation bar is hidden here. The navigation icon pops the back stack instead of
    // navigating to a fixed route.
    MainAppScaffoldWithNavBar(
        title = "Content",
        onNavigationClick = { navController.popBackStack() },
        showNavBar = false,
    ) {
        DevContentSettingsContent(model = viewModel)
    }
    // This call is a sibling of the scaffold rather than part of its content, so dialogs are
    // handled at screen level. It reads the view model's dialog state flow.
    HandleDialogUiState(viewModel.dialogUiStateFlow, null)
}

@Composable
fun DevContentSettingsContent(model: DevContentSettingsViewModel) {
    // The remembered scroll state keeps the scroll position across recompositions.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Setting.Header("Content")
        Setting.Clickable(
            text = "Force Catalog Update Version",
            currentValueFlow = model.lastForceAllCatalogUpdateDateFlow,
            onClick = { model.onLastForceAllCatalogUpdateDateClick() }
        )
        Setting.Clickable(
            text = "Force Content Update Version",
            currentValueFlow = model.lastForceAllContentUpdateDateFlow,
            onClick = { model.onLastForceAllContentUpdateDateClick() }
        )
        // The switch's displayed value comes from disableContentCssFlow. The new value is written
        // straight to the preference in viewModelScope, so the write is not cancelled if this
        // composable leaves the composition.
        Setting.Switch(
            "Disable Content CSS",
            model.disableContentCssFlow,
            onCheckedChange = { disabled ->
                model.viewModelScope.launch { model.devSettingsRepository.devPreferenceDataSource.disableContentCssPref.setValue(disabled) }
            }
        )
        // Unlike the two clickables above, this one passes no currentValueFlow. It only triggers
        // redownloadContent on the view model.
        Setting.Clickable(
            text = "Force re-download recommended books",
            onClick = { model.redownloadContent() }
        )
    }
}
