/*
 * Uploads the study days stored on the device to the daily streak service, saves the streak
 * summary it returns, then prunes local days older than today. A call to sync() claims an atomic
 * flag before running, so overlapping calls do not run at the same time. The sync runs on the
 * injected IO dispatcher. It stops early without a network connection or a signed-in user, and
 * only then, or on an exception, does it report false.
 */
package org.valnoria.ldssa.sync.streak

import co.touchlab.kermit.Logger

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.model.webservice.dailystreak.DailyStudyStreakService
import org.valnoria.ldssa.model.webservice.dailystreak.dto.StreakInDataDto
import org.valnoria.ldssa.model.webservice.dailystreak.dto.StreakOutDataDto
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData

class DailyStudyStreakSync(
    private val dailyStudyStreakService: DailyStudyStreakService,
    private val networkUtil: NetworkUtil,
    private val authenticationManager: AuthenticationManager,
    private val timeUtil: LdsTimeUtil,
    userDataDatabase: UserDataDatabase,
    val ioDispatcher: CoroutineDispatcher,
) {
    private val serverDailyStudyStreakDataDao = userDataDatabase.serverDailyStudyStreakDataDao()
    private val dailyStudyStreakDao = userDataDatabase.dailyStudyStreakDao()

    /**
     * Claimed with compareAndSet in sync and released in its finally block, so a thrown exception
     * cannot leave the flag stuck at true.
     */
    private val syncInProgress = AtomicBoolean(false)

    suspend fun sync(): Boolean {
        // A caller arriving while a sync is running gets false at once; it neither waits nor
        // receives the running sync's result.
        return if (syncInProgress.compareAndSet(false, true)) {
            try {
                syncInternal()
            } finally {
                syncInProgress.set(false)
            }
        } else false
    }

    /**
     * The network check runs first, so with no connection the sign-in state is never queried.
     */
    private suspend fun canPerformSync(): Boolean {
        if (!networkUtil.isConnected()) {
            Logger.w { "Network connection not available." }
            return false
        }

        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.w { "Not signed in AND/OR invalid Username/Password" }
            return false
        }

        return true
    }

    private suspend fun syncInternal(): Boolean = withContext(ioDispatcher) {
        val startTime = System.currentTimeMillis()
        Logger.i { "Daily Study Streak Sync: Started (cleanSync: false)" }

        // only an exception marks the sync as failed; an unsuccessful response is just logged
        var success = true
        try {
            if (!canPerformSync()) {
                return@withContext false
            }

            // Stored epoch days are sent as dates (serialized as ISO yyyy-MM-dd strings).
            val studyStreakDays = dailyStudyStreakDao.getAllDays()
                .map { LocalDate.fromEpochDays(it) }

            val inData = StreakInDataDto(studyStreakDays)

            val response = dailyStudyStreakService.streaks(inData)

            // On a non-successful response nothing is stored or pruned, so the same days are sent
            // again on the next sync.
            if (response.raw().isSuccessful) {
                // A null body throws IllegalArgumentException, which the catch below turns into a
                // false result.
                val responseBody = requireNotNull(response.body()) { "Daily Study Streak Sync response body should not be null" }

                processSyncResults(responseBody)

                // The count is the number of days sent, not the number the server accepted.
                Logger.i { "Daily Study Streak finished. Days added: [${studyStreakDays.size}]  Response: $responseBody" }
            } else {
                Logger.e(CrashLogException()) { "Failed to sync Daily Study Streak. (response.code = ${response.raw().code})" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Daily Study Streak sync error" }
            success = false
        } finally {
            // Runs even on the early false return, so every attempt logs its duration.
            timeUtil.logTimeElapsedFromNow(startTime, TAG, "Daily Study Streak Sync Finished")
        }
        success
    }

    private suspend fun processSyncResults(dto: StreakOutDataDto) {
        // One row keyed by the fixed id "CurrentUser", so each successful sync overwrites the
        // previous summary.
        serverDailyStudyStreakDataDao.upsert(
            DailyStudyStreakServerData(
                "CurrentUser",
                dto.currentStreakStartDate,
                dto.currentStreakDays,
                dto.longestStreakStartDate,
                dto.longestStreakDays,
            )
        )

        // The cutoff is today's epoch day, computed in the device's current time zone.
        dailyStudyStreakDao.deleteBeforeEpochDay(Clock.System.todayIn(TimeZone.currentSystemDefault()).toEpochDays())
    }

    companion object {
        private const val TAG = "DailyStudyStreakSync"
    }
}
