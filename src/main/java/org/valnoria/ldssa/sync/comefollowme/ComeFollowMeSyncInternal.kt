/*
 * Runs one sync: if canPerformSync allows, fetches sections from the remote-config URI plus
 * ".json" and builds card items for the device locale, returning true only when every step
 * succeeds.
 */
package org.valnoria.ldssa.sync.comefollowme

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException

suspend fun ComeFollowMeSync.syncInternal(forceSync: Boolean): Boolean {
    val startTime = System.currentTimeMillis()

    Logger.i("Come Follow Me Sync Started (forceSync: $forceSync)")

    try {
        if (!canPerformSync())
            return false

        createComeFollowCardItemFromSections(
            sections = featuredStudyPlanServiceUtil.fetchStudyPlayByFeaturedJson("${remoteConfig.getString("comeFollowMeUri")}.json"),
            locale = languageRepository.getDeviceLocale(),
            forceUpdate = forceSync
        )

        return true
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed as an ordinary failure.
        throw e
    } catch (t: Exception) {
        Logger.e("Come Follow Me Sync Error", t)
        return false
    } finally {
        // Runs on every exit, including the early return.
        timeUtil.logTimeElapsedFromNow(startTime, "ComeFollowMeSync", "Come Follow Me Sync Finished")
    }
}
