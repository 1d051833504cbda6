/*
 * Shows the Come Follow Me items screen. ComeFollowMeItemsScreen reads the view model's uiState,
 * draws the content inside the app scaffold and attaches handlers for dialogs, navigation and
 * screen capture. ComeFollowMeItemsContent collects the item flow and, once it holds a list, shows
 * a list with a create-study-plan callout below it when space and a callback allow.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarTitle
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
internal fun ComeFollowMeItemsScreen(
    controller: NavController,
    model: ComeFollowMeItemsViewModel = hiltViewModel(),
) {
    // uiState is read once per composition; changing data comes through the flows it holds.
    val uiState = model.uiState
    MainAppScaffoldWithNavBar(
        title = { AppBarTitle(uiState.appBarTitle ?: "") },
        onNavigationClick = { controller.popBackStack() },
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) {
        ComeFollowMeItemsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(model, controller)
    // The capture callback is launched in the model's appScope on its ioDispatcher, not in a scope
    // tied to this composable, so leaving composition does not cancel it here.
    HandleCaptureScreenState { screenId ->
        model.appScope.launch(model.ioDispatcher) {
            model.onCaptureScreenState(screenId)
        }
    }
}

@Composable
fun ComeFollowMeItemsContent(
    uiState: ComeFollowMeItemsUiState,
) {
    val items by uiState.comeFollowMeItemsFlow.collectAsStateWithLifecycle()
    // While the flow holds null nothing is drawn at all; an empty list still draws the column and
    // the callout.
    if (items != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                helpTipsItems(
                    itemsNullable = items,
                    uiState = uiState
                )
            }
            // In landscape the callout is only shown on large screens
            val showCreateStudyPlan = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Portrait always shows the callout; in landscape a phone with
                // smallestScreenWidthDp 411 hides it, while a tablet reporting 800 shows it.
                LocalConfiguration.current.smallestScreenWidthDp >= 600
            } else {
                true
            }
            if (showCreateStudyPlan) {
                // A null onCreateStudyPlanClick hides the whole callout, even when the screen is
                // large enough.
                uiState.onCreateStudyPlanClick?.let { onCreateStudyPlanClick ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.create_study_plan_to_track_progress),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        OutlinedButton(onClick = { onCreateStudyPlanClick() }) {
                            Text(text = stringResource(R.string.create_study_plan))
                        }
                    }
                }
            }
        }
    }
}
