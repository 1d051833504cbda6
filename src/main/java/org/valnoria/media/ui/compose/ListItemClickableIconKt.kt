package org.valnoria.media.ui.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@JvmField
var _notes: ImageVector? = null

@Composable
fun DevUnitProgramSettingsContent(
    model: DevUnitProgramSettingsViewModel
) {
    val scrollState = rememberScrollState()
    val fakeFirestoreSyncEnabledFlow = model.fakeFirestoreSyncEnabledFlow
    val enableHomeScreenCardsAlwaysFlow = model.enableHomeScreenCardsAlwaysFlow
    val enableUpsProxyFlow = model.enableUpsProxyFlow
    val upsUseFakeUnitNameFlow = model.upsUseFakeUnitNameFlow
    val upsUseCmisIdForProxyFlow = model.upsUseCmisIdForProxyFlow
    // Only these two flows are collected here, because their values decide which rows exist. Any
    // change recomposes the whole column. The other flows are handed to Setting as they are.
    val enableUpsProxy by enableUpsProxyFlow.collectAsStateWithLifecycle()
    val upsUseCmisIdForProxy by upsUseCmisIdForProxyFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each handler is remembered with model as the key, so Setting gets the same lambda on
        // every recomposition until the view model instance changes.
        Setting.Clickable(
            title = "Sync Unit Info Now",
            description = null,
            onClick = remember(model) { { model.forceUpsRelatedDataSync() } }
        )
        Setting.Clickable(
            title = "Reset 'token' for sync",
            description = "When reset, all data will be returned",
            onClick = remember(model) { { model.resetUpsDelta() } }
        )
        Setting.Clickable(
            title = "Unit Program Environment",
            description = model.currentUnitProgramEnvTextFlow,
            onClick = remember(model) {
                {
                    model.selectUnitProgramEnv()
                }
            }
        )
        Setting.Switch(
            title = "Enable Proxy",
            checky = enableUpsProxyFlow,
            description = null,
            subtitle = "Requires Unit Program Environment: STAGE",
            onCheckChange = remember(model) {
                { model.onEnableUpsCheckedChange(it) }
            }
        )
        // The proxy rows are composed only while the proxy is enabled. The nested column indents
        // them 16dp so they read as children of the switch.
        if (enableUpsProxy) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Setting.Switch(
                    title = "Use CMIS_ID for Proxy",
                    checky = upsUseCmisIdForProxyFlow,
                    description = null,
                    subtitle = null,
                    onCheckChange = remember(model) {
                        { model.onUpsUseCmisIdForProxyFlowChecked(it) }
                    }
                )
                // When the CMIS ID switch is off, the proxy is chosen by unit and calling. Exactly
                // one of this branch and the next one is composed for any value.
                if (!upsUseCmisIdForProxy) {
                    Setting.Clickable(
                        title = "Proxy Unit",
                        description = model.selectedUnitFlow,
                        onClick = remember(model) { { model.selectUnit() } }
                    )
                    Setting.Clickable(
                        title = "Proxy Calling",
                        description = model.selectedCallingFlow,
                        onClick = remember(model) { { model.selectCalling() } }
                    )
                }
                // When the CMIS ID switch is on, the CMIS ID row replaces the unit and calling
                // rows.
                if (upsUseCmisIdForProxy) {
                    Setting.Clickable(
                        title = "CMIS ID",
                        description = model.selectedCmisIdFlow,
                        onClick = remember(model) { { model.selectCmisId() } }
                    )
                }
            }
        }
        Setting.Switch(
            title = "Force Fake Unit Name",
            checky = upsUseFakeUnitNameFlow,
            onCheckChange = remember(model) {
                { model.onUseFakeUnitNameCheckedChange(it) }
            }
        )
        Setting.Switch(
            title = "Always show UPS home screen cards",
            checky = enableHomeScreenCardsAlwaysFlow,
            onCheckChange = remember(model) {
                { model.onHomeScreenCardsCheckedChange(it) }
            }
        )
        Setting.Clickable(
            title = "Test Firestore",
            description = model.selectedUnitChangeMsTextFlow,
            onClick = remember(model) { { model.updateUserInfoTimestampAsync() } }
        )
        // This row only displays its value. The click does nothing, and the lambda captures
        // nothing, so remember needs no key.
        Setting.Clickable(
            title = "Current Preferred Unit Number",
            description = model.currentPreferredUnitNumberTextFlow,
            onClick = remember { { /* noop */ } }
        )
        Setting.Switch(
            title = "FirestoreSync Enabled",
            checky = fakeFirestoreSyncEnabledFlow,
            subtitle = "Override the Remote Config fakeFirestoreSyncEnabledFlow",
            onCheckChange = remember(model) { { model.onFakeFirestoreSyncEnabledChecked(it) } }
        )
    }
}

