/*
 * Compose UI pieces for three screens: a developer previews settings page, a display-options
 * bottom sheet and a home-screen tip card. Each one reads its data from view-model flows collected
 * as Compose state, or from a plain UI-state object, and renders from those values. User actions
 * go back to the view model or UI state through function references. These references are held in
 * remember so the same reference is reused across recompositions.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.jetbrains.compose.resources.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.generated.resources.Res
import org.valnoria.ldssa.generated.resources.share
import org.valnoria.ldssa.generated.resources.sources_
import org.valnoria.ldssa.generated.resources.tip_of_the_week
import org.valnoria.ldssa.ui.Tag
import org.valnoria.ldssa.ui.compose.LdsTextButton
import org.valnoria.ldssa.ui.scaffold.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ui.theme.LightBulbOrange
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.home.cards.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.rememberWindowSize

/**
 * Renders the scrollable previews list. The extra blessing rows depend on the collected switch
 * value, and the status row's subtitle is derived from the status flow.
 */
@Composable
fun DevPreviewsSettingsContent(model: DevPreviewsSettingsViewModel) {
    val scrollState = rememberScrollState()
    // The initial value of false keeps the dependent rows hidden until the flow emits.
    val testingPatriarchalBlessing by model.testingPatriarchalBlessingFlow.collectAsState(false)
    // Calling collectAsState() with no initial value needs a StateFlow. The sentinel "UNKNOWN" is
    // shown as "USE SERVICE STATUS", and any other value is shown unchanged. For example,
    // "UNKNOWN" becomes "USE SERVICE STATUS", while "PENDING" stays "PENDING".
    val status = model.patriarchalBlessingStatusTestFlow.collectAsState().value
        .run { if (this == "UNKNOWN") "USE SERVICE STATUS" else this }

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        Setting.Header(text = "Previews")

        Setting.Switch(
            text = "Testing Patriarchal Blessing",
            stateFlow = model.testingPatriarchalBlessingFlow,
            onCheckedChange = remember { model::testingPatriarchalBlessingSwitched },
        )

        // These three rows exist only while the testing switch is on. Turning it off removes them
        // from composition.
        if (testingPatriarchalBlessing) {
            Setting.Clickable(
                text = "Patriarchal Blessing",
                subFlow = model.patriarchalBlessingTestFlow,
                onClick = remember { model::showPatriarchalBlessing },
            )
            Setting.Clickable(
                text = "Request Patriarchal Blessing",
                onClick = remember { model::requestPatriarchalBlessing },
            )
            Setting.Clickable(
                text = "Blessing Status",
                sub = status,
                onClick = remember { model::blessingStatus },
            )
        }
    }
}

/**
 * Gets the view model from Hilt by default and wraps the content in the main scaffold with the nav
 * bar hidden. The navigation click pops the back stack.
 */
@Composable
fun DevPreviewsSettingsScreen(
    navHostController: NavHostController,
    model: DevPreviewsSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Previews",
        onNavigationClick = remember { navHostController::popBackStack },
        hideNavBar = true,
    ) { connection ->
        DevPreviewsSettingsContent(model = model)
    }

    // This sits after the scaffold, not inside it, so dialogs emitted by the model's dialog flow
    // are handled alongside the whole screen.
    HandleDialogUiState(dialogStateFlow = model.dialogUiStateFlow)
}

/**
 * Shows the sheet only while the collected state reports it visible. Dismissing the sheet calls
 * the model, which is expected to clear visibility. The transparent scrim leaves the content
 * behind undimmed.
 */
@Composable
fun DisplayOptionsBottomSheet(
    model: ContentViewModel
) {
    // Lifecycle-aware collection stops gathering updates while the lifecycle is below STARTED.
    val state by model.openDisplayOptionsFlow.collectAsStateWithLifecycle()
    if (state.visible) {
        ModalBottomSheet(
            onDismissRequest = remember { model::displayOptionsDismissed },
            scrimColor = Color.Transparent,
            content = {
                DisplayOptionsBottomSheetValues(model, state)
            },
        )
    }
}

/**
 * Builds the tip card from the UI state. The header row holds the icon and label, followed by the
 * title, the description and, when there is one, a source row with a share button.
 */
@Composable
fun HelpTipOfTheWeekCard(
    uiState: HelpTipOfTheWeekCardUiState,
) {
    // The window size decides below whether the title carries heading semantics.
    val windowSize = LocalContext.current.requireActivity().rememberWindowSize()

    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("TIP_OF_THE_WEEK_CARD"),
    ) {
        Column {
            Row {
                // A null contentDescription makes the lightbulb decorative, so accessibility
                // services skip it.
                Icon(
                    modifier = Modifier
                        .padding(top = 16.dp, start = 16.dp, bottom = 8.dp)
                        .size(32.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_lightbulb),
                    contentDescription = null,
                    tint = LightBulbOrange,
                )
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(Res.string.tip_of_the_week),
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                modifier = Modifier
                    .semantics { windowSize.ltWidthDp(600) { heading() } }
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = uiState.tipTitle.orEmpty(),
                style = MaterialTheme.typography.titleMediumEmphasized.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                ),
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = uiState.tipDescription.orEmpty(),
                style = MaterialTheme.typography.bodyMediumEmphasized,
            )
            // The "sources" label and the source row below appear only when a source is selected.
            // The null check also lets selectedSource.title be read without a safe call.
            if (uiState.selectedSource != null) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    text = stringResource(Res.string.sources_),
                    style = MaterialTheme.typography.bodyMediumEmphasized,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The Row is always composed, but it is empty when there is no selected source.
            Row {
                if (uiState.selectedSource != null) {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .padding(top = 8.dp, bottom = 16.dp)
                            .weight(1f, fill = true),
                        text = uiState.selectedSource.title.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    LdsTextButton(
                        modifier = Modifier
                            .testTag(Tag.HOME_TIP_SHARE_BUTTON)
                            .padding(start = 8.dp, end = 8.dp),
                        onClick = remember(uiState) { uiState::onShareClicked },
                    ) {
                        //Used for accessibility
                        Icon(
                            painter = painterResource(R.drawable.ic_share_2),
                            contentDescription = stringResource(Res.string.share),
                            modifier = Modifier.size(32.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
