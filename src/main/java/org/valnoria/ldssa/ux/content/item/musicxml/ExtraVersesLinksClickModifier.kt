/*
 * Runs one of three gesture handlers chosen by kind, and the untyped constructor fields change
 * role with it. For kind 0 they are a text layout, annotated text and a String callback. For the
 * other kinds the first field is a drag-drop state, the second is passed on to its onDragStart,
 * and the third is a no-argument callback that runs after each finished drag.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.media.ui.compose.draggable.ListDragDropState

/**
 * Pointer input handler: kind 0 reports taps on links of the text, kind 1 drags grid items after a long press,
 * any other kind drags list items.
 */
class ExtraVersesLinksClickModifier(
    private val textLayoutResult: Any,
    private val annotatedText: Any,
    private val onLinkClick: Function<*>,
    private val kind: Int,
) : PointerInputEventHandler {
    /**
     * The casts to function types below cannot be fully checked at runtime, because their
     * parameter types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                val layoutResult = textLayoutResult as TextLayoutResult
                val text = annotatedText as AnnotatedString
                val onClick = onLinkClick as (String) -> Unit
                // Maps the tap point to a character offset and reports the first string annotation
                // covering it; a tap where there is no annotation does nothing.
                detectTapGestures(onTap = { offset ->
                    val position = layoutResult.getOffsetForPosition(offset)
                    text.getStringAnnotations(position, position).firstOrNull()?.let { annotation ->
                        onClick(annotation.item)
                    }
                })
            }
            1 -> {
                val state = textLayoutResult as GridDragDropState
                val onDragFinished = onLinkClick as () -> Unit
                // Drags begin only after a long press; the finish callback runs after
                // state.onDragEnd and is skipped when a drag is cancelled.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset -> state.onDragStart(offset, annotatedText) },
                    onDragEnd = {
                        state.onDragEnd()
                        onDragFinished()
                    },
                    onDragCancel = { state.onDragCancel() },
                    onDrag = { _, dragAmount -> state.onDrag(dragAmount) },
                )
            }
            else -> {
                val state = textLayoutResult as ListDragDropState
                val onDragFinished = onLinkClick as () -> Unit
                // Unlike kind 1, dragging starts on the first movement without a long press.
                detectDragGestures(
                    onDragStart = { offset -> state.onDragStart(offset, annotatedText) },
                    onDragEnd = {
                        state.onDragEnd()
                        onDragFinished()
                    },
                    onDragCancel = { state.onDragCancel() },
                    onDrag = { _, dragAmount -> state.onDrag(dragAmount) },
                )
            }
        }
    }
}
