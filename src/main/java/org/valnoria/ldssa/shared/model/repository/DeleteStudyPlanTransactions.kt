/*
 * Deletes a study plan and its dependent rows in one immediate write transaction on the writer
 * connection of the user data database. Items, schedules and reminders for the plan are removed
 * first. The plan row is then either marked trashed with the current time or deleted outright.
 * Annotation sync is scheduled last.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import androidx.room.useWriterConnection

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

@OptIn(ExperimentalTime::class)
internal suspend fun StudyPlanRepository.deleteStudyPlanTransaction(studyPlanId: StudyPlanId) {
    userDataDatabase.useWriterConnection { transactor ->
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            userDataDatabase.studyPlanItemDao().deleteByStudyPlanId(studyPlanId)
            userDataDatabase.studyPlanScheduleDao().deleteByStudyPlanId(studyPlanId)
            userDataDatabase.studyPlanReminderDao().deletedByStudyPlanId(studyPlanId)

            // A study plan that was already added is trashed; otherwise it is removed outright
            val studyPlanWasAdded = userDataDatabase.studyPlanDao().wasAdded(studyPlanId)
            // Comparing with true sends both a false and a null result to the hard-delete branch.
            if (studyPlanWasAdded == true) {
                userDataDatabase.studyPlanDao().updateDeletedOn(
                    AnnotationStatusType.TRASHED,
                    Clock.System.now(),
                    studyPlanId
                )
            } else {
                userDataDatabase.studyPlanDao().deleteById(studyPlanId)
            }

            // Both calls run inside the transaction block, after the plan row has been trashed or
            // deleted.
            scheduleAnnotationSync()
            analytics.logAnalytic(AnalyticEvent("Study Plan Deleted", AnalyticsScopeLevel.BUSINESS, null))
        }
    }
}
