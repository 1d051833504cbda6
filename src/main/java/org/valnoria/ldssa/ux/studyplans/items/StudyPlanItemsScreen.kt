package org.valnoria.ldssa.ux.studyplans.items

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel.StudyPlanItemsUiModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun StudyPlanItemsScreen(
    controller: NavController,
    model: StudyPlanItemsViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    val navBarInfo by uiState.navBarInfoFlow.collectAsStateWithLifecycle()
    val appBarMenuItems = uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()

    MainAppScaffoldWithNavBar(
        title = navBarInfo?.title?.removeHtml() ?: "",
        subtitle = navBarInfo?.subtitle,
        navigationAction = remember(controller) {
            // Remembered so the reference keeps one identity across recompositions.
            controller::navigateUpOrHome
        },
        appBarMenuItems = { appBarMenuItems.value },
    ) {
        StudyPlanItemsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(model, controller)

    HandleCaptureScreenState(
        captureScreenState = remember(model) {
            model::saveScreenState
        }
    )
}

@Composable
fun StudyPlanItemsContent(
    state: StudyPlanItemsUiState,
) {
    val studyPlanItemsList by state.studyPlanItemsListFlow.collectAsStateWithLifecycle()
    val scrollPosition by state.scrollPositionFlow.collectAsStateWithLifecycle()
    val scrollToInitialPosition by state.scrollToInitialPositionFlow.collectAsStateWithLifecycle()

    // These values seed the list state only on first composition; later changes to the saved
    // position are applied by the scroll effect below, not here.
    val listState = rememberLazyListState(
        firstVisibleItemIndex = scrollPosition.index,
        firstVisibleItemScrollOffset = scrollPosition.offset,
    )

    val isScrollInProgress by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    val currentScrollPosition by remember {
        derivedStateOf {
            ScrollPosition(index = listState.firstVisibleItemIndex, offset = listState.firstVisibleItemScrollOffset)
        }
    }

    // remember the list position once scrolling has stopped
    LaunchedEffect(studyPlanItemsList, isScrollInProgress, currentScrollPosition) {
        if (!isScrollInProgress) {
            state.updateScrollPosition(currentScrollPosition)
        }
    }

    // Jumps to the stored position whenever the flag turns true, since the initial values above
    // are not reapplied after first composition.
    LaunchedEffect(scrollToInitialPosition) {
        if (scrollToInitialPosition) {
            listState.scrollToItem(scrollPosition.index, scrollPosition.offset)
        }
    }

    LazyColumn(
        state = listState,
        content = {
            studyPlanItemsList.forEach { model ->
                when (model) {
                    is StudyPlanItemsUiModel.StudyPlanItem -> {
                        item {
                            StudyPlanItem(
                                studyPlanItem = model,
                                onItemClick = remember(state, model) { { state.onItemClick(model.studyPlanItemListItem) } },
                                onCompleteClick = remember(state, model) { { state.onCompleteClick(model.studyPlanItemListItem.itemId) } },
                                onPreviousCompleteClick = remember(state, model) { { state.onPreviousCompleteClick(model.studyPlanItemListItem) } },
                            )
                        }
                    }
                    is StudyPlanItemsUiModel.StudyPlanHeader -> {
                        // A header without an id is not shown. Headers are keyed by id, while plan
                        // items fall back to position-based keys.
                        val studyPlanId = model.studyPlanId
                        studyPlanId?.let {
                            item(key = studyPlanId) {
                                StudyPlanHeader(model.studyPlanTitle)
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun LongPressDropdownMenu(
    expanded: Boolean,
    completed: Boolean,
    onDismissRequest: () -> Unit,
    onPreviousCompleteClick: () -> Unit,
    onCompleteClick: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
    ) {
        // Both labels call the same completion callback; only the text depends on the current
        // completed flag.
        if (completed) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.mark_incomplete)) },
                onClick = {
                    onDismissRequest()
                    onCompleteClick()
                }
            )
        } else {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.mark_complete)) },
                onClick = {
                    onDismissRequest()
                    onCompleteClick()
                }
            )
        }
        DropdownMenuItem(
            text = { Text(stringResource(R.string.mark_previous_complete)) },
            onClick = {
                onDismissRequest()
                onPreviousCompleteClick()
            }
        )
    }
}
