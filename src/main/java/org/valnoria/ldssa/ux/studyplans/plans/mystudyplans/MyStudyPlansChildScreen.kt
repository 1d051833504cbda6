/*
 * Reads the refreshing flag and the active plan list from the view model's uiState as flows, and
 * sends refresh, scroll saving and row clicks back as callbacks. The list's position is restored
 * from scrollPositionFlow on first composition and saved through onScrollPositionChanged when
 * scrolling starts or stops. A null list shows a blank box, an empty list shows the empty state,
 * and otherwise the plan rows appear with the refresh indicator drawn over them.
 */
package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel.StudyPlanUiModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

// Lays out the active study plans with pull-to-refresh, an empty state, and the dialog and
// navigation handling of the screen.
@Suppress("UNCHECKED_CAST")
@Composable
fun MyStudyPlansChildScreen(
    controller: NavController,
    viewModel: MyStudyPlansChildViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    // The StateFlow casts let collectAsStateWithLifecycle start from each flow's current value;
    // collection pauses while the lifecycle is below STARTED.
    val refreshing by (uiState.refreshingFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val studyPlans by (uiState.studyPlansActiveFlow as StateFlow<List<StudyPlanUiModel>?>).collectAsStateWithLifecycle()
    // This screen only reads the flow's value; it saves positions through onScrollPositionChanged
    // instead of writing to the flow.
    val scrollPositionFlow = uiState.scrollPositionFlow as MutableStateFlow<ScrollPosition>
    // Pulling calls uiState.refresh, and the indicator keeps showing until refreshingFlow reports
    // false.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = { uiState.refresh.invoke() })
    // The saved index and offset are read only on first composition.
    val listState = rememberLazyListState(scrollPositionFlow.value.index, scrollPositionFlow.value.offset)

    // Saves the position each time scrolling starts or stops.
    LaunchedEffect(listState.isScrollInProgress) {
        // Example: if the list sits at item 3 with no offset and is dragged to item 7, it saves
        // (3, 0) at the start and (7, 15) at the end, if item 7 ends 15 pixels past its top.
        uiState.onScrollPositionChanged.invoke(ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset))
    }

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        // studyPlans is a delegated property, which Kotlin cannot smart-cast, so it is copied into
        // a local val to let the when branches treat it as non-null.
        val plans = studyPlans
        when {
            // Null means the plans are not loaded yet.
            plans == null -> Box(Modifier.fillMaxSize())
            // An empty list, unlike null, means loading finished with no active plans.
            plans.isEmpty() -> EmptyState(
                title = stringResource(R.string.no_study_plans),
                icon = Icons.Outlined.CalendarMonth,
                description = stringResource(R.string.no_study_plans_description),
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // No key is given, so rows are tracked by position. The whole row is the only
                // click target and hands its StudyPlanListItem to onStudyPlanClick.
                items(plans) { studyPlan ->
                    ListItem(
                        headlineContent = { Text(studyPlan.studyPlanListItem.name) },
                        supportingContent = { Text(studyPlan.subtitle) },
                        modifier = Modifier.clickable { (uiState.onStudyPlanClick as (StudyPlanListItem) -> Unit).invoke(studyPlan.studyPlanListItem) },
                    )
                }
            }
        }

        // Declared after the content so it is drawn on top of the list.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }

    // The dialog and navigation handlers are composed after the content, outside the pull-refresh
    // box.
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)
    HandleNavigation(viewModel, controller)
}
