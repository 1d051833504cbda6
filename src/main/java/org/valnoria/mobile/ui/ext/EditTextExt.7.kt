/*
 * Renders the active study plans held by MyStudyPlansChildViewModel's uiState, collecting each of
 * its flows with lifecycle awareness so values arrive only while the screen is at least started.
 * MainViewModel is resolved against the hosting activity, so its mini-player info is shared across
 * screens and decides how much extra bottom padding the list needs. The scroll position flows both
 * ways: it seeds the list state once, then scroll stops are reported back through
 * scrollPositionChanged. Drag-and-drop edits the collected list in place rather than going through
 * the view model.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.pdf.HandleDialogUiState

// Lays out the study plans list with pull-to-refresh, an empty state,
// and the dialog and navigation handling of the screen.
@Composable
fun MyStudyPlansChildScreen(
    controller: NavHostController,
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: MyStudyPlansChildViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val mainUiState by model.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Extra bottom space only when the mini player is visible, e.g. a playerMiniHeight of 64f
    // gives a list bottom padding of 8.dp + 64.dp = 72.dp; a null info or height yields 0f.
    val paddingBottom = if (mainUiState?.mediaPlayerVisible == true) mainUiState?.playerMiniHeight ?: 0f else 0f
    val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val showDialog = remember { mutableStateOf(false) }
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    val pullRefreshState =
        rememberPullRefreshState(refreshing = refreshing, onRefresh = uiState.refresh)
    val studyPlans by uiState.studyPlansActiveFlow.collectAsStateWithLifecycle()
    // The initial index and offset are applied only when the state is first created, so later
    // emissions of scrollPositionFlow do not move the list.
    val listState =
        rememberLazyListState(initialFirstVisibleItemIndex = scrollPosition.index, initialFirstVisibleItemScrollOffset = scrollPosition.offset)
    // Moves one item in place: for [A, B, C] with fromIndex 0 and toIndex 2, removeAt gives A and
    // leaves [B, C], then add puts A at 2, giving [B, C, A]. A null list is skipped.
    val dragDropState = rememberListDragDropState(listState) { fromIndex, toIndex ->
        studyPlans?.apply { add(toIndex, removeAt(fromIndex)) }
    }
    // Keyed on isScrollInProgress, so it runs on first composition and again each time scrolling
    // starts or stops.
    LaunchedEffect(listState.isScrollInProgress) {
        uiState.scrollPositionChanged(listState = listState)
    }
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState),
    ) {
        // Copied to a local so the null and empty checks below smart-cast; the delegated property
        // cannot be smart-cast.
        val storedStudyPlans = studyPlans
        when {
            // Null means no data has arrived yet, so only a background fill is drawn instead of
            // the empty-state message.
            storedStudyPlans == null -> Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
            storedStudyPlans.isEmpty() -> {
                EmptyState(
                    icon = Icons.Outlined.CalendarMonth,
                    title = stringResource(R.string.no_study_plans),
                    description = stringResource(R.string.no_study_plans_description),
                )
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp + paddingBottom.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    studyPlansItems(
                        studyPlans = storedStudyPlans,
                        dragDropState = dragDropState,
                        uiState = uiState,
                        allStudyPlans = studyPlans,
                    )
                }
            }
        }

        // Placed after the content inside the Box so it draws above the list or empty state.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }

    val isDialogVisible by showDialog
    // Whenever showDialog becomes true, this effect immediately sets it back to false.
    LaunchedEffect(isDialogVisible) {
        if (isDialogVisible) {
            showDialog.value = false
        }
    }
    uiState.dialogUiStateFlow.HandleDialogUiState()
    HandleNavigation(
        uiState = viewModel,
        navHostController = controller,
    )
}
