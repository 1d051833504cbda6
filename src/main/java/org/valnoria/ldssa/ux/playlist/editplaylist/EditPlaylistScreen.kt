/*
 * Edits a playlist on one screen. The screen picks the navigation icon and its action from the
 * checked ids. The content collects the name, items and checked ids from the state, and the list
 * and rows draw the items. Moves are applied to a local copy of the items while a drag passes
 * other rows, and the whole new order is handed to the state to save only when a drag ends. Name
 * edits go to the state on each change, and a check goes to it by item id.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.compose.draggable.listLongPressDragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.playlist.playlist.toUiString
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.DayNightTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Editing a playlist: its name and the order of its items (dragged by their handles), and removing
 * checked items through the app bar. With items checked, the navigation icon (a back arrow) clears
 * the selection; otherwise (a done icon) it saves the name and leaves.
 */
@Composable
fun EditPlaylistScreen(
    navController: NavController,
    viewModel: EditPlaylistViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()
    val selectedIds by uiState.selectedPlaylistItemIdsFlow.collectAsStateWithLifecycle()
    // A null set and an empty set both count as no selection, which gives the done icon and the
    // save-and-leave action.
    val hasSelection = !selectedIds.isNullOrEmpty()

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.playlist_edit_title),
        showNavBar = false,
        navIcon = if (hasSelection) Icons.AutoMirrored.Filled.ArrowBack else Icons.Default.Done,
        onNavigationClick = {
            if (hasSelection) {
                // With items checked, the icon only clears the selection; the name is not saved
                // and the screen stays open.
                uiState.onClearSelected()
            } else {
                uiState.onSaveClick()
                navController.popBackStack()
            }
        },
        actions = { AppBarMenu(appBarMenuItems.orEmpty()) },
    ) {
        EditPlaylistContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)
    // Navigation events from the view model are carried out on this controller.
    HandleNavigation(viewModel, navController)
}

/**
 * The name field above the list of items; the list shows once the items have loaded.
 */
@Composable
fun EditPlaylistContent(uiState: EditPlaylistUiState) {
    val playlistName by uiState.playlistNameFlow.collectAsStateWithLifecycle()
    val playlistItems by uiState.playlistItemsFlow.collectAsStateWithLifecycle()
    val selectedIds by uiState.selectedPlaylistItemIdsFlow.collectAsStateWithLifecycle()

    Column {
        // Every keystroke goes to the state through onPlaylistNameChanged; a null name shows as an
        // empty field.
        DayNightTextField(
            value = playlistName.orEmpty(),
            onValueChange = uiState.onPlaylistNameChanged,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            label = { Text(stringResource(R.string.title)) },
        )

        // Until the items flow holds a list, only the name field shows. Whenever the flow emits a
        // different list, the copy below is rebuilt from it, and any moves not yet saved are
        // dropped.
        val items = playlistItems ?: return@Column
        // The list is a local copy, so moves show at once; the order is saved when a drag ends.
        val orderedItems = remember(items) { items.toMutableStateList() }
        // onMove example: items [A, B, C, D] with from = 0 and to = 2 give removeAt(0) = A and [B,
        // C, D], then add(2, A) gives [B, C, A, D]. onDragEnd hands over a plain copy of the order
        // as it is then.
        PlaylistItems(
            playlistItems = orderedItems,
            selectedPlaylistItemIds = selectedIds.orEmpty(),
            onCheckPlaylistItem = { uiState.onCheckPlaylistItem(it.id) },
            onDragEnd = { uiState.onSavePlaylistItemOrder(orderedItems.toList()) },
            onMove = { from, to -> orderedItems.add(to, orderedItems.removeAt(from)) },
        )
    }
}

/**
 * Draws the items in a lazy list whose drag state is tied to the list's scroll state. The drag
 * state reports moves through onMove, and each row's handle reports the end of a drag through
 * onDragEnd.
 */
@Composable
fun PlaylistItems(
    playlistItems: SnapshotStateList<PlaylistItem>,
    selectedPlaylistItemIds: Set<PlaylistItemId>,
    onCheckPlaylistItem: (PlaylistItem) -> Unit,
    onDragEnd: () -> Unit,
    onMove: (Int, Int) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val listDragDropState = rememberListDragDropState(lazyListState, onMove)
    // Read once for the whole list and used for each row's second line: the publication, else the
    // author, followed by the voice when it is not the default, joined by " • ".
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 0.dp),
    ) {
        // Keying by id keeps each row's composition with its item when the list is reordered, and
        // ids must be unique within the list, as lazy list keys must. The index tells the drag
        // state which row this is, and its isDragging flag is passed on as isSelected.
        itemsIndexed(playlistItems, key = { _, item -> item.id }) { index, item ->
            DraggableListItem(listDragDropState, index) { isDragging ->
                EditPlaylistItem(
                    playlistItemId = item.id,
                    isSelected = isDragging,
                    title = item.title,
                    mediaTypeText = item.mediaType.toUiString(context, item),
                    listDragDropState = listDragDropState,
                    imageAssetId = item.imageAssetId,
                    isInListSelection = item.id in selectedPlaylistItemIds,
                    onClickSelect = { onCheckPlaylistItem(item) },
                    onDragEnd = onDragEnd,
                )
            }
        }
    }
}

/**
 * One item: a check box for the selection, its image, title and media type, and the handle it is
 * dragged by. The dragged item (isSelected) is raised.
 */
@Composable
fun EditPlaylistItem(
    playlistItemId: PlaylistItemId,
    isSelected: Boolean,
    title: String,
    mediaTypeText: String?,
    listDragDropState: ListDragDropState,
    imageAssetId: ImageAssetId?,
    isInListSelection: Boolean,
    onClickSelect: () -> Unit,
    onDragEnd: () -> Unit,
) {
    // Only the row being dragged is raised, by a tonal elevation of 4 dp.
    Surface(tonalElevation = if (isSelected) 4.dp else 0.dp) {
        // A tap anywhere on the row toggles the check, the same as the check box does.
        ListItem(
            modifier = Modifier.clickable(onClick = onClickSelect),
            leadingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The new checked value is ignored and onClickSelect toggles instead, so the
                    // box and the row take one path.
                    Checkbox(checked = isInListSelection, onCheckedChange = { onClickSelect() })
                    // With no image id there is no image and no space kept for one; otherwise the
                    // image is a 54 dp square, cropped to fill.
                    if (imageAssetId != null) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(imageAssetId).build(),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .width(54.dp)
                                .aspectRatio(1f)
                                .clip(MaterialTheme.shapes.extraSmall),
                        )
                    }
                }
            },
            headlineContent = { Text(title) },
            supportingContent = mediaTypeText?.takeIf { it.isNotEmpty() }?.let { { Text(it, maxLines = 1) } },
            trailingContent = {
                Icon(
                    imageVector = Icons.Default.DragHandle,
                    contentDescription = null,
                    modifier = Modifier.listLongPressDragContainer(listDragDropState, playlistItemId, null, onDragEnd),
                )
            },
        )
    }
}
