/*
 * Captures the arguments of one FeedbackDescriptionTextField call so Compose can run it again as a
 * (Composer, Int) function. Each call re-runs the text field with the same text, flows, callbacks
 * and options against whichever composer it is given.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class FeedbackDescriptionTextFieldLambda(private val text: String, private val charCountFlow: MutableStateFlow<String?>, private val onTextChange: Function1<String, Unit>, private val modifier: Modifier, private val labelFlow: StateFlow<String?>, private val singleLine: Boolean, private val enabled: Boolean, private val keyboardOptions: KeyboardOptions, private val lines: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        // The changed flags come from a fixed constant passed through updateChangedFlags, not from
        // the Int this call receives.
        FeedbackDescriptionTextField(this.text, this.charCountFlow, this.onTextChange, this.modifier, this.labelFlow, this.singleLine, this.enabled, this.keyboardOptions, this.lines, composer, AnchoredGroupPath.updateChangedFlags(102432769));
    }
}
