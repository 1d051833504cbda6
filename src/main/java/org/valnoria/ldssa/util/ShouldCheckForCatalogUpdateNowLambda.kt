/*
 * Parses the forceAllCatalogUpdateForNewContent remote-config string as an offset date-time and
 * compares it with the instant saved in device preferences. When a new date has passed, the code
 * saves that instant and enqueues a one-time catalog update request as unique work.
 */
package org.valnoria.ldssa.util

import androidx.work.ExistingWorkPolicy

import co.touchlab.kermit.Logger

import java.time.OffsetDateTime

import kotlin.time.toJavaInstant
import kotlin.time.toKotlinInstant

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.work.WorkScheduler

internal class ShouldCheckForCatalogUpdateNowLambda(private val util: CatalogAssetsUtil) {
    suspend operator fun invoke() {
        Logger.d { "Forcing catalog update check..." }
        val remoteConfigTextDate = util.remoteConfig.getString("forceAllCatalogUpdateForNewContent")
        val remoteConfigDate = try {
            OffsetDateTime.parse(remoteConfigTextDate)
        } catch (e: Exception) {
            Logger.e(e) { "Failed to parse remoteConfigTextDate: [$remoteConfigTextDate]" }
            // Unparseable text, such as a date-time without an offset, ends the check with no
            // preference change and no work scheduled.
            return
        }
        // first() takes the value stored right now instead of collecting later changes. A null
        // result counts as never checked.
        val lastCheckDate = util.settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateForNewContentDatePref.flow.first()?.toJavaInstant()

        // Triggers once per distinct remote-config date, and only after that date has passed.
        // Instants are compared, so 10:00Z equals 11:00+01:00.
        if ((lastCheckDate == null || remoteConfigDate.toInstant() != lastCheckDate) &&
            OffsetDateTime.now().isAfter(remoteConfigDate)
        ) {
            Logger.i { "Forcing catalog update check for remoteconfig value: $remoteConfigTextDate" }
            // The instant is saved before enqueueing, so a request dropped by KEEP still counts as
            // handled for this date.
            util.settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateForNewContentDatePref.setValue(remoteConfigDate.toInstant().toKotlinInstant())
            val workScheduler = util.workScheduler
            val request = WorkScheduler.createCatalogUpdateWorkRequest(null)
            // KEEP leaves any pending or running work named OneTimeCatalogUpdateWorker in place
            // and discards this request.
            workScheduler.workManager.beginUniqueWork("OneTimeCatalogUpdateWorker", ExistingWorkPolicy.KEEP, request).enqueue()
        }
    }
}
