/*
 * Wraps ExternalLinkDialogContent in a Surface that uses the extra-large Material shape and the
 * given colour and tonal elevation, and returns it as a composable lambda. The focus requesters,
 * field states and callbacks pass through untouched, so callers own them.
 */
package org.valnoria.documenteditor.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

internal fun externalLinkDialogSurface(
    containerColor: Color,
    tonalElevation: Dp,
    firstRequester: FocusRequester,
    secondRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    firstState: MutableState<TextFieldValue>,
    textFieldColors: TextFieldColors,
    secondState: MutableState<TextFieldValue>,
    onAction: () -> Unit,
    onResult: (Pair<String, String>?) -> Unit,
    contentColor: Color
): @Composable () -> Unit = {
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = containerColor,
        tonalElevation = tonalElevation
    ) {
        // Arguments are passed by position, so their order must match ExternalLinkDialogContent's
        // parameters; contentColor goes to the content, not the Surface.
        ExternalLinkDialogContent(
            firstRequester,
            secondRequester,
            keyboardOptions,
            firstState,
            textFieldColors,
            secondState,
            onAction,
            onResult,
            contentColor
        )
    }
}
