/*
 * Builds three Compose UI pieces: a playback speed list, a full player sheet, and a grid item for
 * a draggable screens grid with its header. The speed list collects the selected speed type from a
 * StateFlow and passes it, with the custom speed flow and both callbacks, to playbackSpeedItems.
 * The player sheet is shown only while the media player state's bottom sheet data is non-null, and
 * dismissing it calls cleanUpFullScreenPlayer. Each grid item works out its own drag menu flag
 * from the shared GridDragDropState before drawing its content.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.ui.compose.draggable.DraggableGridItem
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.MediaLibraryBottomSheetUiData

/**
 * Compose bottom sheets for playback speed and the full player, and the screens grid
 * item with its header.
 */
@Composable
fun <T> PlaybackSpeedBottomSheetContent(
    currentPlaybackSpeedTypeFlow: StateFlow<T?>,
    playbackSpeedTypes: List<T>,
    audioPlaybackSpeedCustomFlow: StateFlow<Int?>,
    onAudioPlaybackSpeedCustomChanged: (value: Int?) -> Unit,
    onPlaybackSpeedTypeSelected: (value: T?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and each
    // new value recomposes this function, which passes it down again.
    val currentPlaybackSpeedType by currentPlaybackSpeedTypeFlow.collectAsStateWithLifecycle()

    LazyColumn(
        modifier = modifier.navigationBarsPadding(),
    ) {
        // The current type arrives already collected, while the custom speed stays a flow, so its
        // collection happens inside the items.
        playbackSpeedItems(
            currentPlaybackSpeedType = currentPlaybackSpeedType,
            playbackSpeedTypes = playbackSpeedTypes,
            audioPlaybackSpeedCustomFlow = audioPlaybackSpeedCustomFlow,
            onAudioPlaybackSpeedCustomChanged = onAudioPlaybackSpeedCustomChanged,
            onPlaybackSpeedTypeSelected = onPlaybackSpeedTypeSelected,
        )
    }
}

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerFullBottomSheet(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val bottomSheetData: MediaLibraryBottomSheetUiData? by anchoredMediaPlayerUiState.bottomSheetDataFlow.collectAsStateWithLifecycle()
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-open stop,
    // and remembering the state keeps it across recompositions.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // When the flow emits null, the ModalBottomSheet leaves composition and the sheet disappears;
    // the non-null value is passed to ContentItemBottomSheet.
    bottomSheetData?.let {
        ModalBottomSheet(
            onDismissRequest = { anchoredMediaPlayerUiState.cleanUpFullScreenPlayer() },
            modifier = modifier,
            sheetState = state,
        ) {
            ContentItemBottomSheet(it)
        }
    }
}

@Composable
fun ScreensGridItem(
    currentScreenId: String,
    header: ScreenViewData,
    index: Int,
    bookId: String,
    dragDropState: GridDragDropState,
    onItemClick: () -> Unit,
    onCloseClick: () -> Unit,
    onFixTitleClicked: (customTitleHtml: String?) -> Unit,
    onHideClicked: () -> Unit,
) {
    // The flag is remembered per item. For example, if index 3 is being dragged and the drag state
    // asks for its menu, item 3 sets the flag true. Other items leave theirs false.
    var dragMenuExpanded by remember { mutableStateOf(false) }
    // Open the menu for the item being dragged while the drag state asks for it
    if (dragDropState.draggingItemIndex == index && dragDropState.expandedMenu) {
        dragMenuExpanded = true
    }
    // The first branch never clears the flag, so this reset is what closes the menu once the drag
    // state stops asking. Without it, an item's menu would stay open after its first drag.
    if (!dragDropState.expandedMenu) {
        dragMenuExpanded = false
    }
    // The same state and index go to DraggableGridItem, so the drag handling and the menu check
    // above refer to the same grid position.
    DraggableGridItem(dragDropState, index) {
        ScreensGridItemContent(
            currentScreenId = currentScreenId,
            header = header,
            dragDropState = dragDropState,
            onItemClick = onItemClick,
            onCloseClick = onCloseClick,
            onFixTitleClicked = onFixTitleClicked,
            onHideClicked = onHideClicked,
            bookId = bookId,
            dragMenuExpanded = dragMenuExpanded
        )
    }
}

@Composable
fun ScreensGridItemHeader(
    currentScreenId: String,
    header: ScreenViewData,
    onCloseClick: () -> Unit,
) {
    // Copying the nullable property into a local val lets the null check below smart cast it to
    // non-null for htmlToAnnotatedString.
    val subtitleHtml = header.subtitleHtml
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the close button does not use. Together
        // with one line and ellipsis, a long title is cut off instead of pushing the button out of
        // the row.
        Column(
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = header.titleHtml.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
            // A null subtitle gives null here, which is not true, so no second line is drawn. The
            // same holds for an empty or whitespace-only subtitle.
            if (subtitleHtml?.isNotBlank() == true) {
                Text(
                    text = subtitleHtml.htmlToAnnotatedString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The current screen cannot be closed
        if (!currentScreenId.equals(header.id)) {
            IconButton(
                onClick = { onCloseClick() },
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        }
    }
}
