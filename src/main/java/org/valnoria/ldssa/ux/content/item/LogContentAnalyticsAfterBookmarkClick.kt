/*
 * Waits two seconds, logs content analytics on the app scope's IO dispatcher, then clears the
 * stored job reference.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.SubitemId

suspend fun ContentViewModel.logContentAnalyticsAfterBookmarkClick(subitemId: SubitemId) {
    delay(2000)

    appScope.launch(ioDispatcher) {
        logContentAnalyticsNow(subitemId)
    }

    logContentAnalyticsJob = null
}
