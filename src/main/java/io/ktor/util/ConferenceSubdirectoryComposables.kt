/*
 * Shows the items of a conference subdirectory as a scrollable list inside the app's main
 * scaffold. The screen composable supplies the title, the up button and the menu from the view
 * model, and the content composable draws one clickable row per item. The content collects the
 * item list flow from the UI state, and each click goes back to the UI state's onItemClick.
 * Navigation that the view model requests is passed to the given NavController through
 * HandleNavigation.
 */
package io.ktor.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryListItem
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryUiState
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun ConferenceSubdirectoryContent(uiState: ConferenceSubdirectoryUiState) {
    // The collection follows the lifecycle, so the list stops updating while the screen is not
    // started, and each new list that is emitted recomposes the column.
    val subdirectoryItemList by uiState.subdirectoryItemListFlow.collectAsStateWithLifecycle()
    // The list state is remembered, so the scroll position survives recompositions caused by new
    // lists.
    val lazyListState = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
        // Each row's click lambda captures its own item, so the UI state learns which entry was
        // tapped.
        items(subdirectoryItemList) { item ->
            ConferenceSubdirectoryListItem(item = item, onClick = { uiState.onItemClick(item) })
        }
    }
}

@Composable
fun ConferenceSubdirectoryScreen(
    navController: NavController,
    viewModel: ConferenceSubdirectoryViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState
    val context = LocalContext.current
    MainAppScaffoldWithNavBar(
        title = { Text(text = viewModel.title) },
        onNavigationClick = {
            if (!navController.navigateUp()) {
                // When the back stack has nothing to pop, the up button finishes the hosting
                // activity instead of doing nothing.
                context.requireActivity().finish()
            }
        },
        actions = { AppBarMenu(uiState.appBarMenuItems) }
    ) {
        ConferenceSubdirectoryContent(uiState)
    }
    // This passes the view model's navigation requests to navController, which performs them.
    HandleNavigation(viewModel, navController)
}
