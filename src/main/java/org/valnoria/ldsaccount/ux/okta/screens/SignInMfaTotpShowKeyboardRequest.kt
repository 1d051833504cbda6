/*
 * Requests focus for the field, waits 100 ms, then shows the soft keyboard if a controller was
 * supplied.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SignInMfaTotpShowKeyboardRequest(
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?,
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
        // If the coroutine is cancelled during this wait, the keyboard is never shown.
        delay(100)
        keyboardController?.show()
    }
}
