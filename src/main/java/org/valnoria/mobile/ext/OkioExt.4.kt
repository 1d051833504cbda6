/*
 * Two Compose screens collect their view-model flows with lifecycle awareness and redraw whenever
 * those flows emit. The completed-plans screen turns a nullable list into one of three views. It
 * also restores and saves the list's scroll position through its ui state, and wraps everything in
 * pull-to-refresh driven by the ui state's refreshing flow and refresh callback. The new-content
 * screen shows a notice and, when its map is not empty, a header and one item per map entry.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentUiState
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel

// The completed-plans screen: view models, pull-to-refresh and the study-plan list.
@Composable
fun MyCompletedPlansChildScreen(controller: NavHostController, mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()), viewModel: MyCompletedPlansChildViewModel = hiltViewModel()) {
    val mainUiState by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // The mini player's height counts only while the player is visible, and a null info or a
    // hidden player gives 0. With a visible height of 64, the list's bottom padding becomes 8 + 64
    // = 72 dp, so the last plan stays clear of the player.
    val miniPlayerPadding = (mainUiState?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight ?: 0).toFloat()
    val uiState = viewModel.uiState
    val scrollPositionFlow by uiState.scrollPositionFlow.collectAsStateWithLifecycle()

    val showRefresh = remember { mutableStateOf(false) }
    val refreshing: Boolean by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The indicator state takes the current refreshing flag and calls uiState.refresh when the
    // user pulls far enough. The spinner goes away only when refreshingFlow turns false.
    val pullRefreshState = rememberPullRefreshState(refreshing, uiState.refresh)

    val studyPlans by uiState.studyPlansCompletedFlow.collectAsStateWithLifecycle()

    // The saved index and offset only seed the state on first composition, so later emissions of
    // scrollPositionFlow do not move the list.
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = scrollPositionFlow.index,
        initialFirstVisibleItemScrollOffset = scrollPositionFlow.offset
    )
    // Keying on isScrollInProgress restarts the collector whenever scrolling starts or stops.
    // snapshotFlow emits a new index/offset pair each time either value changes, and collectLatest
    // hands each pair to the ui state, so it holds the latest position.
    LaunchedEffect(key1 = lazyListState.isScrollInProgress) {
        snapshotFlow { Pair(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset) }
            .collectLatest { uiState.setCurrentScrollPosition(it) }
    }

    Box(
        modifier = Modifier.pullRefresh(pullRefreshState)
    ) {
        // A null list means no result has arrived yet and draws a plain background. An empty list
        // shows the empty state, and anything else draws the list.
        if (studyPlans == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
            )
        } else if (studyPlans?.isEmpty() == true) {
            EmptyState(
                title = stringResource(id = R.string.no_completed_plans),
                icon = Icons.Outlined.CalendarMonth,
                description = stringResource(id = R.string.no_completed_plans_description)

            )
        } else {
            studyPlans?.let { completedPlans ->
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The bottom padding adds the mini-player height computed above to the usual 8
                    // dp.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp + miniPlayerPadding.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        myCompletedPlansList(completedPlans = completedPlans, uiState = uiState)
                    }
                }
            }
        }

        // The indicator is drawn after the content inside the same Box, so it sits on top of the
        // list at the top centre.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
    LaunchedEffect(showRefresh.value) {
        if (showRefresh.value) {
            lazyListState.animateScrollToItem(0)
            showRefresh.value = false
        }
    }
    HandleDialogUiState(uiStateFlow = uiState.dialogUiStateFlow)
    HandleNavigation(viewModel = viewModel, controller = controller)
}

// The new-content screen: lists the language notifications.
@Composable
fun NewContentContent(uiState: NewContentUiState) {
    val languageNotificationsMap by uiState.languageNotificationsMapFlow.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The notice is always passed isOpen = true, whatever the map holds.
        NotificationsDisabledMessage(isOpen = true)

        // The header note and the items appear only when at least one language entry exists. An
        // empty map leaves just the notice.
        if (languageNotificationsMap.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.new_content_note),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
            )

            // onEach walks every map entry and passes the whole entry, with the ui state, to each
            // item. Because the Column scrolls as a whole, all items are composed at once rather
            // than lazily.
            languageNotificationsMap.onEach {
                LanguageNotificationItem(uiState, it)
            }
        }
    }
}
