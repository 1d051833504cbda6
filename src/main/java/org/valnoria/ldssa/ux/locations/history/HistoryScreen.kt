/*
 * Lays out the history screen: a scaffold with an optional clear action, a list that groups
 * entries under day headers, and the handlers for dialogs and navigation. HistoryScreen reads a
 * single HistoryUiState from the view model and passes its parts to each child. Two flows carry
 * the changing data: dialogUiStateFlow, which the clear action fills, and historyListFlow, which
 * HistoryScreenContent collects and renders. Each row's click goes back to the state's
 * onItemClick.
 */
package org.valnoria.ldssa.ux.locations.history

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

@Composable
fun HistoryScreen(
    navController: NavController,
    showHistoryIcon: Boolean = true,
    showClearAllButton: Boolean = true,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    // This value is read once. The flows inside it hold the parts that change, and the children
    // collect those flows.
    val uiState = viewModel.uiState

    // showHistoryIcon decides whether the navigation bar shows, and the navigation click pops this
    // screen off navController.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.history),
        showNavBar = showHistoryIcon,
        onNavigationClick = { navController.popBackStack() },
        // Without the clear-all button the bar shows no actions.
        actions = if (showClearAllButton) {
            { AppBarMenu(uiState.appBarMenuItems) }
        } else {
            null
        },
    ) { innerPadding ->
        HistoryScreenContent(uiState, Modifier.padding(innerPadding))
    }

    // Shows whatever dialog the flow holds at the moment, such as the clear-history confirmation.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    // Hands the view model and the controller to HandleNavigation, so that navigation the view
    // model asks for, such as reopening a history entry, can reach this NavController.
    HandleNavigation(viewModel, navController)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryScreenContent(
    uiState: HistoryUiState,
    modifier: Modifier = Modifier,
) {
    // This overload needs a StateFlow, so the flow's current map is the first thing rendered.
    // Collection pauses while the lifecycle is below STARTED.
    val historyByDate by uiState.historyListFlow.collectAsStateWithLifecycle()

    LazyColumn(modifier = modifier.fillMaxSize()) {
        // One section per day, newest first, each under a sticky date header.
        historyByDate.forEach { (date, historyList) ->
            stickyHeader(key = date) {
                // The header key is the date string, and each day appears only once as a map key.
                ListItemTextHeader(date, Modifier.fillMaxWidth())
            }
            // Each row is keyed by its entry's id, so when the map is sent again, rows keep their
            // identity instead of being matched by position.
            items(historyList, key = { it.id.toString() }) { history ->
                ListItem(
                    headlineContent = { Text(history.title) },
                    supportingContent = { Text(history.subtitle) },
                    modifier = Modifier.clickable { uiState.onItemClick(history) },
                )
            }
        }
    }
}
