package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Focus is requested first. A null controller leaves focus set without showing the keyboard.
 */
internal suspend fun focusAndShowKeyboard(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    focusRequester.requestFocus()
    // Wait briefly after requesting focus before showing the keyboard
    delay(timeMillis = 100)
    keyboardController?.show()
}
