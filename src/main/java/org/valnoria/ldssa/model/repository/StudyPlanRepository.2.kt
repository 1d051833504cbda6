/*
 * Removes a study plan and the rows that depend on it in a single database transaction. It also
 * turns plan list items into UI models for active or completed plans, and study plan items into
 * ordered ComeFollowMeItem values. Deletion removes child rows first, then either trashes or
 * deletes the plan, and then queues an annotation sync and logs an analytic.
 */
package org.valnoria.ldssa.model.repository

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.room.withTransaction
import java.time.OffsetDateTime
import kotlin.collections.filterNotNull
import kotlin.comparisons.compareBy
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel

class StudyPlanRepository {

    /**
     * Fire-and-forget wrapper that launches deleteStudyPlan on appScope and returns the Job, so
     * callers may join it or ignore it.
     */
    fun deleteStudyPlanAsync(studyPlanId: String) = appScope.launch {
        deleteStudyPlan(studyPlanId)
    }

    suspend fun deleteStudyPlan(studyPlanId: String) {
        // Child items, schedules and reminders are removed together with the plan itself, so if
        // any step throws, none of the deletions is committed.
        userDataDatabase().withTransaction {
            studyPlanItemDao().deletedAllByStudyPlanId(studyPlanId)

            studyPlanScheduleDao().deletedByStudyPlanId(studyPlanId)

            studyPlanReminderDao().deletedByStudyPlanId(studyPlanId)

            val syncedToServer = studyPlanDao().findBooleanSyncedToServerById(studyPlanId)
            // The flag is nullable. Only true keeps the plan as a TRASHED row stamped with the
            // current time, while false or null deletes the row outright.
            if (syncedToServer == true) {
                studyPlanDao().markTrashed(AnnotationStatusType.TRASHED, OffsetDateTime.now(), studyPlanId)
            } else {
                studyPlanDao().deleteById(studyPlanId)
            }

            // Both the sync request and the analytic run inside the transaction block, so an
            // earlier failure skips them.
            workScheduler.scheduleAnnotationSync()

            analyticsUtil.logAnalytic(Analytic.StudyPlan.Deleted, null)
        }
    }

    /**
     * Marks every model as in progress; an empty input returns a new empty SnapshotStateList
     * instead of mapping.
     */
    private fun activePlanUiModels(activePlans: List<StudyPlanListItem>): List<StudyPlansViewModel.StudyPlanUiModel> {
        if (activePlans.isEmpty()) {
            return SnapshotStateList()
        }
        return activePlans
            .map {
                StudyPlansViewModel.StudyPlanUiModel(
                    studyPlanReadingInfo = studyPlanUtil.createStudyPlanReadingInfo(
                        context = application.applicationContext,
                        size = it.totalItems,
                        daysOfWeek = it.scheduleDaysOfWeek,
                        scheduleEndDate = it.scheduleEndDate,
                    ),
                    studyPlanListItem = it,
                    isInProgress = true,
                )
            }
    }

    /**
     * Same mapping as activePlanUiModels, but with isInProgress set to false.
     */
    private fun completedPlanUiModels(activePlans: List<StudyPlanListItem>): List<StudyPlansViewModel.StudyPlanUiModel> {
        if (activePlans.isEmpty()) {
            return SnapshotStateList()
        }
        return activePlans
            .map {
                StudyPlansViewModel.StudyPlanUiModel(
                    studyPlanReadingInfo = studyPlanUtil.createStudyPlanReadingInfo(
                        context = application.applicationContext,
                        size = it.totalItems,
                        daysOfWeek = it.scheduleDaysOfWeek,
                        scheduleEndDate = it.scheduleEndDate,
                    ),
                    studyPlanListItem = it,
                    isInProgress = false,
                )
            }
    }

    private suspend fun comeFollowMeItemsByStudyPlanIdAndDate(studyPlanItems: List<StudyPlanItem>): List<ComeFollowMeItem> {
        // Items are sorted by date and then by order. The index in that sorted list becomes the
        // date field, counted before items without a bookId are dropped, so items with bookIds
        // null, X and Y yield dates 1 and 2.
        return studyPlanItems
            .sortedWith(compareBy({ it.date }, { it.order }))
            .mapIndexed { index, studyPlanItem ->
                studyPlanItem.bookId?.let { bookId ->
                    val docId = studyPlanItem.docId
                    val title = studyPlanItem.title
                    // The content repository is queried only when the item has no image asset but
                    // does have a locale; otherwise the stored value, possibly null, is used.
                    val imageAssetId = if (null == studyPlanItem.imageAssetId && null != studyPlanItem.locale) {
                        contentRepository.getImageAssetIdBySubitemId(bookId, docId)
                    } else studyPlanItem.imageAssetId
                    ComeFollowMeItem(
                        bookId = bookId,
                        docId = docId,
                        date = index,
                        title = title,
                        imageAssetId = imageAssetId,
                        studyPlanItemId = studyPlanItem.id,
                        completed = studyPlanItem.completed,
                    )
                }
            }
            .filterNotNull()
    }
}
