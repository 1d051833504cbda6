/*
 * Builds a key handler that turns arrow and page keys into pager page moves, launched through the
 * given scope. Only key-down events move the pager, yet every event returns true.
 */
package org.valnoria.seescore

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

@Suppress("LongMethod")
internal fun horizontalClickHandlingOverlayLambda(
    scope: CoroutineScope,
    pagerState: PagerState
): (KeyEvent) -> Boolean = { event ->
    if (event.type == KeyEventType.KeyDown) {
        // The platform key code is wrapped as a Compose Key so that it can match the Key constants
        // below.
        when (Key(event.nativeKeyEvent.keyCode)) {
            Key.DirectionLeft,
            Key.DirectionUp,
            Key.PageUp -> {
                // go to the previous page
                onPreviousClick(scope, pagerState)
            }

            Key.DirectionRight,
            Key.DirectionDown,
            Key.PageDown -> {
                // go to the next page
                onNextClick(scope, pagerState)
            }
        }
    }
    true
}
