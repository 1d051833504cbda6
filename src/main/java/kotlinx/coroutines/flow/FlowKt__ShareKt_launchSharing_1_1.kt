package kotlinx.coroutines.flow

import coil.util._Collections
import org.valdaza.mobile.analytics.AndroidMobileAnalytics
import org.valdaza.mobile.analytics.adobe.AdobeStrategy

class FlowKt__ShareKt_launchSharing_1_1 constructor() {
    private suspend fun sharingStart() {
        _Collections.globalSnapshotMonitor()
    }

    /**
     * Strictly positive only: zero and every negative value give false.
     */
    private suspend fun sharingAbove(value: Int) = value > 0

    // Only the first registered Adobe strategy is flushed; nothing happens if none is registered.
    private suspend fun sendAdobeEvents() {
        AndroidMobileAnalytics.strategies.filterIsInstance<AdobeStrategy>().firstOrNull()?.sendEventsNow()

    }
}
