/*
 * One function class whose classId picks an action on a shared MutableState: flip a Boolean, store
 * a text field value, or draw content only while a flag is set.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.input.TextFieldValue

class FeedbackDropDownMenuKtLambda0(
    @JvmField val state: MutableState<Any?>,
    @JvmField val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (classId) {
            // Toggle the expanded flag
            0 -> state.value = !(state.value as Boolean)
            // Cases 0 and 1 behave the same, and both require the state to hold a Boolean,
            // otherwise the cast throws.
            1 -> state.value = !(state.value as Boolean)
            2 -> {
                val newTextFieldValue = it as TextFieldValue
                // Copying with a plain text keeps only the characters, so span styles from the
                // incoming annotated string are not stored.
                state.value = newTextFieldValue.copy(text = newTextFieldValue.annotatedString.text)
            }
            else -> {
                // Draw the content only while the flag is set
                val scope = it as LayoutNodeDrawScope
                // When the flag is false nothing is drawn, though the node still takes part in
                // layout.
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
        }
    }
}
