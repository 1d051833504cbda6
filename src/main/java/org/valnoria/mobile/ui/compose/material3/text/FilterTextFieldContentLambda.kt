/*
 * Decorates the inner text field of a filter input in search-bar style. It receives the
 * innerTextField slot from BasicTextField, wraps the optional leading and trailing icons in
 * remembered composable lambdas that also take height, and hands everything to
 * TextFieldDefaults.DecorationBox. That call also gets the search bar container shape and the
 * input field colors from colors. FilterTextFieldInputLambda builds the instance, which holds no
 * state of its own; all remembered state lives in the composer groups it opens.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.`FloatingActionButtonKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.tokens.SearchBarTokens
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class FilterTextFieldContentLambda(val text: String?, val enabled: Boolean, val interactionSource: MutableInteractionSourceImpl, val placeholder: Function2<*, *, *>?, val leadingIcon: Function2<*, *, *>?, val trailingIcon: Function2<*, *, *>?, val colors: SearchBarColors, val contentPadding: PaddingValues, val height: Float) : Function3<Function2<*, *, *>, ComposerImpl, Int, Unit> {
    override fun invoke(innerTextField: Function2<*, *, *>, composer: ComposerImpl, changed: Int) {
        var dirty = changed
        // Bits 0x6 hold what the caller knows about innerTextField. When they are zero, the
        // instance is compared here, setting 0x4 if it changed or 0x2 if it did not.
        if (dirty and 0x6 == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 0x4 else 0x2)
        }
        // The body is skipped only when the flags report innerTextField unchanged and no forced
        // run is asked for; skipping keeps the previous output.
        if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x1)) {
            val defaults: TextFieldDefaults = TextFieldDefaults.INSTANCE
            val value: String = this.text ?: ""
            val leading = this.leadingIcon
            val size: Float = this.height
            var trailingLambda: ComposableLambdaImpl? = null
            val leadingLambda: ComposableLambdaImpl?
            if (leading == null) {
                composer.startReplaceGroup(-1901202354)
                composer.end(false)
                leadingLambda = null
            } else {
                composer.startReplaceGroup(-1901202353)
                leadingLambda = Expect_jvmKt.rememberComposableLambda(166045136, `FloatingActionButtonKt$$ExternalSyntheticLambda0`(size, leading, 1), composer)
                composer.end(false)
            }
            val trailing = this.trailingIcon
            if (trailing == null) {
                composer.startReplaceGroup(-1901025685)
            } else {
                composer.startReplaceGroup(-1901025684)
                trailingLambda = Expect_jvmKt.rememberComposableLambda(2145908472, `FloatingActionButtonKt$$ExternalSyntheticLambda0`(size, trailing, 2), composer)
            }
            composer.end(false)
            val tonalElevation: Float = SearchBarDefaults.TonalElevation
            val shape: Shape = ShapesKt.getValue(SearchBarTokens.ContainerShape, composer)
            val inputFieldColors: TextFieldColors = this.colors.inputFieldColors
            defaults.DecorationBox(value, innerTextField, this.enabled, true, VisualTransformation.Companion.None,
                    this.interactionSource, false, null, this.placeholder, leadingLambda, trailingLambda, null,
                    shape, inputFieldColors, this.contentPadding, AutoSizeTextKt.`_lambda$_1163441754`, composer, ((dirty shl 0x3) and 0x70) or 0x6c00, 113246208,
                    14528)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
