/*
 * Draws one action button for a directory row, chosen by classId. A classId of 0 gives a tonal
 * play/pause icon button, and any other value gives a playlist add/remove button. In both cases
 * showFirstAction decides which state is shown.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.ui.compose.widget.PlaylistAddItemButton

internal class ContentDirectoryListButtonContent(
    private val showFirstAction: Boolean,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            // When showFirstAction is true, the button shows Pause and calls onFirstClick.
            // Otherwise it shows PlayArrow and calls onSecondClick.
            0 -> {
                if (showFirstAction) {
                    FilledTonalIconButton(onClick = { onFirstClick() }) {
                        Icon(Icons.Filled.Pause, contentDescription = null)
                    }
                } else {
                    FilledTonalIconButton(onClick = { onSecondClick() }) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
            }
            else -> {
                // Here showFirstAction is passed as the in-playlist flag, with onFirstClick as add
                // and onSecondClick as remove.
                PlaylistAddItemButton(
                    contentDescription = null,
                    itemsInPlaylist = showFirstAction,
                    onAddItem = onFirstClick,
                    onRemoveItem = onSecondClick,
                )
            }
        }
    }
}
