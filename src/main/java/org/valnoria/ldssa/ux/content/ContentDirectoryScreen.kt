/*
 * Lays out the content directory screen: a scaffold with a title, app bar actions and a floating
 * button, and a body that shows one of three child screens inside a pull-to-refresh wrapper. The
 * body picks the child from contentViewTypeFlow and shows the spinner from refreshingFlow, while a
 * pull calls uiState.refresh. The screen also hosts the view model's dialog, navigation and
 * screen-capture handlers. It lifts the floating button above the mini player while the player is
 * visible.
 */
package org.valnoria.ldssa.ux.content

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryChildScreen
import org.valnoria.ldssa.ux.content.directory.category.ContentDirectoryCategoryChildScreen
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildScreen
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.ext.popBackStackOrFinishActivity

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentDirectoryContent(
    navController: NavController,
    uiState: ContentDirectoryUiState,
) {
    val contentViewType by uiState.contentViewTypeFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The pull state follows refreshing from the flow, so the spinner stops only when
    // refreshingFlow turns false, not when the pull ends.
    val state = rememberPullRefreshState(refreshing, onRefresh = { uiState.refresh() })
    Box(Modifier.pullRefresh(state)) {
        // ordinal 1 is the music view, 2 the category view, anything else the plain content view
        when (contentViewType.ordinal) {
            1 -> ContentDirectoryMusicChildScreen(controller = navController)
            2 -> ContentDirectoryCategoryChildScreen(navController = navController)
            else -> ContentDirectoryChildScreen(navController = navController)
        }
        // Drawn after the child screen in the Box, so it sits on top of the list, centred at the
        // top.
        PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun ContentDirectoryScreen(
    navController: NavController,
    viewModel: ContentDirectoryViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity())
) {
    val uiState = viewModel.uiState
    val context = LocalContext.current
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // This is the mini player's height while the player is visible, else 0: a visible player with
    // playerMiniHeight 64 gives 64f, and a hidden one gives 0f. A visible player with no height
    // also gives 0f.
    val bottomBarHeight: Float = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo?.playerMiniHeight?.value
        ?: 0f else 0f
    MainAppScaffoldWithNavBar(
        title = { ContentDirectoryTitle(uiState, navController) },
        onNavigationClick = { navController.popBackStackOrFinishActivity(context) },
        actions = { ContentDirectoryAppBarActions(uiState) },
        floatingActionButton = { ContentDirectoryFab(uiState, bottomBarHeight) },
        content = {
            ContentDirectoryContent(
                navController = navController,
                uiState = uiState
            )
        },
    )
    // These handlers sit outside the scaffold, so dialogs, navigation and screen capture are
    // handled whichever child screen is shown.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    viewModel.HandleNavigation(navController)
    HandleCaptureScreenState { viewModel.captureScreenState(it) }
}
