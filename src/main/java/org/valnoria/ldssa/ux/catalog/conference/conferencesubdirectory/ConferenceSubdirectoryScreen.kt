/*
 * Shows a conference subdirectory as a full-screen list inside the app scaffold, under a
 * breadcrumb title bar. ConferenceSubdirectoryScreen takes its state from a Hilt view model, sends
 * trail clicks to the view model as navigation actions, and hands the state's dialog flow and the
 * view model's navigation events to shared handlers. ConferenceSubdirectoryContent collects the
 * state's item list flow and passes each tapped row's item to the state's click callback.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun ConferenceSubdirectoryScreen(
    navController: NavController,
    conferenceSubdirectoryViewModel: ConferenceSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState = conferenceSubdirectoryViewModel.uiState
    val context = LocalContext.current
    // Keyed on uiState, so the actions and content are built again only when the view model hands
    // out a different state object.
    val lambdas = remember(uiState) { ConferenceSubdirectoryScreenLambda(uiState) }
    MainAppScaffoldWithNavBar(
        title = { NavTrailTitleBar(uiState.navBarInfoFlow) { trailItem -> conferenceSubdirectoryViewModel.navigate(NavAction.Navigate(trailItem.route)) } },
        onNavigationClick = {
            if (!navController.popBackStack()) {
                // With nothing left on the back stack, back leaves the screen by finishing the
                // activity found from the context.
                context.requireActivity().finish()
            }
        },
        actions = lambdas.actions,
        content = lambdas.content,
    )
    // Dialogs that the view model puts on this flow are shown over the screen.
    HandleDialogUiState(uiState.dialogUiStateFlow, null)
    // Navigation actions the view model emits, such as the trail clicks above, are carried out on
    // navController.
    HandleNavigation(conferenceSubdirectoryViewModel, navController)
}

@Composable
fun ConferenceSubdirectoryContent(uiState: ConferenceSubdirectoryUiState) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // list shows the flow's latest value when the screen comes back.
    val subdirectoryItemList by uiState.subdirectoryItemListFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    LazyColumn(Modifier.fillMaxSize(), listState) {
        // One row per item in flow order, with no keys, so rows are tracked by position.
        items(subdirectoryItemList) { item ->
            ConferenceSubdirectoryListItem(item = item, onClick = { uiState.onItemClick(item) })
        }
    }
}
