/*
 * Holds three separate function objects used as callbacks. The first draws a SeeScore system onto
 * the native canvas behind a Compose draw scope. The second copies ByteBuffers to a channel under
 * a byte cap. The caller owns that cap's running total in a Ref.LongRef, so repeated calls share
 * one limit. The third shrinks a text style after each layout that overflows its width. Because it
 * writes MutableState values, each font change causes a new layout and another call, until
 * readyToDraw is set.
 */
package org.valnoria.seescore

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

import kotlin.jvm.internal.Ref

import uk.co.dolphin_com.sscore.Point
import uk.co.dolphin_com.sscore.SSystem
import uk.co.dolphin_com.sscore.TypefaceLoader

class SeeScoreCallbackLambda(
    private val system: SSystem,
    private val loader: TypefaceLoader,
    private val background: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawContext.canvas.nativeCanvas.apply {
            system.draw(
                this,
                loader,
                Point(1f, 1f),
                1.0f,
                background.toArgb(),
                null
            )
        }
    }
}

// Writes the buffer to the channel without exceeding [limit] bytes in total
class ChannelWriteLambda(
    private val limit: Long,
    private val written: Ref.LongRef,
    private val channel: WritableByteChannel
) : (ByteBuffer) -> Unit {
    override fun invoke(bb: ByteBuffer) {
        // Example: with limit 100, written 90 and 25 bytes left in the buffer, remaining is 10.
        // Only 10 bytes are written, and then the old limit is restored.
        val remaining = limit - written.element
        if (remaining < bb.remaining()) {
            val oldLimit = bb.limit()
            bb.limit(bb.position() + remaining.toInt())
            while (bb.hasRemaining()) {
                channel.write(bb)
            }
            bb.limit(oldLimit)
            written.element += remaining
        } else {
            var count = 0L
            while (bb.hasRemaining()) {
                count += channel.write(bb)
            }
            written.element += count
        }
    }
}

// Shrinks the font by 10% on each layout until the text fits or the minimum size is reached
class ShrinkTextLambda(
    private val textStyle: MutableState<TextStyle>,
    private val readyToDraw: MutableState<Boolean>,
    private val minFontSize: TextUnit
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.didOverflowWidth) {
            val newFontSize = textStyle.value.fontSize * 0.9
            // Example: 20sp becomes 18sp. Once the shrunk size would no longer exceed minFontSize,
            // the text is drawn at its current size, even though it still overflows.
            if (newFontSize > minFontSize) {
                textStyle.value = textStyle.value.copy(fontSize = newFontSize)
            } else {
                readyToDraw.value = true
            }
        } else {
            readyToDraw.value = true
        }
    }
}
