/*
 * Builds a developer settings screen for the unit program. DevUnitProgramSettingsScreen wraps
 * DevUnitProgramSettingsContent in the app scaffold with a back action and also handles the view
 * model's dialog state. The content is a vertically scrolling column of Setting rows. Each row
 * reads its shown value or checked state from a view model flow and sends clicks or toggles to a
 * view model method, so every change goes through the view model and returns through its flows.
 * Two of those flows are also collected into Compose state, and their values decide which nested
 * proxy rows appear. ListItemClickableIcon is a separate helper that makes an icon clickable as a
 * button.
 */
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@JvmField
var _notes: ImageVector? = null

@Composable
internal fun DevUnitProgramSettingsContent(
    model: DevUnitProgramSettingsViewModel
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val fakeFirestoreSyncEnabledFlow = model.fakeFirestoreSyncEnabledFlow
    val enableHomeScreenCardsAlwaysFlow = model.enableHomeScreenCardsAlwaysFlow
    val enableUpsProxyFlow = model.enableUpsProxyFlow
    val upsUseFakeUnitNameFlow = model.upsUseFakeUnitNameFlow
    val upsUseCmisIdForProxyFlow = model.upsUseCmisIdForProxyFlow
    // Turns the selected unit into its name, or an empty string when there is none, so the row
    // always gets text. remember(model) builds it once per view model instance.
    // SharingStarted.Eagerly starts collecting in the composition's coroutine scope right away,
    // and that collection ends when this composable leaves composition. The initial value is read
    // synchronously from selectedUnitFlow.value, so the first frame shows the current name instead
    // of a blank.
    val selectedUnitNameFlow = remember(model) { model.selectedUnitFlow.map { it?.name ?: "" }.stateIn(scope, SharingStarted.Eagerly, model.selectedUnitFlow.value?.name ?: "") }
    // These two values are read as Compose state so that a change in either flow recomposes the
    // conditional proxy blocks below.
    val enableUpsProxy by enableUpsProxyFlow.collectAsStateWithLifecycle()
    val upsUseCmisIdForProxy by upsUseCmisIdForProxyFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each callback is wrapped in remember(model) so the lambda keeps the same identity across
        // recompositions and is only rebuilt when the view model changes.
        Setting.Clickable(
            text = "Sync Unit Info Now",
            subtitle = null,
            onClick = remember(model) { { model.forceUpsRelatedDataSync() } }
        )
        Setting.Clickable(
            text = "Reset 'token' for sync",
            subtitle = "When reset, all data will be returned",
            onClick = remember(model) { { model.resetUpsDelta() } }
        )
        Setting.Clickable(
            text = "Unit Program Environment",
            currentValueFlow = model.currentUnitProgramEnvTextFlow,
            onClick = remember(model) {
                {
                    model.selectUnitProgramEnv()
                }
            }
        )
        // The switch and the block below read the same enableUpsProxyFlow. A toggle goes to the
        // view model, and the nested proxy rows appear or disappear once the flow emits the new
        // value.
        Setting.Switch(
            text = "Enable Proxy",
            currentCheckedValueFlow = enableUpsProxyFlow,
            subtitle = "Requires Unit Program Environment: STAGE",
            onCheckedChange = remember(model) {
                { model.onEnableUpsCheckedChange(it) }
            }
        )
        // The proxy options are only shown while the proxy is enabled, and they are indented by 16
        // dp to show they depend on it.
        if (enableUpsProxy) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Setting.Switch(
                    text = "Use CMIS_ID for Proxy",
                    currentCheckedValueFlow = upsUseCmisIdForProxyFlow,
                    subtitle = null,
                    onCheckedChange = remember(model) {
                        { model.onUpsUseCmisIdForProxyFlowChecked(it) }
                    }
                )
                // The two checks are complementary, so only one group is shown. With CMIS_ID off
                // you get the Proxy Unit and Proxy Calling rows, and with it on you get only the
                // CMIS ID row.
                if (!upsUseCmisIdForProxy) {
                    Setting.Clickable(
                        text = "Proxy Unit",
                        currentValueFlow = selectedUnitNameFlow,
                        onClick = remember(model) { { model.selectUnit() } }
                    )
                    Setting.Clickable(
                        text = "Proxy Calling",
                        currentValueFlow = model.selectedCallingFlow,
                        onClick = remember(model) { { model.selectCalling() } }
                    )
                }
                if (upsUseCmisIdForProxy) {
                    Setting.Clickable(
                        text = "CMIS ID",
                        currentValueFlow = model.selectedCmisIdFlow,
                        onClick = remember(model) { { model.selectCmisId() } }
                    )
                }
            }
        }
        Setting.Switch(
            text = "Force Fake Unit Name",
            currentCheckedValueFlow = upsUseFakeUnitNameFlow,
            onCheckedChange = remember(model) {
                { model.onUseFakeUnitNameCheckedChange(it) }
            }
        )
        Setting.Switch(
            text = "Always show UPS home screen cards",
            currentCheckedValueFlow = enableHomeScreenCardsAlwaysFlow,
            onCheckedChange = remember(model) {
                { model.onHomeScreenCardsCheckedChange(it) }
            }
        )
        Setting.Clickable(
            text = "Test Firestore",
            currentValueFlow = model.selectedUnitChangeMsTextFlow,
            onClick = remember(model) { { model.updateUserInfoTimestampAsync() } }
        )
        // This row only displays a value, so its click does nothing. Its remember has no key
        // because the empty lambda does not depend on the model.
        Setting.Clickable(
            text = "Current Preferred Unit Number",
            currentValueFlow = model.currentPreferredUnitNumberTextFlow,
            onClick = remember { { /* noop */ } }
        )
        Setting.Switch(
            text = "FirestoreSync Enabled",
            currentCheckedValueFlow = fakeFirestoreSyncEnabledFlow,
            subtitle = "Override the Remote Config fakeFirestoreSyncEnabledFlow",
            onCheckedChange = remember(model) { { model.onFakeFirestoreSyncEnabledChecked(it) } }
        )
    }
}

@Composable
internal fun DevUnitProgramSettingsScreen(
    navController: NavController,
    viewModel: DevUnitProgramSettingsViewModel = hiltViewModel()
) {
    // The back action pops the navigation back stack. It is remembered per NavController so the
    // scaffold receives a stable lambda, and the Boolean result of popBackStack is discarded.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    MainAppScaffoldWithNavBar(
        title = "Unit Program",
        onNavigationClick = onBack,
        showNavBar = true
    ) {
        DevUnitProgramSettingsContent(
            model = viewModel
        )
    }

    // This is called outside the scaffold's content lambda, so dialog state from the view model is
    // handled even though it is not part of the settings column.
    HandleDialogUiState(viewModel.dialogUiStateFlow, null)
}

@Composable
fun ListItemClickableIcon(
    imageVector: ImageVector,
    modifier: Modifier,
    indication: IndicationNodeFactory = ripple(bounded = false, radius = 20.dp),
    onClick: () -> Unit,
) {
    // Remembering the interaction source keeps press state across recompositions. Passing it to
    // clickable together with the indication lets the ripple react to this icon's presses.
    val interactionSource = remember { MutableInteractionSource() }

    // The click modifier is added after any modifier the caller supplies. Role.Button gives
    // accessibility services a button role, and the default indication is an unbounded ripple with
    // a 20 dp radius.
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
