/*
 * Shows one catalog collection inside the main scaffold: a navigation trail as title, a
 * pull-to-refresh box, and one of two child screens picked by catalogViewType. Trail clicks go to
 * CatalogViewModel's navigate, and HandleNavigation pairs the view model with the controller. The
 * refreshing flow and refresh callback drive the pull indicator.
 */
package org.valnoria.ldssa.ux.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryChildScreen
import org.valnoria.ldssa.ux.catalog.conference.ConferenceDirectoryChildScreen
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * The library tab: one collection of the catalog, under its title and navigation trail. The
 * general conference collection shows its conference, speaker and topic tabs; any other collection
 * shows its catalog directory. Pulling down checks for catalog updates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScreen(
    controller: NavController,
    viewModel: CatalogViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val catalogViewType by uiState.catalogViewTypeFlow.collectAsStateWithLifecycle()
    // The pull indicator shows while refreshingFlow is true; pulling calls uiState.refresh.
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()

    // Only a nested collection gets a back arrow; the root of the library tab has none.
    val goBack = remember(controller) { { controller.popBackStack(); Unit } }
    // Turns a trail click into a NavAction.Navigate for viewModel.navigate; remembered per view
    // model so the title reuses one lambda.
    val onTrailItemClick = remember(viewModel) { { action: NavAction -> viewModel.navigate(action) } }

    // canGoBack sets both showNavBar and the back arrow: true gives the nav bar and goBack, false
    // gives neither.
    MainAppScaffoldWithNavBar(
        title = { NavTrailTitleBar(uiState.navBarInfoFlow) { trailItem -> onTrailItemClick(NavAction.Navigate(trailItem.route)) } },
        showNavBar = uiState.canGoBack,
        onNavigationClick = if (uiState.canGoBack) goBack else null,
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) { innerPadding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = uiState.refresh,
            modifier = Modifier.fillMaxSize().padding(innerPadding),
        ) {
            Box(Modifier.fillMaxSize()) {
                when (catalogViewType) {
                    // The cast needs a NavHostController; any other NavController throws
                    // ClassCastException here. The selected tab comes from
                    // lastConferenceTabIndexFlow, and changes go back through
                    // setLastConferenceTabIndex.
                    CatalogViewModel.CatalogDirectoryViewType.CONFERENCE -> ConferenceDirectoryChildScreen(
                        controller = controller as NavHostController,
                        tabSelectedFlow = uiState.lastConferenceTabIndexFlow,
                        onTabSelected = uiState.setLastConferenceTabIndex,
                    )
                    CatalogViewModel.CatalogDirectoryViewType.DEFAULT -> CatalogDirectoryChildScreen(controller = controller)
                }
            }
        }
    }

    HandleNavigation(viewModel, controller)
}
