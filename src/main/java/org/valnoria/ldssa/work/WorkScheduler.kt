/*
 * Builds WorkManager one-time requests for search indexing, data syncs and content updates, and
 * enqueues them. Most methods build a request, usually with a connected-network constraint and an
 * optional initial delay taken from Delay, and enqueue it under a unique name. With that name,
 * REPLACE supersedes an unfinished request and KEEP leaves it in place. Several methods return the
 * request id as a kotlin Uuid so callers can observe the work, and syncStudyPlansNow uses that id
 * to suspend until the work ends. schedulePlaylistUpdate and scheduleAll share the unique name
 * "SYNC ALL": each chains an annotation sync first and then a batch of requests that start after
 * it.
 */
package org.valnoria.ldssa.work

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import java.util.concurrent.TimeUnit
import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

/**
 * The application is used here only to obtain the WorkManager instance, on first access to
 * workManager.
 */
class WorkScheduler(
    application: Application,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    private val appScope: CoroutineScope,
) {
    /**
     * How long a one-time work request waits before it runs. NONE runs as soon as the
     * constraints allow; a later request with the same unique name replaces a waiting one.
     */
    enum class Delay(val seconds: Long) {
        NONE(0),
        SHORT(5),
        LONG(30),
    }

    /**
     * Lazy, so WorkManager.getInstance runs on the first scheduling call rather than at
     * construction, and every later call reuses the same instance.
     */
    val workManager by lazy { WorkManager.getInstance(application) }

    var startStartupWorkCompleted = false

    /**
     * Enqueues the periodic work (see enqueuePeriodicWorkSchedules).
     */
    suspend fun startPeriodicWorkSchedules() {
        enqueuePeriodicWorkSchedules()
    }

    /**
     * Convenience overload that never reindexes notes; a call with no arguments resolves here,
     * because the other overload needs reindexNotes.
     */
    fun scheduleFtsIndex(delay: Delay = Delay.NONE) = scheduleFtsIndex(reindexNotes = false, delay = delay)

    /**
     * With reindexNotes the index worker also indexes the notes again.
     */
    fun scheduleFtsIndex(reindexNotes: Boolean, delay: Delay = Delay.NONE) {
        // A pending removal is cancelled first so that removal and indexing are not both left
        // queued; scheduleFtsRemoval does the reverse.
        workManager.cancelUniqueWork(FtsRemovalWorker::class.java.simpleName)
        // The index worker reads this flag from its input Data under the key "REINDEX_NOTES".
        val inputData = workDataOf("REINDEX_NOTES" to reindexNotes)
        val workRequest = OneTimeWorkRequest.Builder(FtsIndexWorker::class.java)
            .setInputData(inputData)
            .apply {
                // Only SHORT and LONG add a delay; with SHORT the request runs no earlier than 5
                // seconds after it is enqueued.
                if (delay != Delay.NONE) {
                    setInitialDelay(delay.seconds, TimeUnit.SECONDS)
                }
            }
            .build()
        // REPLACE cancels an unfinished index request under this name, so repeated calls restart
        // the delay: calls at 0 s and 3 s with SHORT give a single run at about 8 s.
        workManager
            .beginUniqueWork(
                FtsIndexWorker::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * True while search index work is queued or running.
     */
    suspend fun indexInProgress(): Boolean =
        workManager.getWorkInfosForUniqueWorkFlow(FtsIndexWorker::class.java.simpleName).first()
            .any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }

    /**
     * Cancels any index work first. KEEP leaves a removal that is already queued or running
     * untouched, so a second call does not restart it, and the request has no network constraint.
     */
    fun scheduleFtsRemoval() {
        workManager.cancelUniqueWork(FtsIndexWorker::class.java.simpleName)
        val workRequest = OneTimeWorkRequest.Builder(FtsRemovalWorker::class.java)
            .build()
        workManager
            .beginUniqueWork(
                FtsRemovalWorker::class.java.simpleName,
                ExistingWorkPolicy.KEEP,
                workRequest
            ).enqueue()
    }

    /**
     * Empty input Data. Under REPLACE a newer check supersedes one that is still waiting for the
     * network.
     */
    fun scheduleAiSearchAssistantAccessCheck() {
        val inputData = workDataOf()
        val workRequest = OneTimeWorkRequest.Builder(AiSearchAssistantWorker::class.java)
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(inputData)
            .build()
        workManager
            .beginUniqueWork(
                "OneTimeAiSearchAssistantWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * Defaults to LONG, so the sync starts no earlier than 30 seconds after the latest call, since
     * REPLACE restarts the wait on each call.
     */
    fun scheduleAnnotationSync(delay: Delay = Delay.LONG): Uuid {
        val workRequest = createAnnotationSyncWorkRequest(delay)
        workManager
            .beginUniqueWork(
                "OneTimeAnnotationSyncWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
        val uuid = workRequest.id
        // Rebuilds the java.util.UUID as a kotlin Uuid from its two 64-bit halves; toJavaUuid
        // reverses this when the id is looked up again in syncStudyPlansNow.
        return Uuid.fromLongs(uuid.mostSignificantBits, uuid.leastSignificantBits)
    }

    /**
     * The annotation sync that local changes ask for, after the default delay.
     */
    fun scheduleSync() {
        scheduleAnnotationSync()
    }

    /**
     * One-time update of the user info (the profile photo); it waits for a network connection,
     * and a repeated call replaces the pending request.
     */
    fun scheduleUserPhotoSyncWorker() {
        // The constraint is built inline, with the same connected-network requirement as
        // NETWORK_CONNECTED_CONSTRAINTS.
        val workRequest = OneTimeWorkRequestBuilder<UserInfoUpdateWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager
            .beginUniqueWork(
                "OneTimeUserInfoUpdateWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * Same pattern as scheduleAnnotationSync, except that the caller must choose the delay; the
     * returned id identifies this playlist request.
     */
    fun schedulePlaylistSync(delay: Delay): Uuid {
        val workRequest = createPlaylistSyncWorkRequest(delay)
        workManager
            .beginUniqueWork(
                "OneTimePlaylistSyncWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
        val uuid = workRequest.id
        return Uuid.fromLongs(uuid.mostSignificantBits, uuid.leastSignificantBits)
    }

    /**
     * No delay and REPLACE: a shared-with-me sync still waiting for the network is superseded by
     * this one.
     */
    fun scheduleSharedWithMeSync() {
        val workRequest = createSharedWithMeSyncWorkRequest()
        workManager
            .beginUniqueWork(
                "OneTimeSharedWithMeSyncWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * The annotation sync runs first; the playlist and shared-with-me syncs run in parallel only
     * after it succeeds. If it fails, WorkManager does not run them.
     */
    fun schedulePlaylistUpdate(): WorkContinuation {
        val annotationSyncWorkRequest =
            createAnnotationSyncWorkRequest(Delay.NONE)
        val playlistSyncWorkRequest =
            createPlaylistSyncWorkRequest(Delay.NONE)
        val favoritesWorkRequest =
            createSharedWithMeSyncWorkRequest()
        // KEEP under the name that scheduleAll also uses: while either chain is unfinished, this
        // call leaves that chain as it is and the three requests built here are not added.
        return workManager
            .beginUniqueWork(
                "SYNC ALL",
                ExistingWorkPolicy.KEEP,
                annotationSyncWorkRequest // Puts this work at the top of the chain
            )
            .then(listOf(playlistSyncWorkRequest, favoritesWorkRequest))
            .apply {
                // Enqueued inside apply, so the continuation handed back is already queued and
                // callers can use it to observe the chain.
                enqueue()
            }
    }

    /**
     * Builds its request inline with the same delay rule as the helpers below, and returns the
     * request id as a kotlin Uuid.
     */
    fun scheduleUnitProgramSync(delay: Delay): Uuid {
        val workRequest = OneTimeWorkRequestBuilder<UnitProgramUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .apply {
                if (delay != Delay.NONE) {
                    setInitialDelay(delay.seconds, TimeUnit.SECONDS)
                }
            }
            .build()
        workManager
            .beginUniqueWork(
                "OneTimeUnitProgramUpdateWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
        val uuid = workRequest.id
        return Uuid.fromLongs(uuid.mostSignificantBits, uuid.leastSignificantBits)
    }

    /**
     * Plain enqueue without a unique name, so each call adds another request and repeated calls
     * can queue several CDN syncs at once.
     */
    fun scheduleCdnDataUpdate() {
        val workRequest = OneTimeWorkRequestBuilder<CdnDataSyncWorker>()
            .setInputData(workDataOf())
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .build()
        workManager.enqueue(workRequest)
    }

    fun scheduleBulkContentDownload(
        localeAndItemIdList: List<LocaleAndItemId>,
        forceDownload: Boolean,
    ) {
        // Splits the list into windows of 500, the last one shorter: 1,234 items give three
        // requests of 500, 500 and 234, and an empty list gives none. This bounds the size of each
        // request's input Data, which WorkManager limits. Inside each map, it is the list element,
        // not the window.
        for (it in localeAndItemIdList.windowed(500, 500, partialWindows = true)) {
            // KEY_LOCALES and KEY_ITEMIDS are parallel arrays, so index i in each describes the
            // same item.
            val workRequest = OneTimeWorkRequestBuilder<ContentItemBulkDownloadWorker>()
                .setInputData(
                    workDataOf(
                        "KEY_LOCALES" to it.map { it.locale.value }.toTypedArray(),
                        "KEY_ITEMIDS" to it.map { it.itemId.value }.toTypedArray(),
                        "KEY_FORCE_DOWNLOAD" to forceDownload,
                    )
                )
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .build()
            workManager.enqueue(workRequest)
        }
    }

    /**
     * Not unique, so every call enqueues its own request. forceSync reaches the worker under the
     * key "keyForceSync".
     */
    fun scheduleComeFollowMeSync(forceSync: Boolean) {
        val inputData = workDataOf(
            "keyForceSync" to forceSync
        )
        val workRequest = OneTimeWorkRequestBuilder<ComeFollowMeSyncWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(inputData)
            .build()
        workManager.enqueue(workRequest)
    }

    /**
     * Uses the shared builder, so the delay rule matches the other sync requests, and REPLACE
     * restarts any pending delay.
     */
    fun scheduleHelpTipsSync(delay: Delay) {
        val workRequest = createHelpTipsSyncWorkRequest(delay)
        workManager
            .beginUniqueWork(
                "OneTimeHelpTipsUpdateWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * Empty input Data and a network constraint; a repeated call replaces the request that is
     * waiting.
     */
    fun schedulePatriarchalBlessingSync() {
        val inputData = workDataOf()
        val workRequest = OneTimeWorkRequest.Builder(PatriarchalBlessingUpdateWorker::class.java)
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(inputData)
            .build()
        workManager
            .beginUniqueWork(
                "OneTimePatriarchalBlessingUpdateWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * Same shape as schedulePatriarchalBlessingSync, under its own unique name.
     */
    fun scheduleDailyStudyStreakSync() {
        val inputData = workDataOf()
        val workRequest = OneTimeWorkRequestBuilder<DailyStudyStreakSyncWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(inputData)
            .build()
        workManager
            .beginUniqueWork(
                "OneTimeDailyStudyStreakSyncWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * REPLACE restarts the delay, so several calls in a row with LONG give one registration about
     * 30 seconds after the last call.
     */
    fun schedulePushAppRegistration(delay: Delay) {
        val workRequest = OneTimeWorkRequestBuilder<PushAppRegistrationWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .apply {
                if (delay != Delay.NONE) {
                    setInitialDelay(delay.seconds, TimeUnit.SECONDS)
                }
            }
            .build()
        workManager
            .beginUniqueWork(
                "OneTimePushAppRegistrationWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            .enqueue()
    }

    /**
     * Study plans are synced with the annotations, after the default delay.
     */
    fun scheduleSyncStudyPlans() {
        scheduleAnnotationSync()
    }

    /**
     * Runs the annotation sync, which carries the study plans, now and suspends until it has
     * finished (or failed).
     */
    suspend fun syncStudyPlansNow(locale: LocaleIso3) {
        // The locale is used here only in this log line.
        Logger.i { "Syncing study plans now (${locale.value})" }
        // Delay.NONE, so the sync waits only for a network connection. REPLACE also supersedes a
        // delayed sync queued by scheduleSync.
        val id = scheduleAnnotationSync(Delay.NONE)
        // Suspends until the work reaches a finished state (succeeded, failed or cancelled) or its
        // info is null, and does not report failure. With no network it stays suspended until a
        // connection appears or the caller is cancelled.
        workManager.getWorkInfoByIdFlow(id.toJavaUuid()).first { it == null || it.state.isFinished }
    }

    /**
     * KEEP leaves an already queued ReminderAlarmWorker in place.
     */
    fun scheduleStudyPlanReminderAlarms() {
        // Has no constraints, so it can run without a network connection.
        val workRequest = OneTimeWorkRequestBuilder<ReminderAlarmWorker>().build()
        workManager
            .beginUniqueWork(
                "ReminderAlarmWorker",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
            .enqueue()
    }

    /**
     * Builds every request up front. The locale reaches only the catalog and verse-of-the-day
     * requests, under KEY_LOCALE. The whole chain is enqueued under "SYNC ALL" with KEEP, so it
     * does nothing while an earlier chain under that name is unfinished.
     */
    fun scheduleAll(locale: LocaleIso3): WorkContinuation {
        val annotationSyncWorkRequest = createAnnotationSyncWorkRequest(Delay.NONE)
        val playlistSyncWorkRequest = createPlaylistSyncWorkRequest(Delay.NONE)
        val favoritesWorkRequest = createSharedWithMeSyncWorkRequest()
        val catalogUpdateWorkRequest = createCatalogUpdateWorkRequest(locale)
        val helpTipsInputData = workDataOf()
        val helpTipsWorkRequest = OneTimeWorkRequestBuilder<HelpTipsUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(helpTipsInputData)
            .build()
        val imageOfWeekInputData = workDataOf()
        val imageOfTheWeekWorkRequest = OneTimeWorkRequestBuilder<ImageOfTheWeekUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(imageOfWeekInputData)
            .build()
        val stylesInputData = workDataOf()
        val stylesWorkRequest = OneTimeWorkRequestBuilder<StylesUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(stylesInputData)
            .build()
        val fontsInputData = workDataOf()
        val fontsWorkRequest = OneTimeWorkRequestBuilder<FontsUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(fontsInputData)
            .build()
        val languagesInputData = workDataOf()
        val languagesWorkRequest = OneTimeWorkRequestBuilder<LanguagesUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(languagesInputData)
            .build()
        val cdnWorkRequest = OneTimeWorkRequestBuilder<CdnDataSyncWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(workDataOf())
            .build()
        val verseQuoteOfTheDayRequest = createVerseQuoteOfTheDayRequest(locale)
        val unitProgramUpdateWorkRequest =
            OneTimeWorkRequestBuilder<UnitProgramUpdateWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .setInputData(workDataOf())
                .build()
        val dailyStudyStreakSyncWorkRequest =
            OneTimeWorkRequestBuilder<DailyStudyStreakSyncWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .setInputData(workDataOf())
                .build()
        val comeFollowMeSyncWorkRequest = OneTimeWorkRequestBuilder<ComeFollowMeSyncWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(workDataOf())
            .build()
        val patriarchalBlessingUpdateWorkRequest =
            OneTimeWorkRequestBuilder<PatriarchalBlessingUpdateWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .setInputData(workDataOf())
                .build()
        val userInfoUpdateWorkRequest = OneTimeWorkRequestBuilder<UserInfoUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(workDataOf())
            .build()
        val aiSearchAssistantWorkRequest = OneTimeWorkRequestBuilder<AiSearchAssistantWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(workDataOf())
            .build()
        val mobileCdnUpdateWorkRequest = OneTimeWorkRequestBuilder<MobileCdnUpdateWorker>()
            .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
            .setInputData(workDataOf())
            .build()

        // The requests in the list run in parallel once the first annotation sync succeeds, and
        // the returned continuation is already enqueued.
        return workManager
            .beginUniqueWork(
                "SYNC ALL",
                ExistingWorkPolicy.KEEP,
                annotationSyncWorkRequest // Puts this work at the top of the chain
            )
            .then(
                listOf(
                    createAnnotationSyncWorkRequest(Delay.NONE),
                    playlistSyncWorkRequest,
                    favoritesWorkRequest,
                    catalogUpdateWorkRequest,
                    helpTipsWorkRequest,
                    imageOfTheWeekWorkRequest,
                    stylesWorkRequest,
                    fontsWorkRequest,
                    languagesWorkRequest,
                    cdnWorkRequest,
                    verseQuoteOfTheDayRequest,
                    unitProgramUpdateWorkRequest,
                    dailyStudyStreakSyncWorkRequest,
                    comeFollowMeSyncWorkRequest,
                    patriarchalBlessingUpdateWorkRequest,
                    userInfoUpdateWorkRequest,
                    aiSearchAssistantWorkRequest,
                    mobileCdnUpdateWorkRequest,
                )
            ).apply {
                enqueue()
            }
    }

    companion object {
        // Built fresh on each access: work may only run with a connected network
        private val NETWORK_CONNECTED_CONSTRAINTS: Constraints
            get() = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        /**
         * Requires a network connection. Delay.NONE adds no initial delay, while SHORT or LONG
         * delays the start by 5 or 30 seconds.
         */
        private fun createAnnotationSyncWorkRequest(delay: Delay) =
            OneTimeWorkRequestBuilder<AnnotationSyncWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .apply {
                    if (delay != Delay.NONE) {
                        setInitialDelay(delay.seconds, TimeUnit.SECONDS)
                    }
                }
                .build()

        /**
         * Same construction as the annotation helper, for the playlist worker.
         */
        private fun createPlaylistSyncWorkRequest(delay: Delay) =
            OneTimeWorkRequestBuilder<PlaylistSyncWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .apply {
                    if (delay != Delay.NONE) {
                        setInitialDelay(delay.seconds, TimeUnit.SECONDS)
                    }
                }
                .build()

        /**
         * Takes no delay, so it is always eligible as soon as the network is connected.
         */
        private fun createSharedWithMeSyncWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<SharedWithMeSyncWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .build()

        /**
         * Internal with a NONE default, so callers outside this class can build the same request
         * without a delay.
         */
        internal fun createHelpTipsSyncWorkRequest(delay: Delay = Delay.NONE) =
            OneTimeWorkRequestBuilder<HelpTipsUpdateWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .apply {
                    if (delay != Delay.NONE) {
                        setInitialDelay(delay.seconds, TimeUnit.SECONDS)
                    }
                }
                .build()

        /**
         * A null locale puts a null value under KEY_LOCALE, and the request is still built.
         */
        internal fun createVerseQuoteOfTheDayRequest(locale: LocaleIso3?) =
            OneTimeWorkRequestBuilder<VerseQuoteOfTheDayUpdateWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .setInputData(
                    workDataOf(
                        "KEY_LOCALE" to locale?.value,
                    )
                )
                .build()

        /**
         * Same input layout as the verse request: one KEY_LOCALE entry, null when no locale is
         * given.
         */
        internal fun createCatalogUpdateWorkRequest(locale: LocaleIso3?) =
            OneTimeWorkRequestBuilder<CatalogUpdateWorker>()
                .setConstraints(NETWORK_CONNECTED_CONSTRAINTS)
                .setInputData(
                    workDataOf(
                        "KEY_LOCALE" to locale?.value,
                    )
                )
                .build()
    }
}
