/*
 * Turns single-argument callbacks into writes on one caller-owned state. Depending on the case, it
 * stores a reported size, focus flag, boolean, text layout, Dp value or image color, or it flips a
 * stored Boolean. The last case reads the state as a gate when drawing. Only the toggle cases and
 * the draw gate read the state first; every other case overwrites it without looking.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.palette.graphics.Palette
import coil3.UriKt
import coil3.compose.AsyncImagePainter

/**
 * Single-argument callbacks that write into [state]; [classId] selects which body runs.
 */
class ImageViewerScreenLambda1(val state: MutableState<Any?>, val classId: Int) : Function1<Any?, Unit> {

    /**
     * Each case casts arg to the type it expects, so a mismatched caller fails with a
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (classId) {
            0 -> {
                // Rebuilds the IntSize from its packed Long, which carries both width and height.
                val packedValue = (arg as IntSize).packedValue
                val size = IntSize(packedValue)
                state.value = size
            }
            1 -> {
                // dominant color of the loaded image, -1 when none
                val success = arg as AsyncImagePainter.State.Success
                // Converts the decoded image to a bitmap and runs Palette synchronously on every
                // success callback, so that work happens on the calling thread.
                val bitmap = UriKt.`toBitmap$default`(success.result.image)
                val dominantSwatch = Palette.Builder(bitmap).generate().mDominantSwatch as Palette.Swatch?
                val color: Int = if (dominantSwatch != null) dominantSwatch.mRgb else -1
                state.value = color
            }
            2 -> {
                val color = arg as Int
                state.value = color
            }
            3 -> {
                val packedValue = (arg as IntSize).packedValue
                val size = IntSize(packedValue)
                state.value = size
            }
            4 -> {
                val focusState = arg as FocusStateImpl
                val focused = focusState.isFocused
                state.value = focused
            }
            5 -> {
                val packedValue = (arg as IntSize).packedValue
                val size = IntSize(packedValue)
                state.value = size
            }
            6 -> {
                val focusState = arg as FocusStateImpl
                val focused = focusState.isFocused
                state.value = focused
            }
            7 -> {
                val packedValue = (arg as IntSize).packedValue
                val size = IntSize(packedValue)
                state.value = size
            }
            8 -> {
                val flag = arg as Boolean
                state.value = flag
            }
            9 -> {
                // The coordinates themselves are discarded. Being placed is enough to set the flag
                // to true.
                arg as LayoutCoordinates
                state.value = true
            }
            10 -> {
                val result = arg as TextLayoutResult
                state.value = result
            }
            11 -> {
                val result = arg as TextLayoutResult
                state.value = result
            }
            12 -> {
                val flag = arg as Boolean
                state.value = flag
            }
            13 -> {
                val flag = arg as Boolean
                state.value = flag
            }
            14 -> {
                val value = (arg as Dp).value
                val dp = Dp(value)
                state.value = dp
            }
            15 -> {
                val value = (arg as Dp).value
                val dp = Dp(value)
                state.value = dp
            }
            16 -> {
                val value = (arg as Dp).value
                val dp = Dp(value)
                state.value = dp
            }
            17 -> {
                arg as Boolean
                // Ignores the Boolean it receives and flips the stored one. A stored null or
                // non-Boolean throws at the cast.
                state.value = !(state.value as Boolean)
            }
            18 -> {
                val packedValue = (arg as IntSize).packedValue
                val size = IntSize(packedValue)
                state.value = size
            }
            19 -> {
                arg as Boolean
                state.value = !(state.value as Boolean)
            }
            20 -> {
                val packedValue = (arg as IntSize).packedValue
                val size = IntSize(packedValue)
                state.value = size
            }
            21 -> {
                arg as Boolean
                state.value = !(state.value as Boolean)
            }
            22 -> {
                arg as Boolean
                state.value = !(state.value as Boolean)
            }
            23 -> {
                val value = arg as TextFieldValue
                // Rebuilds the value from the plain text of its annotated string, so styling spans
                // are dropped while the text is kept.
                val updatedValue = TextFieldValue.`copy_3r_uNRQ$default_2`(value, value.annotatedString.text)
                state.value = updatedValue
            }
            else -> {
                // When the state is false nothing is drawn, but the layout is unaffected because
                // only drawing is gated. A non-Boolean state throws at the cast.
                val scope = arg as LayoutNodeDrawScope
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
        }
    }
}
