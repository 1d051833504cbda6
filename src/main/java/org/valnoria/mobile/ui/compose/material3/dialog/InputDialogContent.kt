/*
 * Builds the body of a text-input dialog in two variants: one with a single field and one with two
 * stacked fields. Each variant shows an optional title and message, then the input field or fields
 * bound to caller-owned MutableState, then a right-aligned row of up to two text buttons. The
 * caller holds the text state and the focus requesters. The composable writes accepted edits back
 * into that state and focuses the first field once, when it first enters composition. Because the
 * second button's enabled flag reads the state, it is recomputed on every edit.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material3.text.DayNightTextField

/**
 * Single-field variant. The field is capped at maxLength, and the second button's callback
 * receives the field's plain text. Whatever imeAction is in keyboardOptions is replaced with Done,
 * and Done only hides the keyboard without calling onConfirm or onNext.
 */
@Composable
fun InputDialogContent(
    title: String?,
    message: String?,
    label: String?,
    requester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    maxLength: Int,
    state: MutableState<TextFieldValue>,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    colors: TextFieldColors,
    onConfirm: (() -> Unit)?,
    confirmText: String?,
    onNext: ((String) -> Unit)?,
    nextText: String?,
    minInputLength: Int,
    contentColor: Color,
) {
    Column(modifier = Modifier.padding(DialogDefaults.DialogPadding)) {
        if (title != null) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        DayNightTextField(
            value = state.value,
            onValueChange = { newChar ->
                if (newChar.annotatedString.text.length <= maxLength) {
                    state.value = newChar
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .focusRequester(requester)
                .testTag("DialogInputField"),
            label = label?.let { labelS -> @Composable { Text(labelS) } },
            singleLine = singleLine,
            minLines = minLines,
            maxLines = maxLines,
            colors = colors,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            })
        )

        // Keyed on Unit, so focus is requested only on the first composition and not on
        // recompositions. The effect runs after composition, by which point the focusRequester
        // modifier above is attached to the field.
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Both the callback and its label must be non-null, otherwise the button is left out
            // entirely, and the same pairing rule applies to the second button.
            if (onConfirm != null && confirmText != null) {
                TextButton(onClick = onConfirm) {
                    Text(confirmText, color = contentColor)
                }
            }
            // The enabled check uses the current text length. With minInputLength 3, "ab" leaves
            // the button disabled and "abc" enables it.
            if (onNext != null && nextText != null) {
                // -1 means no minimum input length is required
                val isButtonEnabled = minInputLength == -1 || state.value.annotatedString.text.length >= minInputLength
                TextButton(onClick = { onNext(state.value.annotatedString.text) }, enabled = isButtonEnabled) {
                    Text(nextText, color = contentColor)
                }
            }
        }
    }
}

/**
 * Two-field variant. Only the second field is capped at maxLength; the first accepts any length.
 * Both fields are single-line. The second action receives a Pair of (first text, second text).
 */
@Composable
fun InputDialogContent(
    title: String?,
    text: String?,
    label1: String?,
    focusRequester1: FocusRequester,
    focusRequester2: FocusRequester,
    keyboardOptions: KeyboardOptions,
    firstState: MutableState<TextFieldValue>,
    textFieldColors: TextFieldColors,
    label2: String?,
    maxLength: Int,
    secondState: MutableState<TextFieldValue>,
    onConfirm: (() -> Unit)?,
    confirmText: String?,
    onSecondAction: ((Pair<String, String>) -> Unit)?,
    secondActionText: String?,
    minLength: Int,
    textColor: Color,
) {
    Column(modifier = Modifier.padding(DialogDefaults.DialogPadding)) {
        if (title != null) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        val keyboardController = LocalSoftwareKeyboardController.current

        // ImeAction.Next combined with focusProperties next = focusRequester2 sends focus to the
        // second field when the user presses Next. No keyboardActions are set here, so the default
        // Next behaviour performs that move.
        DayNightTextField(
            value = firstState.value,
            onValueChange = { firstState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .focusRequester(focusRequester1)
                .focusProperties { next = focusRequester2 }
                .testTag("DialogInputField1"),
            label = if (label1 != null) { { Text(text = label1) } } else null,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Next),
            singleLine = true,
            colors = textFieldColors,
        )

        // As in the single-field variant, an overflowing edit is dropped rather than truncated.
        // The second field's previous target points back to the first, mirroring the first field's
        // next.
        DayNightTextField(
            value = secondState.value,
            onValueChange = {
                if (it.text.length <= maxLength) {
                    secondState.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .focusRequester(focusRequester2)
                .focusProperties { previous = focusRequester1 }
                .testTag("DialogInputField2"),
            label = if (label2 != null) { { Text(text = label2) } } else null,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true,
            colors = textFieldColors,
        )

        // Focuses the first field once on entry, so typing starts at the top field.
        LaunchedEffect(Unit) {
            focusRequester1.requestFocus()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            if (onConfirm != null && confirmText != null) {
                TextButton(onClick = { onConfirm() }) {
                    Text(text = confirmText, color = textColor)
                }
            }
            // Only the second field's length gates this button, so the first field may be empty.
            // With minLength 4, a second text of "abc" disables the button even if the first field
            // is filled.
            if (onSecondAction != null && secondActionText != null) {
                // a minimum length of -1 means the second input may be of any length
                val enabled = minLength == -1 || secondState.value.text.length >= minLength
                TextButton(
                    onClick = { onSecondAction(firstState.value.text to secondState.value.text) },
                    enabled = enabled,
                ) {
                    // When disabled, Color.Unspecified lets the label take the button's own
                    // disabled content colour instead of textColor. The single-field variant
                    // always applies contentColor, even when disabled.
                    Text(
                        text = secondActionText,
                        color = if (enabled) textColor else Color.Unspecified,
                    )
                }
            }
        }
    }
}
