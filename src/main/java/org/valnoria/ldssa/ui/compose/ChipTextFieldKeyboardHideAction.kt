/*
 * Keyboard-action callback that ignores its runner and hides the software keyboard, or does
 * nothing when the controller is null.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ChipTextFieldKeyboardHideAction(
    private val controller: SoftwareKeyboardController?
) : (KeyboardActionRunner) -> Unit {
    override fun invoke(runner: KeyboardActionRunner) {
        controller?.hide()
    }
}
