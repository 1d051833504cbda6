/*
 * Two keyboard modes that switch an EditText between the text and number input classes while
 * updating a toggle text view.
 */
package org.valnoria.ldssa.model.prefs.type

import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import org.valnoria.ldssa.R

enum class KeyboardModeType {
    TEXT,
    NUMERIC;

    /**
     * Each mode sets the toggle text to the resource named after the other mode; for example, TEXT
     * shows keyboard_123.
     */
    fun setKeyboardInputType(editText: EditText, keyboardFabTextView: TextView) {
        when (this) {
            TEXT -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                keyboardFabTextView.setText(R.string.keyboard_123)
            }
            NUMERIC -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                keyboardFabTextView.setText(R.string.keyboard_abc)
            }
        }
    }
}
