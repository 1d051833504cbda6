package org.valnoria.documenteditor.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Passes the text of both fields to the callback as a pair.
internal class SubmitLinkAction(
    private val onResult: (Pair<String, String>?) -> Unit,
    private val firstState: MutableState<TextFieldValue>,
    private val secondState: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        // Only the plain text is passed on, so styling in the annotated strings is dropped. This
        // never sends null, though the callback accepts it.
        onResult(firstState.value.annotatedString.text to secondState.value.annotatedString.text)
    }
}

// Clears the flag, then passes the current value to the callback.
internal class CloseAndSubmitAction<T>(
    private val visibleState: MutableState<Boolean>,
    private val onSubmit: (T) -> Unit,
    private val valueState: MutableState<T>
) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before the callback runs, so the callback already sees it false.
        visibleState.value = false
        onSubmit(valueState.value)
    }
}
