/*
 * Launches a scroll animation in the given scope, chosen by classId: 0 goes to the top, 1 moves up
 * one viewport height, 2 moves down one viewport height, and any other value goes to maxValue.
 */
package org.valnoria.seescore

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SongSystemsScrollLambda(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> scope.launch { scrollState.animateScrollTo(0) }
            1 -> scope.launch { scrollState.animateScrollBy(-scrollState.viewportSize.toFloat()) }

            2 -> scope.launch { scrollState.animateScrollBy(scrollState.viewportSize.toFloat()) }
            else -> scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }
}
