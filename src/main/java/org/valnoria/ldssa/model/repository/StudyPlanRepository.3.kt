/*
 * Writes study plan data to the user data database through DAOs, mostly inside Room transactions
 * so related writes commit or roll back together. The Async and toggle methods launch on appScope
 * and return at once, so callers get no result or error. The sync methods suspend until their
 * transaction finishes. Plans saved by syncSaveStudyPlan are stored with isDirty cleared.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.data.StudyPlanPosition
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.db.userdata.studyplanlistitem.StudyPlanItemListItem

class StudyPlanRepository {

    /**
     * Returns immediately; the suspend overload runs later in appScope.
     */
    fun setStudyPlanItemsCompletedForDocAsync(studyPlanId: String, docId: String) {
        appScope.launch {
            setStudyPlanItemsCompletedForDoc(studyPlanId, docId)
        }
    }

    suspend fun syncSavePositions(positions: List<StudyPlanPosition>) {
        // One transaction covers the whole list, so either every position update commits or none
        // does; an empty list writes nothing.
        userDataDatabase().withTransaction {
            positions.forEach { position ->
                studyPlanDao().updatePosition(position.position, position.studyPlanId)
            }
        }
    }

    suspend fun syncSaveStudyPlan(studyPlan: StudyPlan, studyPlanItems: List<StudyPlanItem>?) {
        userDataDatabase().withTransaction {
            // Only the stored copy has isDirty cleared; the passed plan is unchanged, and its
            // schedule and reminder are read from it.
            val studyPlanInsert = studyPlan.copy(isDirty = false)
            studyPlanDao().insert(studyPlanInsert)
            // A null schedule, reminder or item list is skipped rather than written.
            studyPlan.schedule?.let { schedule -> studyPlanScheduleDao().insert(schedule) }
            studyPlan.reminder?.let { reminder -> saveReminder(reminder) }
            studyPlanItems?.forEach { studyPlanItemDao().insert(it) }
        }
    }

    fun togglePreviousStudyPlanItemsCompleted(
        studyPlanId: String,
        studyPlanType: StudyPlanType,
        studyPlanItemListItem: StudyPlanItemListItem
    ) {
        appScope.launch {
            // Fixed-date plans complete earlier items by section dates; other plans by item position
            when (studyPlanType) {
                StudyPlanType.FIXED_DATE -> userDataDatabase().withTransaction {
                    studyPlanItemDao().updateFutureCompletedSectionDates(studyPlanId, studyPlanItemListItem.sectionEndDate)
                    // Takes both section dates and the item position from the same list item.
                    studyPlanItemDao().setCompletedBeforeDateAndPositionByStudyPlanIdStartDateEndDateAndPosition(
                        studyPlanId,
                        studyPlanItemListItem.sectionStartDate,
                        studyPlanItemListItem.sectionEndDate,
                        studyPlanItemListItem.itemPosition
                    )
                    // Runs in the same transaction as the item updates, so the plan is flagged
                    // only if they succeed.
                    studyPlanDao().updateLastModifiedAndDirty(studyPlanId)
                }
                else -> userDataDatabase().withTransaction {
                    studyPlanItemDao().setCompletedBeforePositionByStudyPlanId(
                        studyPlanId,
                        studyPlanItemListItem.itemPosition,
                        false
                    )
                    studyPlanDao().updateLastModifiedAndDirty(studyPlanId)
                }
            }
        }
    }
}
