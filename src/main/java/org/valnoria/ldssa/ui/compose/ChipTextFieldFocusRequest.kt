/*
 * Suspend helpers that pause before requesting focus: 200 ms always, or 300 ms only when a
 * requester is given.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun requestFocusAfterDelay(focusRequester: FocusRequester) {
    delay(200)
    focusRequester.requestFocus()
}

internal suspend fun requestFocusAfterDelayIfPresent(focusRequester: FocusRequester?) {
    if (focusRequester != null) {
        delay(300)
        focusRequester.requestFocus()
    }
}