@Composable
fun DevUnitProgramSettingsScreen(
    navController: NavController,
    viewModel: DevUnitProgramSettingsViewModel = hiltViewModel()
) {
    // This is keyed on navController so the scaffold keeps a stable back handler. The Boolean
    // result of popBackStack is dropped.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    MainAppScaffoldWithNavBar(
        title = "Unit Program",
        onBack = onBack,
        hasBottomBar = true
    ) {
        DevUnitProgramSettingsContent(
            model = viewModel
        )
    }

    // This sits outside the scaffold's content slot, so dialogs from the view model show whatever
    // the screen's content is.
    HandleDialogUiState(viewModel.dialogUiStateFlow, null)
}

@Composable
fun ListItemClickableIcon(
    imageVector: ImageVector,
    modifier: Modifier,
    indication: IndicationNodeFactory = ripple(bounded = false, radius = 20.dp),
    onClick: () -> Unit,
) {
    // The source is remembered so press and ripple state survive recomposition. A new source on
    // each pass would cut off a ripple already in progress.
    val interactionSource = remember { MutableInteractionSource() }

    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = onClick,
            role = Role.Button,
        )
    )
}

@Composable
fun StudyPlanWizardBottomNav(showLeftButton: Boolean,
                             showRightButton: Boolean,
                             leftButtonText: String,
                             rightButtonText: String,
                             leftButtonEnabled: Boolean,
                             rightButtonEnabled: Boolean,
                             onLeftButtonClick: () ->Unit,
                             onRightButtonClick: () -> Unit,
) {

	Row(
		modifier = Modifier.padding(16.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		if (showLeftButton) {
			TextButton(onClick = onLeftButtonClick, enabled = leftButtonEnabled) {
				Text(leftButtonText)
			}
		}
		// The weighted spacer takes all leftover width. This keeps the right button at the end
		// even when the left button is hidden.
		Spacer(Modifier.fillMaxWidth().weight(1f))
		if (showRightButton) {
			Button(onClick = onRightButtonClick, enabled = rightButtonEnabled) {
				Text(rightButtonText)
			}
		}
	}
}

@Composable
fun StudyPlanWizardStep(showLeftButton: Boolean,
                        showRightButton: Boolean = true,
                        leftButtonText: String = stringResource(R.string.back),
                        rightButtonText: String = stringResource(R.string.next),
                        leftButtonEnabled: Boolean = true,
                        rightButtonEnabled: Boolean = true,
                        onLeftButtonClick: () ->Unit,
                        onRightButtonClick: () -> Unit,
                        content: @Composable () -> Unit,
) {
	// The theme wraps both the step content and the bottom navigation, so the buttons use the same
	// theme as the content above them.
	AppTheme {
        Column {
            // The content comes first in the column, so the navigation row always sits below it.
            content()
            StudyPlanWizardBottomNav(
                showLeftButton = showLeftButton,
                showRightButton = showRightButton,
                leftButtonText = leftButtonText,
                rightButtonText = rightButtonText,
                leftButtonEnabled = leftButtonEnabled,
                rightButtonEnabled = rightButtonEnabled,
                onLeftButtonClick = { onLeftButtonClick.let { it() } },
                onRightButtonClick = { onRightButtonClick.let { it() } },
            )
        }
	}
}
