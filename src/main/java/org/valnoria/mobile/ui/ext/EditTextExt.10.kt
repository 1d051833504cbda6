/*
 * Defines two composables: a sidebar screen that shows associated text under a top bar with a
 * related-content action, and a fixed-height study plan card that can also be dragged. The screen
 * reads its state from ContentViewModel and SidebarViewModel flows and passes it down to
 * SidebarAssociatedTextTopBar and SidebarAssociatedTextContent. The card keeps its own
 * menu-visibility state and hands it to StudyPlanItemContent.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.compose.draggable.listLongPressDragContainer
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel.StudyPlanUiModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun SidebarAssociatedTextScreen(
    contentViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel
) {
    // Collected with the lifecycle, so collection pauses while the screen is below the started
    // state.
    val isFullscreen by contentViewModel.isFullscreenFlow.collectAsStateWithLifecycle()
    val uiState = sidebarViewModel.sidebarAssociatedTextUiState
    // Starts as null and stays null until the flow's first emission, so the content must handle a
    // null text.
    val associatedText by uiState.associatedTextFlow.collectAsState(null)

    // Keyed on uiState, so the same lambda instance is kept across recompositions until the ui
    // state object changes.
    val onRelatedContentClick: () -> Unit = remember(uiState) { { uiState.onRelatedContentClick() } }
    val list = listOf(
        AppBarMenuItem.Icon(
            R.string.related_content,
            Icons.AutoMirrored.Filled.FormatListBulleted,
            onRelatedContentClick,
        )
    )
    // The pinned behavior keeps the top bar in place, and the nestedScroll modifier below feeds it
    // the content's scroll events.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val contentSidebarUiState = contentViewModel.contentSidebarUiState
    // Only horizontal safe-drawing insets reach paddingValues, so any vertical inset handling is
    // left to the top bar and the content.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SidebarAssociatedTextTopBar(
                scrollBehavior = scrollBehavior,
                contentSidebarUiState = contentSidebarUiState,
                list = list,
                isFullscreen = isFullscreen,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            SidebarAssociatedTextContent(associatedText, contentSidebarUiState)
        }
    }
}

@Composable
fun StudyPlansItemCard(
    studyPlan: StudyPlanUiModel,
    itemStringResIds: List<Int>,
    onStudyPlanClicked: () -> Unit,
    onPlanMenuItemClicked: (Int) -> Unit,
    onReminderClicked: () -> Unit,
    listDragDropState: ListDragDropState? = null,
    onDragEnd: (() -> Unit)? = null,
) {
    // Held across recompositions and passed as the state object itself, so StudyPlanItemContent
    // can both read and toggle the menu.
    val showMenu = remember { mutableStateOf(false) }
    // Keyed on onStudyPlanClicked, so the wrapper lambda is rebuilt only when the caller passes a
    // new callback.
    val myOnClick = remember(onStudyPlanClicked) { { onStudyPlanClicked() } }
    // With a drag state, the card gets long-press dragging keyed by studyPlanId, and a null
    // onDragEnd becomes a no-op; without one, it keeps the same 157.dp size but has no drag.
    ElevatedCard(
        onClick = myOnClick,
        modifier = listDragDropState?.let { state ->
            Modifier
                .fillMaxWidth()
                .requiredHeight(157.dp)
                .listLongPressDragContainer(
                    state,
                    studyPlan.studyPlanListItem.studyPlanId,
                    null,
                    remember(onDragEnd) { { onDragEnd?.invoke() } },
                )
        } ?: Modifier.fillMaxWidth().requiredHeight(157.dp),
        content = {
            StudyPlanItemContent(
                studyPlan = studyPlan,
                onReminderClicked = onReminderClicked,
                showMenu = showMenu,
                itemStringResIds = itemStringResIds,
                onPlanMenuItemClicked = onPlanMenuItemClicked,
            )
        }
    )
}
