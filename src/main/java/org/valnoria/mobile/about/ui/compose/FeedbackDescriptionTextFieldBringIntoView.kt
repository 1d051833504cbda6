package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Waits 400 ms, then brings the text field into view.
 */
internal suspend fun bringIntoViewAfterDelay(bringIntoViewRequester: BringIntoViewRequester) {
    delay(400L)
    // A null rectangle asks for the element's whole bounds to be shown.
    bringIntoViewRequester.bringIntoView(null)
}

/**
 * Brings the text field into view right away.
 */
internal suspend fun bringIntoViewNow(bringIntoViewRequester: BringIntoViewRequester) {
    return bringIntoViewRequester.bringIntoView(null)
}
