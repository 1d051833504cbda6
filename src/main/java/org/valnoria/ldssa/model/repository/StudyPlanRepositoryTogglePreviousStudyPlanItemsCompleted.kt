/*
 * Toggles the completion of the study plan items before a given item, then logs an analytic and
 * schedules an annotation sync. The plan's type, looked up by id, picks the variant: dated plans
 * pass the item's section date range, and other types pass only the position. Either variant runs
 * inside one user-data database transaction.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.userdata.studyplanlistitem.StudyPlanItemListItem

internal suspend fun StudyPlanRepository.togglePreviousStudyPlanItemsCompleted(studyPlanItemListItem: StudyPlanItemListItem) {
    val studyPlanId = studyPlanItemListItem.planId

    when (studyPlanDao().findStudyPlanTypeById(studyPlanId)) {
        StudyPlanType.DATED -> {
            // A dated item with no section start or end date returns here, so no toggle, analytic
            // or sync happens.
            val startDate = studyPlanItemListItem.sectionStartDate
                ?: return
            val endDate = studyPlanItemListItem.sectionEndDate
                ?: return
            userDataDatabase().withTransaction {
                togglePreviousStudyPlanItemsCompleted(
                    studyPlanId = studyPlanId,
                    sectionStartDate = startDate,
                    sectionEndDate = endDate,
                    position = studyPlanItemListItem.position
                )
            }
        }
        // unknown plan: nothing to toggle, log or sync
        null -> return
        else -> {
            userDataDatabase().withTransaction {
                togglePreviousStudyPlanItemsCompleted(
                    studyPlanId = studyPlanId,
                    position = studyPlanItemListItem.position
                )
            }
        }
    }

    // Reached only after the transaction has finished, for both the dated and the non-dated
    // branch.
    logStudyPlanCompletedAnalytic(studyPlanId)
    workScheduler.scheduleAnnotationSync()
}
