@file:JvmName("ListDragHandleKt")

package io.ktor.util

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState

/*
 * The drag handle of the program's reorderable lists, merged by R8 into ktor's TextKt; it stands
 * here under a name of its own.
 */

fun Modifier.listDragHandleDragContainer(
    dragDropState: ListDragDropState,
    key: Any,
    onDragStarted: () -> Unit = {}
): Modifier {
    // Each drag change is consumed so the enclosing list does not also scroll from the same
    // motion.
    return pointerInput(dragDropState) {
        // Both a normal end and a cancel go to onDragInterrupted, so the drag state is cleared
        // either way.
        detectDragGestures(
            onDragStart = {
                dragDropState.onDragStart(key)
                onDragStarted()
            },
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset)
            },
            onDragEnd = { dragDropState.onDragInterrupted() },
            onDragCancel = { dragDropState.onDragInterrupted() }
        )
    }
}
