/*
 * Writes study plans and their related rows to the user-data store. A backfill pass fills missing
 * image asset ids from the catalog. Creating a plan inserts it, places it first in the position
 * list, then saves its items, schedule and reminder under the plan's id.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.StudyPlanPosition
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.util.studyplans.StudyPlanDay

class StudyPlanRepository {

    // Backfill imageAssetId values for existing StudyPlan entries
    private suspend fun addImageAssetIdToStudyPlans() {
        studyPlanDao()
            .findAll()
            .forEach { studyPlan ->
                val locale = studyPlan.locale
                val bookId = studyPlan.bookId
                // Only plans with no image id and both locale and book id are looked up; without a
                // catalog match the copy keeps a null id.
                if (studyPlan.imageAssetId == null && locale != null && bookId != null) {
                    val imageAssetId = catalogRepository.getImageAssetIdByItemId(locale, bookId)
                    userDataDatabase().studyPlanDao()
                        .insert(studyPlan.copy(imageAssetId = imageAssetId?.value))
                }
            }
    }

    private suspend fun createNewStudyPlanSteps(
        studyPlan: StudyPlan,
        locale: String,
        bookId: String,
        studyPlanDays: List<StudyPlanDay>
    ) {
        // Positions are read before the insert, so the new plan is absent and gets prepended once
        // at index 0.
        val studyPlanPositions = studyPlanDao()
            .findAllPositions()
            .map {
                StudyPlanPosition(
                    id = it.id,
                    position = it.position
                )
            }
            .toMutableList()
        studyPlanDao().insert(studyPlan)
        studyPlanPositions.add(
            0,
            StudyPlanPosition(
                id = studyPlan.id,
                position = 0
            )
        )
        updateStudyPlanPositions(studyPlanPositions, false)
        createStudyPlanItems(
            locale = locale,
            bookId = bookId,
            studyPlan = studyPlan,
            studyPlanDays = studyPlanDays
        )
        // Schedule and reminder receive the new plan's id before saving; a plan lacking either
        // writes nothing for it.
        studyPlan.schedule?.let { studyPlanSchedule ->
            studyPlanScheduleDao().insert(studyPlanSchedule.copy(studyPlanId = studyPlan.id))
        }
        studyPlan.reminder?.let { studyPlanReminder ->
            saveReminder(
                studyPlanReminder = studyPlanReminder.copy(
                    studyPlanId = studyPlan.id
                )
            )
        }
    }
}
