/*
 * Defers a PlayingNextListItem call: the constructor captures every argument, and invoke supplies
 * the composer from p1.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.media3.common.MediaItem
import org.valnoria.media.ui.compose.draggable.ListDragDropState

class PlayingNextListItemContent(
    val isPlaying: Boolean,
    val state: ListDragDropState,
    val isEnabled: Boolean,
    val item: MediaItem,
    val label: String,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onDrag: () -> Unit,
    val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposerImpl
        // The captured changed flags get their lowest bit set before updateChangedFlags, so 4
        // becomes 5 while 5 stays 5.
        PlayingNextListItem(
            this.isPlaying,
            this.state,
            this.isEnabled,
            this.item,
            this.label,
            this.isSelected,
            this.onClick,
            this.onLongClick,
            this.onDrag,
            composer,
            AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        )
    }
}
