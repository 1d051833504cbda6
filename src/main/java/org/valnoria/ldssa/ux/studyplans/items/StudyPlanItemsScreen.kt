/*
 * Shows one study plan as a scrolling list of section headers and items, fed by StateFlows on the
 * view model's uiState that are cast to concrete types and collected with lifecycle awareness. The
 * screen composable wraps the list in a scaffold with the plan title and app bar menu, and hands
 * dialogs, navigation and screen-state capture to shared handlers. The list reports its scroll
 * position back to the state whenever scrolling stops, and jumps to the stored position when the
 * state's restore flag turns true. Each item forwards tap, checkbox and long-press menu actions to
 * callbacks on the state, passing its StudyPlanItemListItem.
 */
package org.valnoria.ldssa.ux.studyplans.items

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.ui.compose.ImageAssetImage
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel.StudyPlanItemsUiModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Builds the screen around a view model supplied by Hilt. The suppression covers the casts from
 * uiState's flows, which check only that each object is a StateFlow; a flow of another class
 * throws ClassCastException here.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StudyPlanItemsScreen(
    controller: NavController,
    model: StudyPlanItemsViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // The plan's name; null until the plan has loaded.
    val title by (uiState.navBarInfoFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    // Kept as a State and read through .value inside the actions lambda, so the menu list is read
    // there rather than in this function's own body.
    val appBarMenuItems = (uiState.appBarMenuItemsFlow as StateFlow<List<AppBarMenuItem>>).collectAsStateWithLifecycle()

    // A null title shows as an empty string until the name arrives.
    MainAppScaffoldWithNavBar(
        title = title?.removeHtml() ?: "",
        onNavigationClick = remember(controller) {
            // Remembered so the lambda keeps one identity across recompositions.
            { controller.navigateUp() }
        },
        actions = { AppBarMenu(appBarMenuItems.value) },
    ) {
        StudyPlanItemsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)
    HandleNavigation(model, controller)

    // Keying on model keeps one bound method reference for as long as the view model stays the
    // same.
    HandleCaptureScreenState(
        captureScreenState = remember(model) {
            model::saveScreenState
        }
    )
}

/**
 * Renders the list and keeps its scroll position in step with the state's stored position.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StudyPlanItemsContent(
    state: StudyPlanItemsUiState,
) {
    val studyPlanItemsList by (state.studyPlanItemsListFlow as StateFlow<List<StudyPlanItemsUiModel>>).collectAsStateWithLifecycle()
    val scrollPosition by (state.scrollPositionFlow as StateFlow<ScrollPosition>).collectAsStateWithLifecycle()
    val scrollToInitialPosition by (state.scrollToInitialPositionFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()

    // These initial values apply only when the list state is first created; later changes to
    // scrollPosition do not move the list, which is why the restore effect below is needed.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = scrollPosition.index,
        initialFirstVisibleItemScrollOffset = scrollPosition.offset,
    )

    // derivedStateOf lets readers see a change only when the flag actually flips, not on every
    // scroll frame.
    val isScrollInProgress by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    val currentScrollPosition by remember {
        derivedStateOf {
            ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
        }
    }

    // remember the list position once scrolling has stopped
    LaunchedEffect(studyPlanItemsList, isScrollInProgress, currentScrollPosition) {
        // During a drag or fling nothing is reported; once scrolling stops, the effect runs again
        // and sends the final index and offset, for example (12, 40).
        if (!isScrollInProgress) {
            state.onScrollPositionChanged.invoke(currentScrollPosition)
        }
    }

    // Keyed on the flag alone, so the jump runs each time the flag becomes true, not again while
    // it stays true.
    LaunchedEffect(scrollToInitialPosition) {
        if (scrollToInitialPosition) {
            // Jumps straight to the stored index and offset, with no animation.
            listState.scrollToItem(scrollPosition.index, scrollPosition.offset)
        }
    }

    // Each model becomes its own item with no key, in the order the flow supplies.
    LazyColumn(
        state = listState,
        content = {
            studyPlanItemsList.forEach { model ->
                when (model) {
                    is StudyPlanItemsUiModel.StudyPlanItem -> {
                        // The click lambdas are remembered per state and model, so they are
                        // rebuilt only when one of those changes.
                        item {
                            StudyPlanItem(
                                studyPlanItem = model,
                                onItemClick = remember(state, model) { { state.onItemClick(model.studyPlanItemListItem) } },
                                onCompleteClick = remember(state, model) { { state.onCompleteClick(model.studyPlanItemListItem) } },
                                onPreviousCompleteClick = remember(state, model) { { state.onPreviousCompleteClick(model.studyPlanItemListItem) } },
                            )
                        }
                    }
                    is StudyPlanItemsUiModel.Header -> {
                        item {
                            StudyPlanHeader(model.header)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Long-press menu with a complete or incomplete entry that depends on completed, plus an entry for
 * marking earlier items.
 */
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
        // Both branches call the same onCompleteClick; only the label depends on completed.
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

/**
 * One row for a plan item; menuExpanded is held separately for each row's composition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StudyPlanItem(
    studyPlanItem: StudyPlanItemsUiModel.StudyPlanItem,
    onItemClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onPreviousCompleteClick: () -> Unit,
) {
    val item: StudyPlanItemListItem = studyPlanItem.studyPlanItemListItem
    // A long press opens the menu that marks this item, or every item before it, complete.
    var menuExpanded by remember { mutableStateOf(false) }
    ListItem(
        modifier = Modifier.combinedClickable(onClick = onItemClick, onLongClick = { menuExpanded = true }),
        headlineContent = { Text(item.itemTitle?.removeHtml().orEmpty()) },
        supportingContent = item.itemSubtitle?.let { subtitle -> { Text(subtitle.removeHtml()) } },
        leadingContent = { ImageAssetImage(imageAssetId = item.itemImageAssetId, imageRenditions = item.itemImageRenditions) },
        trailingContent = {
            Checkbox(checked = item.completed, onCheckedChange = { onCompleteClick() })
            LongPressDropdownMenu(
                expanded = menuExpanded,
                completed = item.completed,
                onDismissRequest = { menuExpanded = false },
                onPreviousCompleteClick = onPreviousCompleteClick,
                onCompleteClick = onCompleteClick,
            )
        },
    )
}

/**
 * Header text is passed through unchanged, without the HTML stripping applied to item titles.
 */
@Composable
fun StudyPlanHeader(title: String) {
    ListItemTextHeader(title)
}
