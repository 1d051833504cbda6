/*
 * Merges locally recorded study days with the server's streak record into a streak summary flow,
 * and records today's study so that a sync is scheduled when the stored days change.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.combine
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreak
import org.valnoria.ldssa.util.DailyStudyStreakSummary
import org.valnoria.ldssa.work.WorkScheduler
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class StreaksRepository(
    val userDataDatabase: UserDataDatabase,
    val workScheduler: WorkScheduler,
) {
    /**
     * The summary is recomputed whenever either DAO flow emits; a server streak starting at epoch
     * day 100 with 3 days expands to days 100 through 102 before being unioned with the local
     * days.
     */
    fun getDailyStudyStreakSummaryFlow() =
        combine(
            userDataDatabase.dailyStudyStreakDao().getDailyStudyStreaksFlow(),
            userDataDatabase.serverDailyStudyStreakDataDao().getDailyStudyStreaksFlow(),
        ) { localStreak, serverStreak ->
            // The days of the server's current streak count together with the days studied here.
            val serverDays = serverStreak?.currentStreakStartDate?.toEpochDays()?.let { it until it + serverStreak.currentStreakDays } ?: LongRange.EMPTY
            val currentStreakCount = findCurrentStreak(localStreak.toSet() + serverDays, null).toLong()

            // The longest value is never below the current count, so a current run longer than the
            // server's record also becomes the longest.
            DailyStudyStreakSummary(maxOf(serverStreak?.longestStreakDays ?: 0L, currentStreakCount), currentStreakCount)
        }

    @OptIn(ExperimentalTime::class)
    suspend fun incrementDailyStudyStreakDay() {
        // The date comes from the device's current time zone, so the recorded day follows the
        // user's local clock.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        var daysOfWeekIncrementCount = userDataDatabase.dailyStudyStreakDao().incrementDailyStudyStreakDay(DailyStudyStreak(now.date.toEpochDays()))
        // Study before 2 AM also counts toward the previous day
        if (now.time < LocalTime(2, 0)) {
            val yesterday = now.date.minus(DatePeriod(days = 1))
            daysOfWeekIncrementCount += userDataDatabase.dailyStudyStreakDao().incrementDailyStudyStreakDay(DailyStudyStreak(yesterday.toEpochDays()))
        }
        // A sync is scheduled only when the summed increment results are positive.
        if (daysOfWeekIncrementCount > 0) {
            workScheduler.scheduleDailyStudyStreakSync()
        }
    }
}
