/*
 * Key callbacks map arrow and Tab keys to FocusOwner focus moves; true marks the event consumed,
 * false leaves it unhandled.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

internal fun directionDownKeyHandler(focusManager: FocusOwner): (KeyEvent) -> Boolean = {
    if (Key(it.nativeKeyEvent.keyCode) == Key.DirectionDown) {
        focusManager.moveFocus(FocusDirection.Down)
        true
    } else false
}

// Up or Shift+Tab moves to the previous field, Down or Tab to the next one
internal fun keyNavigationHandler(focusManager: FocusOwner): (KeyEvent) -> Boolean = {
    if (it.key == Key.DirectionUp || (it.nativeKeyEvent.isShiftPressed && Key(it.nativeKeyEvent.keyCode) == Key.Tab)) {
        focusManager.moveFocus(FocusDirection.Previous)
        true
    } else if (Key(it.nativeKeyEvent.keyCode) == Key.DirectionDown || Key(it.nativeKeyEvent.keyCode) == Key.Tab) {
        focusManager.moveFocus(FocusDirection.Next)
        true
    } else false
}
