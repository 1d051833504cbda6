package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import coil.util._Lifecycles
import `j$`.time.LocalDate
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.db.userdata.studyplanitem.`StudyPlanItemDao_Impl$findById$2`

/**
 * Recalculate study plan items starting with recalculationStartDate going forward.
 */
internal suspend fun StudyPlanRepository.recalculateStudyPlanItems(
    studyPlan: StudyPlan,
    lastCompletedItem: StudyPlanItem?,
    recalculationStartDate: LocalDate,
    itemId: String,
    firstItemAfterLastCompleted: StudyPlanItem,
    locale: String
) {
    val studyPlanId = studyPlan.id

    // Mark all study plan items before the last completed item's position as completed
    studyPlanItemDao().run {
        val lastItemPosition = lastCompletedItem?.position ?: -1
        setCompletedBeforePositionByStudyPlanId(studyPlanId, lastItemPosition, true)
    }

    // Count the scheduled days available for new study plan items
    val endDate = studyPlan.schedule?.endDate
    val dayCountForPlanItems = studyPlanCalculator.calculateNumberOfSelectedDays(
        startDate = recalculationStartDate,
        endDate = if (endDate == null || recalculationStartDate > endDate) recalculationStartDate else endDate,
        daysOfWeekValue = studyPlan.schedule?.daysOfWeek
    )
    val studyPlanDays = studyPlanCalculator.calculateStudyPlanDays(
        docId = itemId,
        studyPlanType = studyPlan.type,
        dayCountForPlanItems = dayCountForPlanItems,
        startDocId = firstItemAfterLastCompleted.docId,
        startParagraphAid = firstItemAfterLastCompleted.startParagraphAid
    )

    // Create new study plan items, appended after the highest existing position
    val itemDao = studyPlanItemDao()
    val lastPositionQuery = ErrorUtils.acquire(1, "SELECT MAX(position) FROM StudyPlanItem WHERE studyPlanId = ?")
    lastPositionQuery.bindString(1, studyPlanId)
    val lastPosition = _Lifecycles.execute(
        itemDao.__db,
        CancellationSignal(),
        `StudyPlanItemDao_Impl$findById$2`(itemDao, lastPositionQuery, 11)
    ) as Int?
    val position = (lastPosition ?: 0) + 1
    createStudyPlanItems(locale, itemId, studyPlan, studyPlanDays, recalculationStartDate, position)

    // Update the completed section dates after this point
    studyPlanItemDao().updateFutureCompletedSectionDates(recalculationStartDate, studyPlanId)
}
