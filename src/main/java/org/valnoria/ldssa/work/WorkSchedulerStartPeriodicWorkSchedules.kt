/*
 * Registers the app's recurring background jobs with WorkManager and, when the stored scheduler
 * version is not 2, first cancels all existing work and clears settings. Each worker is enqueued
 * as unique periodic work under a fixed name with the KEEP policy. Requests come from
 * buildPeriodicWorkRequest, which requires a connected network and adds a periodic-check flag to
 * the input data. isForceWorkManagerMinInterval reads a developer setting that collapses every
 * interval to 15 minutes.
 */
package org.valnoria.ldssa.work

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import co.touchlab.kermit.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Suspends only to read the first value of the scheduler-version preference; the rest of the work
 * is enqueue calls plus blocking reads of the developer flag.
 */
internal suspend fun WorkScheduler.enqueuePeriodicWorkSchedules() {
    // The comparison is against the literal 2, so any other stored value, whatever its size,
    // triggers the reset below.
    if (settingsRepository.devicePreferenceDataSource.workSchedulerVersionPref.flow.first() != 2) {
        Logger.w { "Updating scheduled work because WORK_SCHEDULER_VERSION updated (all existing workers will be cancelled and restarted)" }
        // Runs before any enqueue call below, so KEEP finds the old schedules cancelled rather
        // than live, and the requests built here, with their current intervals, take their place.
        workManager.cancelAllWork()
        // Launched in appScope and not joined, so clearing settings may still be running after
        // this function has returned and the workers are enqueued.
        settingsRepository.appScope.launch {
            settingsRepository.clearAll()
        }
    }

    // The "PeriodicAnnotationSyncWorker" job ensures that the user sync always gets run at least once per day
    buildPeriodicWorkRequest<AnnotationSyncWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        // KEEP leaves an existing pending or running schedule under this name untouched and
        // discards the new request, so a changed interval only takes effect after the version
        // reset above cancels the old one.
        workManager.enqueueUniquePeriodicWork("PeriodicAnnotationSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<PlaylistSyncWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicPlaylistSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<SharedWithMeSyncWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicSharedWithMeSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    // The "PeriodicAnalyticsSyncWorker" job ensures that analytics always gets posted at least once per day
    buildPeriodicWorkRequest<AnalyticsWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicAnalyticsSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    // This is the only request with extra input: KEY_LOCALE with a null value, stored next to
    // KEY_PERIODIC_CHECK.
    buildPeriodicWorkRequest<CatalogUpdateWorker>(1, TimeUnit.DAYS, mapOf("KEY_LOCALE" to null), isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicCatalogUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<StylesUpdateWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicStylesUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    // Five-day interval, unless the developer flag forces 15 minutes.
    buildPeriodicWorkRequest<FontsUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicFontsUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<LanguagesUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        // The unique name, not the worker class, is what KEEP matches on; renaming any of these
        // strings leaves the old schedule running beside a new one.
        workManager.enqueueUniquePeriodicWork("LanguageUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<HelpTipsUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("HelpTipsUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<ImageOfTheWeekUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("ImageOfTheWeekUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<RemoteConfigSyncWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicRemoteConfigSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<CdnDataSyncWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicCdnDataSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<VerseQuoteOfTheDayUpdateWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicVerseQuoteOfTheDayUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<UnitProgramUpdateWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicUnitProgramUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<ComeFollowMeSyncWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicComeFollowMeSyncWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<PatriarchalBlessingUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicPatriarchalBlessingUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<UserInfoUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicUserInfoUpdateWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<CleanupUpdateWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicCleanupWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    // Seven days is the longest interval scheduled here.
    buildPeriodicWorkRequest<ImageAssetIdMigrationWorker>(7, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork("PeriodicImageAssetIdMigrationWorker", ExistingPeriodicWorkPolicy.KEEP, it)
    }

    buildPeriodicWorkRequest<AiSearchAssistantWorker>(1, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork(
            "PeriodicAiSearchAssistantWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            it
        )
    }

    buildPeriodicWorkRequest<MobileCdnUpdateWorker>(5, TimeUnit.DAYS, isPeriodicCheck = true, isForceMinInterval = isForceWorkManagerMinInterval()).also {
        workManager.enqueueUniquePeriodicWork(
            "PeriodicMobileCdnUpdateWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            it
        )
    }
}

/*
 * Periodic request that requires a network connection; with isForceMinInterval the interval is 15 minutes
 */
private inline fun <reified T : ListenableWorker> buildPeriodicWorkRequest(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit,
    inputData: Map<String, Any?> = emptyMap(),
    isPeriodicCheck: Boolean,
    isForceMinInterval: Boolean
): PeriodicWorkRequest {
    // Copies the input into a mutable map, so the caller's map is never changed and the immutable
    // default emptyMap() can still take the flag below.
    val dataMap = LinkedHashMap<String, Any?>(inputData)
    if (isPeriodicCheck) {
        // Each call above passes true, so every scheduled worker sees KEY_PERIODIC_CHECK = true in
        // its input data.
        dataMap["KEY_PERIODIC_CHECK"] = true
    }

    // WorkManager holds each run until a network connection is available, so a due job can start
    // later than its interval.
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // When forced, repeatInterval and its unit are ignored; for example, the 5-day
    // FontsUpdateWorker request becomes a 15-minute one, which is WorkManager's minimum periodic
    // interval.
    val builder = if (isForceMinInterval) {
        PeriodicWorkRequestBuilder<T>(15, TimeUnit.MINUTES)
    } else {
        PeriodicWorkRequestBuilder<T>(repeatInterval, repeatIntervalTimeUnit)
    }

    // Data.Builder accepts only WorkManager's supported value types; a Boolean and a null value,
    // as passed here, are both accepted.
    return builder
        .setConstraints(constraints)
        .setInputData(Data.Builder().putAll(dataMap).build())
        .build()
}

/*
 * Force the min interval for worker jobs to 15 minutes
 */
private fun WorkScheduler.isForceWorkManagerMinInterval(): Boolean {
    // Blocks the calling thread until the developer-settings flow emits its first value.
    // enqueuePeriodicWorkSchedules calls this once per request, 21 times in all, and each call
    // reads the flag on its own.
    return runBlocking { devSettingsRepository.forceWorkManagerMinIntervalFlow.first() }
}
