/*
 * Runs a WorkManager coroutine job that hands the study plan repository to StudyPlanAlarmUtil so
 * that it can set the reminder task alarms.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil

class ReminderAlarmWorker(
    private val studyPlanAlarmUtil: StudyPlanAlarmUtil,
    private val studyPlanRepository: StudyPlanRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The repository is passed in rather than held by the util, and the run reports success
        // once this call returns.
        studyPlanAlarmUtil.setReminderTaskAlarms(studyPlanRepository)
        return Result.success()
    }
}
