/*
 * Shows a read-only DayNightTextField that behaves as a button. A tap is noticed when the shared
 * interactionSource reports a press, and a LaunchedEffect keyed on that state calls onClick. A
 * hardware Enter is caught by a preview key handler before the field sees it; on key release, the
 * handler calls onClick and moves focus to the next element.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

/**
 * A read-only text field that reports taps (and Enter) through [onClick].
 */
@Composable
fun ClickableTextField(
    label: String,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    helperText: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
) {
    // Used to detect presses on the read-only field
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // Remembered per onClick and focusManager, so the handler is rebuilt when either changes
    // rather than keeping a stale callback.
    val keyEventAction = remember(onClick, focusManager) {
        { keyEvent: KeyEvent ->
            if (keyEvent.key == Key.Enter && (keyEvent.type == KeyEventType.KeyDown || keyEvent.type == KeyEventType.KeyUp)) {
                // Both the down and up events of Enter are consumed, but only the up event acts,
                // so one Enter press gives one click.
                if (keyEvent.type == KeyEventType.KeyUp) {
                    onClick()
                    focusManager.moveFocus(FocusDirection.Next)
                }
                true
            } else {
                // Other keys return false and reach the field as usual.
                false
            }
        }
    }

        DayNightTextField(
            label = { Text(label) },
            value = text,
            onValueChange = {}, // No-op function since we want read-only behavior
            modifier = modifier
            .onPreviewKeyEvent(keyEventAction)
            .fillMaxWidth()
            .padding(top = 16.dp),
            readOnly = true,
            enabled = enabled,
            isError = isError,
        helperText = helperText?.let { { Text(it) } },
            interactionSource = interactionSource
        )

        // Handle clicks with interaction source
        val isPressed by interactionSource.collectIsPressedAsState()
        // onClick fires once each time the field becomes pressed.
        LaunchedEffect(isPressed) {
            // The effect restarts each time isPressed changes; only the change to true calls
            // onClick, and the release does nothing.
            if (isPressed) {
                onClick()
            }
        }
}
