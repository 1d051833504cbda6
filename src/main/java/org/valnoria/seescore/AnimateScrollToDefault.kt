/*
 * Animates the given scroll state back to offset zero and suspends until the animation ends.
 */
package org.valnoria.seescore

import androidx.compose.foundation.ScrollState

internal suspend fun animateScrollToDefault(scrollState: ScrollState) {
    scrollState.animateScrollTo(0)
}
