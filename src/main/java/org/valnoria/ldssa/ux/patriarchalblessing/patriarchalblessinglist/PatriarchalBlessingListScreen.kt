/*
 * Shows the user's patriarchal blessings as a list of dates inside the main app scaffold. The
 * screen takes its state from a Hilt view model and passes it to the content composable. It also
 * connects the view model's navigation events and screen-state capture to the navigation
 * controller.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.getFormattedDate
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing

@Composable
internal fun PatriarchalBlessingListContent(
    state: PatriarchalBlessingListUiState,
) {
    // Collects the flow only while the lifecycle is at least started, and recomposes the list on
    // each new emission.
    val patriarchalBlessings by state.patriarchalBlessingsFlow.collectAsStateWithLifecycle()
    // Read here in composition so the item lambdas can pass it to getFormattedDate.
    val context = LocalContext.current

    LazyColumn {
        // Each blessing gets its own lazy item; a null formatted date shows as an empty string,
        // and a tap hands the blessing to state.onClick.
        patriarchalBlessings.forEach { blessing ->
            item {
                Text(
                    text = getFormattedDate(blessing, context).orEmpty(),
                    modifier = Modifier.clickable { state.onClick(blessing) },
                )
            }
        }
    }
}

@Composable
fun PatriarchalBlessingListScreen(
    navController: NavController,
    viewModel: PatriarchalBlessingListViewModel = hiltViewModel(),
) {
    val state: PatriarchalBlessingListUiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.patriarchal_blessings)) },
        onNavigationClick = { navController.popBackStack() },
        actions = {
            AppBarMenu(state.appBarMenuItems)
        },
    ) {
        PatriarchalBlessingListContent(state)
    }

    // Sends the navigation actions the view model emits to navController.
    HandleNavigation(viewModel, navController)

    // Passes saveScreenState as the callback that runs when the screen state is captured.
    HandleCaptureScreenState { state.saveScreenState() }
}
