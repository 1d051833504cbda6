package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Adapts text field change events to the given callback. Only id 0 tolerates a null callback.
 */
class FilterTextFieldCallback(private val callback: Function1<Any?, Any?>?, private val classId: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (this.classId) {
            // Text input goes to an optional callback
            0 -> {
                // Input must be a String here. Any other type throws ClassCastException.
                val text: String = input as String
                this.callback?.invoke(text)
            }
            // Other ids forward a TextFieldValue to a required callback
            1 -> {
                val value: TextFieldValue = input as TextFieldValue
                this.callback!!.invoke(value)
            }
            else -> {
                val value: TextFieldValue = input as TextFieldValue
                this.callback!!.invoke(value)
            }
        }
    }

}
