/*
 * Lets the items of a lazy grid be reordered by dragging after a long press. dragContainer passes
 * the gesture's start, moves and end to GridDragDropState. The state tracks the dragged index and
 * the total drag, and calls onMove when the dragged item's centre enters another visible item.
 * When the item is pushed past the viewport it sends a scroll amount to a channel, which
 * rememberGridDragDropState drains into the grid. DraggableGridItem draws the dragged item shifted
 * above the rest, and then the dropped one while it springs back.
 */
package org.valnoria.ldssa.ui.compose.draggable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Composable
fun rememberGridDragDropState(gridState: LazyGridState, onMove: (Int, Int) -> Unit): GridDragDropState {
    val scope = rememberCoroutineScope()
    val state = remember(gridState) { GridDragDropState(gridState, scope, onMove) }

    // Keyed on the state, this loop lives as long as the state does. scrollBy is a suspend call,
    // so onDrag, which runs outside a coroutine, hands the amount over here instead of scrolling
    // itself.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            gridState.scrollBy(diff)
        }
    }

    return state
}

/**
 * Reordering of a LazyVerticalGrid's items by dragging: the dragged item follows the finger and
 * [onMove] is called each time it passes over another item.
 */
class GridDragDropState internal constructor(
    private val state: LazyGridState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
) {
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    /**
     * The channel has the default capacity, so trySend only succeeds while the loop above waits in
     * receive. An amount sent while a scrollBy still runs is dropped, and the next drag move sends
     * a new one.
     */
    internal val scrollChannel = Channel<Float>()

    /**
     * The delta sums every move since onDragStart, and the initial offset is the item's top-left
     * at that moment. Example: start (0, 300), dragged (0, 150), laid out after a swap at (0,
     * 400), gives draggingItemOffset 300 + 150 - 400 = 50, so the item is drawn 50 px below its
     * new cell.
     */
    private var draggingItemDraggedDelta by mutableStateOf(Offset.Zero)
    private var draggingItemInitialOffset by mutableStateOf(Offset.Zero)

    /** How far the dragged item is drawn from its place in the grid. */
    val draggingItemOffset: Offset
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset.toOffset()
        } ?: Offset.Zero

    /**
     * Looked up on each read, so it follows the current layout. It is null once the dragged item
     * scrolls out of view; draggingItemOffset is then zero and onDrag only adds to the delta.
     */
    private val draggingItemLayoutInfo: LazyGridItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set
    var previousItemOffset = Animatable(Offset.Zero, Offset.VectorConverter)
        private set

    /**
     * Takes the first visible item whose bounds, edges included, hold the press point. A press on
     * no item leaves draggingItemIndex null, so the drag that follows moves nothing.
     */
    fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.x.toInt() in item.offset.x..item.offsetEnd.x && offset.y.toInt() in item.offset.y..item.offsetEnd.y }
            ?.also {
                draggingItemIndex = it.index
                draggingItemInitialOffset = it.offset.toOffset()
            }
    }

    /**
     * Runs for an ended and a cancelled drag alike. The drawn offset is read before the fields
     * below are cleared, since draggingItemOffset depends on them. The spring-back then continues
     * while the drag state is already reset.
     */
    fun onDragInterrupted() {
        if (draggingItemIndex != null) {
            previousIndexOfDraggedItem = draggingItemIndex
            val startOffset = draggingItemOffset
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    Offset.Zero,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Offset.VisibilityThreshold),
                )
                previousIndexOfDraggedItem = null
            }
        }
        draggingItemDraggedDelta = Offset.Zero
        draggingItemIndex = null
        draggingItemInitialOffset = Offset.Zero
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset.toOffset() + draggingItemOffset
        val endOffset = startOffset + draggingItem.size.toSize()
        // The item's centre decides the target. Drawn at (0, 450) with size 200 x 200, its centre
        // is (100, 550), and a swap happens once that point lies inside another visible item.
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.x.toInt() in item.offset.x..item.offsetEnd.x &&
                middleOffset.y.toInt() in item.offset.y..item.offsetEnd.y &&
                draggingItem.index != item.index
        }
        if (targetItem != null) {
            // If the first visible item takes part in the swap, the grid is set again to its
            // current first index and offset, so it stays put while that item moves.
            if (draggingItem.index == state.firstVisibleItemIndex || targetItem.index == state.firstVisibleItemIndex) {
                scope.launch { state.scrollToItem(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
            }
            onMove.invoke(draggingItem.index, targetItem.index)
            draggingItemIndex = targetItem.index
        } else {
            // Only the direction of the total drag counts. Going down, the amount is how far the
            // item's bottom passes the viewport end; going up, it is the negative amount its top
            // passes the start. Example: a bottom at 1250 with the end at 1200 scrolls by 50.
            val overscroll = when {
                draggingItemDraggedDelta.y > 0 -> (endOffset.y - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta.y < 0 -> (startOffset.y - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }

    private val LazyGridItemInfo.offsetEnd: IntOffset
        get() = IntOffset(offset.x + size.width, offset.y + size.height)
}

private operator fun Offset.plus(size: androidx.compose.ui.geometry.Size): Offset = Offset(x + size.width, y + size.height)

/**
 * Lets the items of the grid be dragged after a long press.
 */
fun Modifier.dragContainer(dragDropState: GridDragDropState): Modifier =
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
 * The dragged item, and the dropped one while it springs back, get zIndex 1 so they draw over the
 * items they cross. The offset is read inside graphicsLayer, so a new offset redraws the layer
 * without recomposing the item.
 */
@Composable
fun DraggableGridItem(
    gridDragDropState: GridDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit,
) {
    val dragging = index == gridDragDropState.draggingItemIndex

    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = gridDragDropState.draggingItemOffset.x
                translationY = gridDragDropState.draggingItemOffset.y
            }
    } else if (index == gridDragDropState.previousIndexOfDraggedItem) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = gridDragDropState.previousItemOffset.value.x
                translationY = gridDragDropState.previousItemOffset.value.y
            }
    } else {
        Modifier
    }

    // propagateMinConstraints hands the cell's minimum size to the content, so the content still
    // fills the cell.
    Box(modifier = modifier.then(draggingModifier), propagateMinConstraints = true) {
        content(dragging)
    }
}
