package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.automirrored.outlined.StickyNote2
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.compose.draggable.listLongPressDragContainer
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderUiState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel.StudyPlanUiModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun SidebarAssociatedTextScreen(
    contentViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel
) {
    val isFullscreen by contentViewModel.isFullscreenFlow.collectAsStateWithLifecycle()
    val uiState = sidebarViewModel.sidebarAssociatedTextUiState
    // Starts as null until the flow emits, so SidebarAssociatedTextContent must handle a null
    // value.
    val associatedText by uiState.associatedTextFlow.collectAsState(null)

    // Remembered per uiState so the menu item keeps the same click lambda across recompositions.
    val onRelatedContentClick: () -> Unit = remember(uiState) { { uiState.onRelatedContentClick() } }
    val list = listOf(
        AppBarMenuItem.Icon(
            R.string.related_content,
            Icons.AutoMirrored.Filled.FormatListBulleted,
            onRelatedContentClick,
        )
    )
    // Pinned behavior keeps the top bar fixed. The nestedScroll modifier below passes content
    // scroll events to it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val contentSidebarUiState = contentViewModel.contentSidebarUiState
    // Scaffold applies only the horizontal safe-drawing insets to its content. Vertical insets are
    // left out.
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
    ) {
        SidebarAssociatedTextContent(associatedText, contentSidebarUiState)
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
    // Menu open state lives here, so it survives recomposition of StudyPlanItemContent.
    val showMenu = remember { mutableStateOf(false) }
    val myOnClick = remember(onStudyPlanClicked) { { onStudyPlanClicked() } }
    // Both branches use the same fixed 157.dp height. Long-press drag is added only when
    // listDragDropState is given, and the item is keyed by its studyPlanId.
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

@Composable
fun TagItemsReorderContent(
    uiState: TagItemsReorderUiState,
    activity: FragmentManager,
) {
    // Kept as a State object rather than a delegate, so the remembered lambdas read the current
    // value when they run.
    val aidAnnotationsWithDisplayOptionsState = uiState.aidAnnotationsWithDisplayOptionsFlow.collectAsStateWithLifecycle()

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // A null list shows a blank background while data is pending. An empty list shows the
        // empty state.
        if (aidAnnotationsWithDisplayOptionsState.value?.aidAnnotationList == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
            )
        } else if (aidAnnotationsWithDisplayOptionsState.value?.aidAnnotationList?.isEmpty() == true) {
            EmptyState(
                icon = Icons.AutoMirrored.Outlined.StickyNote2,
                title = stringResource(R.string.no_notes),
                description = stringResource(R.string.no_notes_description),
            )
        } else {
            // The value is read again here, so null is checked again before use.
            val sortedItemsList = aidAnnotationsWithDisplayOptionsState.value?.aidAnnotationList
            if (sortedItemsList != null) {
                val contentDisplayOptionsSettings = aidAnnotationsWithDisplayOptionsState.value?.contentDisplayOptionsSettings
                // The list is rendered only when display settings are also present. onMove removes
                // at from and then inserts at to, so to indexes the shortened list. For example,
                // [A, B, C] moved 0→2 gives [B, C, A].
                if (contentDisplayOptionsSettings != null) {
                    // moves the dragged item to its new position in the displayed list
                    val onMove: (Int, Int) -> Unit = remember(aidAnnotationsWithDisplayOptionsState) {
                        { from, to ->
                            aidAnnotationsWithDisplayOptionsState.value?.aidAnnotationList?.let { list ->
                                list.add(to, list.removeAt(from))
                            }
                        }
                    }
                    // Moves only change the list in place. The final order is handed to
                    // onReorderComplete once, when the drag ends.
                    val onDragEnd: () -> Unit = remember(aidAnnotationsWithDisplayOptionsState, uiState) {
                        {
                            aidAnnotationsWithDisplayOptionsState.value?.aidAnnotationList?.let { list ->
                                uiState.onReorderComplete(list)
                            }
                        }
                    }
                    TagItemsReorderList(
                        sortedItemsList,
                        contentDisplayOptionsSettings,
                        uiState,
                        activity,
                        onMove,
                        onDragEnd,
                    )
                }
            }
        }
    }
}
