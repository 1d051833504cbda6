/*
 * Looks up the plan's type, then runs one of two updates inside a Room transaction: bounded by the
 * section's dates for fixed-date plans, or by item position otherwise. The analytic and annotation
 * sync follow only when an update ran.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.withTransaction
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem

internal suspend fun StudyPlanRepository.togglePreviousStudyPlanItemsCompleted(studyPlanItemListItem: StudyPlanItemListItem) {
    val studyPlanId = studyPlanItemListItem.planId
    val studyPlanType = userDataDatabase.studyPlanDao().getStudyPlanType(studyPlanId)

    when (studyPlanType) {
        // A null type ends the call early: no update, analytic or sync.
        null -> return

        StudyPlanType.FIXED_DATE -> {
            // Fixed-date plans need both section dates; if either is null the function returns
            // without updating, logging or syncing.
            val sectionStartDate = studyPlanItemListItem.sectionStartDate ?: return
            val sectionEndDate = studyPlanItemListItem.sectionEndDate ?: return
            userDataDatabase.withTransaction {
                setStudyPlanItemsCompletedByDate(
                    studyPlanId = studyPlanId,
                    startDate = sectionStartDate,
                    endDate = sectionEndDate,
                    endItemPosition = studyPlanItemListItem.itemPosition
                )
            }
        }

        else -> {
            // Every non-null type other than FIXED_DATE takes this position-only update.
            userDataDatabase.withTransaction {
                setStudyPlanItemsCompletedByPosition(
                    studyPlanId = studyPlanId,
                    endItemPosition = studyPlanItemListItem.itemPosition
                )
            }
        }
    }

    logStudyPlanCompletedAnalytic(studyPlanId)

    scheduleAnnotationSync()
}
