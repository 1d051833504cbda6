/*
 * Calls FilterTextField again with every argument it captured, so the composer can rerun that
 * composable on its own. invoke ignores its flags and builds fresh changed masks from the captured
 * ones. defaults passes through as captured, so parameters left at their defaults stay that way.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * The fields follow FilterTextField's parameters in order; changed, changed1 and defaults are the
 * masks from the call being repeated.
 */
class FilterTextFieldLambda1(
    private val text: String,
    private val onValueChange: Function1<String, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val textStyle: TextStyle,
    private val placeholder: Function2<Composer, Int, Unit>,
    private val leadingIcon: Function2<Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Int,
    private val interactionSource: MutableInteractionSourceImpl,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(
        composer: ComposerImpl,
        flags: Int,
    ) {
        // Only the first mask gets bit 0 set before updateChangedFlags. The second mask goes
        // through unchanged, so only the first carries that bit.
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
        val updatedChanged1 = AnchoredGroupPath.updateChangedFlags(changed1)
        HtmlTextKt.FilterTextField(
            text,
            onValueChange,
            modifier,
            enabled,
            textStyle,
            placeholder,
            leadingIcon,
            trailingIcon,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            interactionSource,
            colors,
            contentPadding,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults,
        )
    }
}
