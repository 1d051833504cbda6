/*
 * Lets the items of a LazyColumn be reordered by vertical dragging after a long press. Only the y
 * axis is used. A drag can start at the press point through dragContainer, or on a single item by
 * its key through listLongPressDragContainer. onDragStart(index) serves a drag handle inside the
 * item. ListDragDropState swaps indices through onMove as the item's centre crosses others, and
 * asks for scroll through the channel that rememberListDragDropState drains. DraggableListItem
 * draws the shift.
 */
package org.valnoria.ldssa.ui.compose.draggable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Composable
fun rememberListDragDropState(
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit,
): ListDragDropState {
    val scope = rememberCoroutineScope()
    // The state is kept as long as lazyListState is the same object, so it goes on using the scope
    // and onMove given when it was made.
    val state = remember(lazyListState) {
        ListDragDropState(state = lazyListState, onMove = onMove, scope = scope)
    }
    // scroll requests of a drag that reaches the top or bottom edge
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

/**
 * Reordering of a LazyColumn's items by dragging: the dragged item follows the finger and [onMove]
 * is called each time it passes over another item.
 */
class ListDragDropState internal constructor(
    private val state: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
) {
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    internal val scrollChannel = Channel<Float>()

    /**
     * Only y movement is summed, so sideways finger motion never moves the item. Example: moves of
     * (40, 10) and (-5, 20) give a delta of 30.
     */
    private var draggingItemDraggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableFloatStateOf(0f)

    /** How far the dragged item is drawn from its place in the list. */
    val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    /**
     * This lookup is null when the dragged item is no longer among the visible items.
     * draggingItemOffset is then 0 and onDrag stops after adding to the delta.
     */
    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    /** The item that was dropped, while it animates back to its place. */
    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set
    var previousItemOffset = Animatable(0f)
        private set

    /**
     * Only the press's y is tested, against each item's top and bottom, both inclusive. A press
     * below the last item starts no drag.
     */
    fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.also {
                draggingItemIndex = it.index
                draggingItemInitialOffset = it.offset.toFloat()
            }
    }

    /**
     * Starts dragging the item at [index] (for a drag handle inside the item).
     */
    fun onDragStart(index: Int) {
        // If the item at index is not visible, nothing changes and no drag starts.
        state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.also {
            draggingItemIndex = it.index
            draggingItemInitialOffset = it.offset.toFloat()
        }
    }

    /**
     * Starts dragging the visible item whose list key is [key].
     */
    fun onDragStart(key: Any) {
        // Matching by key finds the item wherever it is now laid out, even if its index has
        // changed since the modifier was set up.
        state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.also {
            draggingItemIndex = it.index
            draggingItemInitialOffset = it.offset.toFloat()
        }
    }

    fun onDragInterrupted() {
        if (draggingItemIndex != null) {
            previousIndexOfDraggedItem = draggingItemIndex
            // This is read before the fields below are cleared, because draggingItemOffset depends
            // on them. It is the drawn position the spring-back starts from.
            val startOffset = draggingItemOffset
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    0f,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 1f),
                )
                // This is only reached once the animation has run to its end. Until then
                // DraggableListItem keeps the dropped item above its neighbours.
                previousIndexOfDraggedItem = null
            }
        }
        draggingItemDraggedDelta = 0f
        draggingItemIndex = null
        draggingItemInitialOffset = 0f
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset.y

        val draggingItem = draggingItemLayoutInfo ?: return
        // Example: the item started at 300, the delta is 150, and it is now laid out at 400. Then
        // draggingItemOffset is 50 and startOffset is 450; with size 120, endOffset is 570 and the
        // centre is 510.
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        // The first visible item other than the dragged one whose span, edges included, holds the
        // centre becomes the target.
        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.toInt() in item.offset..item.offsetEnd && draggingItem.index != item.index
        }
        if (targetItem != null) {
            if (draggingItem.index == state.firstVisibleItemIndex || targetItem.index == state.firstVisibleItemIndex) {
                // keep the first visible item in place while the items swap
                scope.launch { state.scrollToItem(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
            }
            // The caller must move the data item from the first index to the second.
            // draggingItemIndex takes the target index right away, before the list is laid out
            // again.
            onMove.invoke(draggingItem.index, targetItem.index)
            draggingItemIndex = targetItem.index
        } else {
            val overscroll = when {
                // Going down, the amount is how far the bottom passes the viewport end, for
                // example 1250 - 1200 = 50. Going up, it is the negative amount the top passes the
                // start. A delta of 0 gives no scroll.
                draggingItemDraggedDelta > 0 -> (endOffset - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta < 0 -> (startOffset - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }

    private val LazyListItemInfo.offsetEnd: Int
        get() = this.offset + this.size
}

/**
 * Lets the items of the list be dragged after a long press.
 */
fun Modifier.dragContainer(dragDropState: ListDragDropState): Modifier =
    pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset = offset)
            },
            onDragStart = { offset -> dragDropState.onDragStart(offset) },
            onDragEnd = { dragDropState.onDragInterrupted() },
            onDragCancel = { dragDropState.onDragInterrupted() },
        )
    }

/**
 * Lets one item, the one with the list key [key], be dragged after a long press on it;
 * [onDragEnd] runs once the drag ends or is cancelled.
 */
fun Modifier.listLongPressDragContainer(
    dragDropState: ListDragDropState,
    key: Any,
    onDragStarted: (() -> Unit)?,
    onDragEnd: (() -> Unit)?,
): Modifier =
    pointerInput(dragDropState) {
        // The gesture block is keyed on dragDropState alone, so it keeps the key and callbacks it
        // started with until dragDropState changes. onDragEnd runs after the drag state is already
        // reset.
        detectDragGesturesAfterLongPress(
            onDragStart = {
                dragDropState.onDragStart(key)
                onDragStarted?.invoke()
            },
            onDragEnd = {
                dragDropState.onDragInterrupted()
                onDragEnd?.invoke()
            },
            onDragCancel = {
                dragDropState.onDragInterrupted()
                onDragEnd?.invoke()
            },
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset)
            },
        )
    }.then(this)

@Composable
fun DraggableListItem(
    listDragDropState: ListDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit
) {
    val dragging = index == listDragDropState.draggingItemIndex
    // The offsets are read inside graphicsLayer, so the shift redraws without recomposing. zIndex
    // 1 lets the item draw over the ones it passes.
    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = listDragDropState.draggingItemOffset }
    } else if (index == listDragDropState.previousIndexOfDraggedItem) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = listDragDropState.previousItemOffset.value }
    } else {
        Modifier
    }
    Column(modifier = modifier.then(draggingModifier)) {
        content(dragging)
    }
}
