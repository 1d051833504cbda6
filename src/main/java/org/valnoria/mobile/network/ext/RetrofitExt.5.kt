/*
 * Shows a screen with a scrollable list of study plan items, driven by flows on a UI state object
 * taken from a Hilt view model. StudyPlanItemsScreen collects the nav bar info and app bar menu
 * items for the scaffold, then passes the same state to StudyPlanItemsContent. It also sets up
 * dialog, navigation and screen-capture handling. The content keeps the list's scroll position in
 * step with the state: it opens at the saved position, reports the position each time scrolling
 * stops, and jumps back to it when the restore flag is true.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import org.valnoria.ldssa.ui.compose.HandleCaptureScreenState
import org.valnoria.ldssa.ui.compose.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ui.menu.AppBarMenu
import org.valnoria.ldssa.ui.nav.HandleNavigation
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItem
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import retrofit2.Response

@Composable
fun StudyPlanItemsContent(state: StudyPlanItemsUiState) {
    val studyPlanItemsList by state.studyPlanItemsListFlow.collectAsStateWithLifecycle()
    val scrollPosition by state.scrollPositionFlow.collectAsStateWithLifecycle()
    val scrollToInitialPosition by state.scrollToInitialPositionFlow.collectAsStateWithLifecycle()
    // The saved index and offset only seed the list state on first composition, so later emissions
    // of scrollPositionFlow do not move the list by themselves.
    val lazyListState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)

    // Remember the scroll position whenever scrolling starts or stops
    LaunchedEffect(lazyListState.isScrollInProgress) {
        // Reporting only when the flag is false records one position per gesture, once it settles,
        // plus once on first composition.
        if (!lazyListState.isScrollInProgress) {
            state.onScrollPositionChanged(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
        }
    }

    // Restore the saved scroll position when requested
    LaunchedEffect(scrollToInitialPosition) {
        if (scrollToInitialPosition) {
            // This effect is keyed only on the flag, so it reruns only when the flag changes
            // value, and it then reads whatever scrollPosition holds at that moment.
            lazyListState.scrollToItem(scrollPosition.index, scrollPosition.offset)
        }
    }

    LazyColumn(state = lazyListState) {
        items(studyPlanItemsList) { item ->
            StudyPlanItem(item, state)
        }
    }
}

@Composable
fun StudyPlanItemsScreen(
    navController: NavHostController,
    viewModel: StudyPlanItemsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val navBarInfo by uiState.navBarInfoFlow.collectAsStateWithLifecycle()
    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()

    // The title has its HTML stripped and falls back to an empty string while navBarInfo is null.
    MainAppScaffoldWithNavBar(
        title = navBarInfo?.title?.removeHtml() ?: "",
        subtitle = navBarInfo?.subtitle,
        onNavigationClick = { navController.popBackStack() },
        actions = { AppBarMenu(appBarMenuItems) },
    ) {
        StudyPlanItemsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, navController)
    HandleCaptureScreenState(viewModel::onCaptureScreenState)
}
