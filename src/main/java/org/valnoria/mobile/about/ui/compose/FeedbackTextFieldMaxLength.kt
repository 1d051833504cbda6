/*
 * Forwards new text to onValueChange only when it fits maxLength: with 5, "hello" passes and
 * "hello!" is dropped, and zero or less means no limit.
 */
package org.valnoria.mobile.about.ui.compose

internal class FeedbackTextFieldMaxLength(private val maxLength: Int, private val onValueChange: Function1<String, Unit>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (this.maxLength <= 0 || it.length <= this.maxLength) {
            this.onValueChange.invoke(it);
        }

    }
}
