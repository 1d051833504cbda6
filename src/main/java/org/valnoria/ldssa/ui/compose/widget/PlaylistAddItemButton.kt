package org.valnoria.ldssa.ui.compose.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAddCheck
import androidx.compose.material.icons.automirrored.outlined.PlaylistAdd
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The trailing button of a list item in playlist mode: an add button while the item is not in the
 * playlist, and a checked button once it is.
 */
@Composable
fun PlaylistAddItemButton(
    contentDescription: String?,
    itemsInPlaylist: Boolean,
    onAddItem: () -> Unit,
    onRemoveItem: () -> Unit,
) {
    if (itemsInPlaylist) {
        FilledTonalIconButton(onClick = onRemoveItem) {
            Icon(Icons.AutoMirrored.Filled.PlaylistAddCheck, contentDescription = contentDescription)
        }
    } else {
        IconButton(onClick = onAddItem) {
            Icon(Icons.AutoMirrored.Outlined.PlaylistAdd, contentDescription = contentDescription)
        }
    }
}

/**
 * The same button for an item whose audio types can be chosen: once the item is in the playlist,
 * the button opens its audio types instead of adding it again.
 */
@Composable
fun PlaylistAddItemButton(
    isInPlaylist: Boolean,
    onAudioTypesClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    PlaylistAddItemButton(
        contentDescription = null,
        itemsInPlaylist = isInPlaylist,
        onAddItem = onAddClick,
        onRemoveItem = onAudioTypesClick,
    )
}
