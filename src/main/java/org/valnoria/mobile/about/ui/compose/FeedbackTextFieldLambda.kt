/*
 * Holds the arguments of one FeedbackTextField call, including its content lambda and its changed
 * and mask flags. Invoking it with a composer replays that call, so Compose can restart the text
 * field with identical inputs.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

internal class FeedbackTextFieldLambda(private val text: String, private val charCountFlow: StateFlow<String?>, private val onValueChange: Function1<String?, Unit>, private val modifier: Modifier, private val labelFlow: StateFlow<String?>, private val singleLine: Boolean, private val keyboardOptions: KeyboardOptions, private val lines: Int, private val content: Function2<Composer?, Int, Unit>, private val changed: Int, private val mask: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        // Or-ing 1 into the stored changed flags sets their lowest bit before updateChangedFlags;
        // mask is forwarded exactly as captured.
        FeedbackTextField(this.text, this.charCountFlow, this.onValueChange, this.modifier, this.labelFlow, this.singleLine, this.keyboardOptions, this.lines, this.content, composer, AnchoredGroupPath.updateChangedFlags(this.changed or 1), this.mask)
    }
}
