package org.valnoria.media.ui.compose.draggable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Reordering of the media player's queue (a LazyColumn) by dragging an item's handle: the dragged
 * item follows the finger and [onMove] is called each time its middle passes over another item
 * that [isItemDraggable] accepts. A drag that reaches the top or bottom edge sends the distance to
 * scroll through [scrollChannel]. [expandedMenu] tells the items whether an item's options menu may
 * stay open; every drag step closes it.
 */
class ListDragDropState(
    val state: LazyListState,
    val scope: CoroutineScope,
    val onMove: (Int, Int) -> Unit,
    val onDragStarted: (Int) -> Unit,
    val isItemDraggable: (Int) -> Boolean = { true },
) {
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    var expandedMenu by mutableStateOf(false)

    val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableIntStateOf(0)

    /** How far the dragged item is drawn from its place in the list. */
    internal val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    /** Starts dragging the visible item at [offset] (in pixels along the list). */
    fun onDragStart(offset: Int) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset in item.offset..(item.offset + item.size) }
            ?.also {
                draggingItemIndex = it.index
                draggingItemInitialOffset = it.offset
                onDragStarted(it.index)
            }
    }

    /** Starts dragging the visible item whose list key is [key], as a row's drag handle does. */
    fun onDragStart(key: Any) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> item.key == key }
            ?.also {
                draggingItemIndex = it.index
                draggingItemInitialOffset = it.offset
                onDragStarted(it.index)
            }
    }

    fun onDragInterrupted() {
        draggingItemDraggedDelta = 0f
        draggingItemIndex = null
        draggingItemInitialOffset = 0
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset.y
        expandedMenu = false

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItemOffset + draggingItem.offset
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        val targetItem = state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            middleOffset.toInt() in item.offset..(item.offset + item.size) &&
                draggingItem.index != item.index && isItemDraggable(item.index)
        }
        if (targetItem != null) {
            // When the first visible item takes part in the move, the list is first scrolled so
            // that the item staying on top keeps its place.
            val scrollToIndex = when (state.firstVisibleItemIndex) {
                targetItem.index -> draggingItem.index
                draggingItem.index -> targetItem.index
                else -> null
            }
            if (scrollToIndex != null) {
                scope.launch {
                    state.scrollToItem(scrollToIndex, state.firstVisibleItemScrollOffset)
                    onMove(draggingItem.index, targetItem.index)
                }
            } else {
                onMove(draggingItem.index, targetItem.index)
            }
            draggingItemIndex = targetItem.index
        } else {
            val overscroll = when {
                draggingItemDraggedDelta > 0 -> (endOffset - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta < 0 -> (startOffset - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }
}
