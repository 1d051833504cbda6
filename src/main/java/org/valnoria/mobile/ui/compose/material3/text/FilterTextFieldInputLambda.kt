/*
 * Renders the editable part of a filter field as a single-line BasicTextField over a String value,
 * with theme-based text style, cursor color and keyboard handling. The decoration is left to
 * FilterTextFieldContentLambda. Edits pass through a remembered FilterTextFieldCallback, which
 * casts each new value to String and forwards it to onValueChange when that is non-null. The two
 * remember blocks read composer slots in a fixed order, so they must stay in the same order on
 * every composition.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import org.valnoria.mobile.about.ux.about.`AcknowledgementsKt$$ExternalSyntheticLambda0`

class FilterTextFieldInputLambda(val text: String?, val keyboardOptions: KeyboardOptions, val focusOwner: FocusOwner, val onValueChange: Function1<Any?, Any?>?, val enabled: Boolean, val interactionSource: MutableInteractionSourceImpl, val placeholder: Function2<*, *, *>?, val leadingIcon: Function2<*, *, *>?, val trailingIcon: Function2<*, *, *>?, val colors: SearchBarColors, val contentPadding: PaddingValues, val height: Float) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // A null text is shown as an empty field; the decoration gets the raw text and applies
            // the same default itself.
            val value: String = this.text ?: ""
            val modifier: Modifier = SizeKt.`defaultMinSize_VpY3zN4$default`(Modifier.Companion, 0.0f, TextFieldDefaults.MinHeight, 1)
            // The local text style is merged with a style that sets only the color, to the
            // scheme's onSurface, so the caller's font settings are kept while the text color
            // follows the theme.
            val textStyle: TextStyle = (composer.consume(TextKt.LocalTextStyle) as TextStyle).merge(TextStyle((composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface, 0L, null, null, 0L, 0, 0L, null, 16777214))
            val cursorBrush: SolidColor = SolidColor((composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary)
            val keyboardOptions: KeyboardOptions = KeyboardOptions.`copy_INvB4aQ$default`(this.keyboardOptions, 0, 2, 119)
            val owner: FocusOwner = this.focusOwner
            val ownerChanged: Boolean = composer.changedInstance(owner)
            var onGo: Any? = composer.rememberedValue()
            // The action handler is rebuilt only when the focus owner is a different instance, or
            // on first composition while the slot is still Empty.
            if (ownerChanged || onGo === Composer.Companion.Empty) {
                onGo = `AcknowledgementsKt$$ExternalSyntheticLambda0`(owner, 6)
                composer.updateRememberedValue(onGo)
            }
            val keyboardActions: KeyboardActions = KeyboardActions(null, onGo as Function1<*, *>, null, null, 61)
            val callback: Function1<Any?, Any?>? = this.onValueChange
            // changed compares the callback by equality, so a new but equal callback keeps the
            // remembered wrapper; a null callback gives a wrapper that drops every edit.
            val callbackChanged: Boolean = composer.changed(callback)
            var rememberedValue: Any? = composer.rememberedValue()
            if (callbackChanged || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = FilterTextFieldCallback(callback, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            val onValueChangeWrapper: Function1<*, *> = rememberedValue as Function1<*, *>
            BasicTextFieldKt.BasicTextField(value, onValueChangeWrapper, modifier, this.enabled, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, this.interactionSource, cursorBrush, Expect_jvmKt.rememberComposableLambda(-617687948, FilterTextFieldContentLambda(this.text, this.enabled, this.interactionSource, this.placeholder, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, this.height), composer), composer, 100663296, 196608, 7696)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
