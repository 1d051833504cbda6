/*
 * Caps each edit to a text field at maxLength characters before storing it in textState. With
 * maxLength 0 or below, the edit is stored unchanged.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class InputDialogLambda18(
    private val maxLength: Int,
    private val textState: MutableState<TextFieldValue>,
    private val classId: Int,
) : (TextFieldValue) -> Unit {
    override fun invoke(newTextFieldValue: TextFieldValue) {
        // For example, maxLength 5 and input abcdefg store abcde.
        val fieldText = if (maxLength > 0) newTextFieldValue.annotatedString.text.take(maxLength) else newTextFieldValue.annotatedString.text
        textState.value = newTextFieldValue.copy(text = fieldText)
    }
}
