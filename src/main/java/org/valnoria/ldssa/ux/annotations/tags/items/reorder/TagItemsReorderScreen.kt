package org.valnoria.ldssa.ux.annotations.tags.items.reorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.StickyNote2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.dragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun TagItemsReorderScreen(
    navController: NavController,
    model: TagItemsReorderViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    val toolbarTitle by uiState.toolbarTitleFlow.collectAsStateWithLifecycle()

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.edit_x, toolbarTitle),
        onNavigationClick = remember(navController) { { navController.popBackStack() } },
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            TagItemsReorderContent(uiState)
        }
    }

    HandleNavigation(model, navController)
}

@Composable
fun TagItemsReorderContent(
    uiState: TagItemsReorderUiState,
) {
    val aidAnnotations by uiState.aidAnnotationsFlow.collectAsStateWithLifecycle()

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        val items = aidAnnotations
        // A null list shows a blank background while data is pending. An empty list shows the
        // empty state.
        if (items == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
            )
        } else if (items.isEmpty()) {
            EmptyState(
                icon = Icons.AutoMirrored.Outlined.StickyNote2,
                title = stringResource(R.string.no_notes),
                description = stringResource(R.string.no_notes_description),
            )
        } else {
            // The displayed order, changed in place while dragging; a new list from the database
            // starts it again.
            val sortedItemsList = remember(items) { items.toMutableStateList() }
            // onMove removes at from and then inserts at to, so to indexes the shortened list. For
            // example, [A, B, C] moved 0→2 gives [B, C, A].
            val onMove: (Int, Int) -> Unit = remember(sortedItemsList) {
                { from, to -> sortedItemsList.add(to, sortedItemsList.removeAt(from)) }
            }
            // Moves only change the list in place. The final order is saved once, when the drag
            // ends.
            val onDragEnd: () -> Unit = remember(sortedItemsList, uiState) {
                { uiState.saveOrder(sortedItemsList.map { it.annotation.id }) }
            }
            TagItemsReorderList(sortedItemsList, uiState, onMove, onDragEnd)
        }
    }
}

/**
 * Reorderable list of tagged items: a long press picks a card up, and the saved scroll position is
 * restored once.
 */
@Composable
fun TagItemsReorderList(
    sortedItems: SnapshotStateList<AidAnnotation>,
    uiState: TagItemsReorderUiState,
    moveItem: (fromIndex: Int, toIndex: Int) -> Unit,
    finishedDragging: () -> Unit,
) {
    // One list state is shared by the LazyColumn, the drag-drop state and the position restore, so
    // all three see the same scroll position.
    val listState = rememberLazyListState()
    val listDragDropState = rememberListDragDropState(listState, moveItem)
    val scrollItemPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()

    // Survives configuration changes so the saved position is only restored once
    var scrolledToItemPosition by rememberSaveable { mutableStateOf(false) }

    // A drag has ended when the dragged index goes back to null.
    LaunchedEffect(listDragDropState) {
        var dragging = false
        snapshotFlow { listDragDropState.draggingItemIndex }.collect { index ->
            if (index == null && dragging) finishedDragging()
            dragging = index != null
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().dragContainer(listDragDropState),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(sortedItems, key = { _, item -> item.annotation.id.value }) { index, aidAnnotation ->
            DraggableListItem(listDragDropState, index) {
                // Reorder rows are compact (the first paragraph only, one line each) and only move.
                AidAnnotationItemCard(
                    collapseHtmlContent = true,
                    maxLines = 1,
                    useCollapsedLinks = false,
                    aidAnnotation = aidAnnotation,
                    contentDisplayOptionsSettings = ContentDisplayOptionsSettings(),
                    menuItems = null,
                    onNoteClick = {},
                    onAnnotationClick = {},
                    onLinkContentClick = {},
                    onLinkButtonClick = {},
                    onTagChipClick = {},
                    onRemoveTagClick = { _, _ -> },
                    onAddTagClick = {},
                    onFolderChipClick = {},
                )
            }
        }
    }

    // Restores the saved position once, on the first list that has items.
    LaunchedEffect(sortedItems) {
        if (!scrolledToItemPosition && scrollItemPosition in sortedItems.indices) {
            listState.scrollToItem(scrollItemPosition)
            scrolledToItemPosition = true
        }
    }
}
