/*
 * Wraps the input dialog content in a Material 3 Surface. The Surface uses the extraLarge shape
 * from LocalShapes, the stored container color and the stored tonal elevation. Every other stored
 * value is handed unchanged to InputDialogLambda8, which becomes the Surface content. The lambda
 * keeps no state of its own. textState and valueState are shared MutableState holders passed
 * straight through, so writes made by the content reach the code that created them.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Surface_T9BRK9s
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

internal class InputDialogLambda2(
    private val containerColor: Long,
    private val tonalElevation: Float,
    private val title: String,
    private val message: String,
    private val label: String,
    private val focusRequester: FocusRequester,
    private val nextFocusRequester: FocusRequester,
    private val keyboardOptions: KeyboardOptions,
    private val textState: MutableState<TextFieldValue>,
    private val colors: TextFieldColors,
    private val placeholder: String,
    private val maxLength: Int,
    private val valueState: MutableState<TextFieldValue>,
    private val onConfirm: () -> Unit,
    private val confirmLabel: String,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val supportingText: String,
    private val minLines: Int,
    private val textColor: Long
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(
        `$composer`: ComposerImpl,
        `$changed`: Int
    ) {
        // The first argument is false only when the low two bits of $changed equal 2. When
        // shouldExecute declines, the whole group is skipped and the previously emitted Surface is
        // left in place.
        if (`$composer`.shouldExecute(`$changed` and 0x00000003 != 2, `$changed` and 1)) {
            // The content lambda is keyed on 729612987 through rememberComposableLambda. The same
            // content instance is therefore reused across recompositions instead of being rebuilt
            // each time.
            Surface_T9BRK9s(
                Modifier,
                `$composer`.consume(LocalShapes).extraLarge,
                containerColor,
                0L,
                tonalElevation,
                0.0f,
                rememberComposableLambda(
                    729612987, InputDialogLambda8(
                        title,
                        message,
                        label,
                        focusRequester,
                        nextFocusRequester,
                        keyboardOptions,
                        textState,
                        colors,
                        placeholder,
                        maxLength,
                        valueState,
                        onConfirm,
                        confirmLabel,
                        onValueChange,
                        supportingText,
                        minLines,
                        textColor
                    ), `$composer`
                ),
                `$composer`,
                12582912,
                104
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
