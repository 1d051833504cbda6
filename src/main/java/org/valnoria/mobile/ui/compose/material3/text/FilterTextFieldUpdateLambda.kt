/*
 * Restarts FilterTextField with the arguments it was first called with, so the runtime can
 * recompose that function on its own when its state changes.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class FilterTextFieldUpdateLambda(val text: String?, val onValueChange: Function1<*, *>?, val modifier: Modifier?, val singleLine: Boolean, val placeholder: Function2<*, *, *>?, val leadingIcon: Function2<*, *, *>?, val onClear: Function0<*>?, val trailingIcon: Function2<*, *, *>?, val keyboardOptions: KeyboardOptions?, val interactionSource: MutableInteractionSourceImpl?, val colors: SearchBarColors?, val contentPadding: PaddingValues?, val changedFlags: Int, val extraFlags: Int) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The incoming changed value is ignored. The stored flags get their lowest bit set, which
        // forces the restarted call to run, and updateChangedFlags adjusts them for that call.
        val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1)
        AutoSizeTextKt.FilterTextField(this.text, this.onValueChange, this.modifier, this.singleLine, this.placeholder, this.leadingIcon, this.onClear, this.trailingIcon, this.keyboardOptions, this.interactionSource, this.colors, this.contentPadding, composer, updateChangedFlags, this.extraFlags)
    }

}
