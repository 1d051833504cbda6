/*
 * Serves two roles selected by classId. With 0 it draws the single-input dialog's Surface and
 * content; with 1 it re-invokes InputDialog_YLmmdCc with the captured arguments. Outside the
 * class, the two secondary constructors are the only way to build an instance. Each one fixes
 * classId and fills the three Any? slots with the types that the matching branch of invoke casts
 * back. invoke then switches on classId, restores the typed values and either emits
 * Surface_T9BRK9s with InputDialogLambda7 as content or calls InputDialog_YLmmdCc.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Surface_T9BRK9s
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.DialogProperties

// The Any? slots hold different values depending on classId: 0 draws the dialog surface, 1 recomposes InputDialog.
internal class InputDialogLambda5 private constructor(
    private val classId: Int,
    private val containerColor: Long,
    private val tonalElevation: Float,
    private val title: String,
    private val message: String,
    private val label: String,
    private val focusOrPlaceholder: Any?,
    private val keyboardOptions: KeyboardOptions,
    private val maxLength: Int,
    private val textStateOrOnDismiss: Any?,
    private val enabled: Boolean,
    private val minLines: Int,
    private val maxLines: Int,
    private val colorsOrProps: Any?,
    private val onConfirm: () -> Unit,
    private val confirmLabel: String,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val supportingText: String,
    private val maxCount: Int,
    private val textColor: Long,
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Builds the Surface variant, classId 0. The FocusRequester, the MutableState holding the text
     * and the TextFieldColors go into the Any? slots. These three types must stay in step with the
     * casts in branch 0 of invoke.
     */
    constructor(
        containerColor: Long,
        tonalElevation: Float,
        title: String,
        message: String,
        label: String,
        focusRequester: FocusRequester,
        keyboardOptions: KeyboardOptions,
        maxLength: Int,
        textState: MutableState<TextFieldValue>,
        enabled: Boolean,
        minLines: Int,
        maxLines: Int,
        colors: TextFieldColors,
        onConfirm: () -> Unit,
        confirmLabel: String,
        onValueChange: (TextFieldValue) -> Unit,
        supportingText: String,
        maxCount: Int,
        textColor: Long,
    ) : this(
        0,
        containerColor,
        tonalElevation,
        title,
        message,
        label,
        focusRequester,
        keyboardOptions,
        maxLength,
        textState,
        enabled,
        minLines,
        maxLines,
        colors,
        onConfirm,
        confirmLabel,
        onValueChange,
        supportingText,
        maxCount,
        textColor
    )

    /**
     * Builds the recompose variant, classId 1, in which placeholder, onDismiss and properties fill
     * the Any? slots. Its parameter order differs from the first constructor, so positional
     * callers must follow this list.
     */
    constructor(
        onConfirm: () -> Unit,
        title: String,
        message: String,
        label: String,
        confirmLabel: String,
        supportingText: String,
        onValueChange: (TextFieldValue) -> Unit,
        placeholder: String,
        onDismiss: () -> Unit,
        keyboardOptions: KeyboardOptions,
        enabled: Boolean,
        maxLength: Int,
        minLines: Int,
        maxLines: Int,
        maxCount: Int,
        properties: DialogProperties,
        containerColor: Long,
        textColor: Long,
        tonalElevation: Float,
        changed: Int,
    ) : this(
        1,
        containerColor,
        tonalElevation,
        title,
        message,
        label,
        placeholder,
        keyboardOptions,
        maxLength,
        onDismiss,
        enabled,
        minLines,
        maxLines,
        properties,
        onConfirm,
        confirmLabel,
        onValueChange,
        supportingText,
        maxCount,
        textColor
    )

    override fun invoke(
        `$composer`: ComposerImpl,
        `$changed`: Int
    ) {
        // Only the constructors set classId. So 0 goes with the FocusRequester, MutableState and
        // TextFieldColors slots, and any other value goes with the String, function and
        // DialogProperties slots. A mismatch would throw ClassCastException in these casts.
        when (classId) {
            0 -> {
                val focusRequester = focusOrPlaceholder as FocusRequester
                // The type argument of MutableState is not checked at runtime. This cast succeeds
                // for any MutableState, and a wrong content type would only show up when the value
                // is read.
                val textState = textStateOrOnDismiss as MutableState<TextFieldValue>
                val colors = colorsOrProps as TextFieldColors
                // This is the same gate as in InputDialogLambda2: the first argument is false only
                // when the low two bits of $changed equal 2. A declined call skips the group.
                if (`$composer`.shouldExecute(`$changed` and 0x00000003 != 2, `$changed` and 1)) {
                    // Draws the Surface with the extraLarge shape, containerColor and
                    // tonalElevation. Its content is InputDialogLambda7, keyed on -1619409113.
                    // Unlike the InputDialogLambda8 content in InputDialogLambda2, it receives
                    // enabled, maxLines and maxCount, but no placeholder or second focus
                    // requester.
                    Surface_T9BRK9s(
                        Modifier,
                        `$composer`.consume(LocalShapes).extraLarge,
                        containerColor,
                        0L,
                        tonalElevation,
                        0.0f,
                        rememberComposableLambda(
                            -1619409113, InputDialogLambda7(
                                title,
                                message,
                                label,
                                focusRequester,
                                keyboardOptions,
                                maxLength,
                                textState,
                                enabled,
                                minLines,
                                maxLines,
                                colors,
                                onConfirm,
                                confirmLabel,
                                onValueChange,
                                supportingText,
                                maxCount,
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
            else -> {
                // Branch 1 restores the slots filled by the second constructor and ignores the
                // incoming $changed.
                val placeholder = focusOrPlaceholder as String
                val onDismiss = textStateOrOnDismiss as () -> Unit
                val properties = colorsOrProps as DialogProperties
                // Composes InputDialog_YLmmdCc again with every stored value and
                // updateChangedFlags(1). There is no skip check, so each invocation composes the
                // dialog anew.
                InputDialog_YLmmdCc(
                    onConfirm,
                    title,
                    message,
                    label,
                    confirmLabel,
                    supportingText,
                    onValueChange,
                    placeholder,
                    onDismiss,
                    keyboardOptions,
                    enabled,
                    maxLength,
                    minLines,
                    maxLines,
                    maxCount,
                    properties,
                    containerColor,
                    textColor,
                    tonalElevation,
                    `$composer`,
                    updateChangedFlags(1)
                )
            }
        }
    }
}
