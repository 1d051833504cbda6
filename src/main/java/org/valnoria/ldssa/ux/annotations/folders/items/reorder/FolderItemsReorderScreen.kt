/*
 * Screen for reordering a folder's annotations by dragging them. The view model's state supplies a
 * title, a nullable list state and a scroll position. The list copies the annotations into a local
 * mutable list that each drag move rearranges, and it writes the whole new order back through
 * upsertReorderedAnnotations only when a drag ends. A null list state shows a blank background and
 * an empty list shows an empty state; the list also waits for the display settings before drawing.
 * The stored scroll position is applied only once, on the first list set up.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationDragHandleReorderCard
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun FolderItemsReorderScreen(
    navController: NavController,
    viewModel: FolderItemsReorderViewModel = hiltViewModel()
) {
    val uiState: FolderItemsReorderUiState = viewModel.uiState

    // The current toolbar title value is put into the edit_x string, and the string updates as the
    // flow emits.
    val toolbarTitle = stringResource(R.string.edit_x, uiState.toolbarTitleFlow.collectAsStateWithLifecycle().value)

    // The nav bar is hidden, and going back calls navController.navigateUp directly rather than
    // going through the view model.
    MainAppScaffoldWithNavBar(
        title = toolbarTitle,
        onNavigationClick = { navController.navigateUp() },
        showNavBar = false,
        content = { FolderItemsReorderContent(uiState) }
    )

    HandleGLDialogUiState(navController, uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, navController)
    // The screen id this handler supplies is passed straight to the view model's
    // captureScreenState.
    HandleCaptureScreenState { screenId ->
        viewModel.captureScreenState(screenId)
    }
}

@Composable
private fun FolderItemsReorderContent(
    uiState: FolderItemsReorderUiState,
) {
    val listUiState by uiState.listUiStateFlow.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val currentListUiState = listUiState
        // Null means no list state has arrived yet; a plain background fills the screen so the
        // empty state does not show too early.
        if (currentListUiState == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
            )
        } else if (currentListUiState.annotations.isEmpty()) {
            EmptyState(
                title = stringResource(R.string.no_notes),
                icon = Icons.Outlined.StickyNote2,
                description = stringResource(R.string.no_notes_description)
            )
        } else if (currentListUiState.contentDisplaySettings != null) {
            // If there are annotations but the settings are still null, nothing is drawn inside
            // the box.
            FolderItemsReorderList(currentListUiState, uiState)
        }
    }
}

@Composable
private fun FolderItemsReorderList(
    listUiState: FolderItemsReorderListUiState,
    uiState: FolderItemsReorderUiState,
) {
    // Repeats the caller's null check so that settings is typed as non-null; if it were null, the
    // list would not be drawn.
    val settings = listUiState.contentDisplaySettings ?: return
    // The order being edited; a new list from the database starts it over.
    val annotationList = remember(listUiState.annotations) { listUiState.annotations.toMutableStateList() }
    val lazyListState = rememberLazyListState()
    // Each move takes the item out and puts it back at the new index. For example, [A, B, C]
    // moving 2 to 0 gives [C, A, B]. Only the local list changes while dragging.
    val dragDropState = rememberListDragDropState(lazyListState) { fromIndex, toIndex ->
        annotationList.add(toIndex, annotationList.removeAt(fromIndex))
    }
    val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    // Saveable, so the flag survives configuration changes and a rotation does not jump back to
    // the stored position.
    val initialScrollDone = rememberSaveable { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keying by annotation id keeps each row's state attached to its annotation while rows
        // move; the ids must be unique within the list.
        itemsIndexed(annotationList, key = { _, annotation -> annotation.id.value }) { index, annotation ->
            DraggableListItem(dragDropState, index) {
                // Each Annotation is wrapped in an AidAnnotation for the card. onDragEnd sends a
                // copy of the whole current order, not just the rows that moved.
                AidAnnotationDragHandleReorderCard(
                    aidAnnotation = AidAnnotation(annotation),
                    settings = settings,
                    menuItems = uiState.menuIconItemsForAnnotation(annotation),
                    dragDropState = dragDropState,
                    onNoteClick = { note -> uiState.onNoteClick(note.annotationId) },
                    onAnnotationClick = { uiState.onNoteEmptyClick(it.annotation.id) },
                    onLinkContentClick = uiState.onLinkContentClick,
                    onLinkButtonClick = { link -> uiState.onLinkButtonClick(link.annotationId) },
                    onTagChipClick = { tag -> uiState.onTagClick(tag.id) },
                    onRemoveTagClick = { annotationId, tag -> uiState.deleteTagFromAnnotation(annotationId, tag.id) },
                    onAddTagClick = uiState.onAddTagClick,
                    onFolderChipClick = uiState.onFolderClick,
                    onDragEnd = { uiState.upsertReorderedAnnotations(annotationList.toList()) },
                )
            }
        }
    }

    // Keyed on the list instance, so the effect starts again whenever new data replaces the list;
    // the saved flag keeps the scroll to the first launch only.
    LaunchedEffect(annotationList) {
        // Restore the scroll position only once
        if (!initialScrollDone.value) {
            // Uses the scroll position collected at that moment; later changes to the flow are not
            // applied.
            lazyListState.scrollToItem(scrollPosition)
            initialScrollDone.value = true
        }
    }
}
