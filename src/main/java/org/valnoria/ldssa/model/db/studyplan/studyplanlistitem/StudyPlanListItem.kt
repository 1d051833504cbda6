/*
 * Summarizes each study plan as one view row that adds its progress, reminder flag, schedule and
 * item counts, for showing a list of plans. StudyPlanListDao reads this view either sorted as a
 * whole list or looked up by studyPlanId.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanlistitem

import androidx.room.DatabaseView
import java.time.LocalDate
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.image.ImageRenditions

@DatabaseView(
    viewName = StudyPlanListItem.VIEW_NAME,
    value = StudyPlanListItem.VIEW_QUERY
)
/**
 * Fields without defaults, namely the two counts and the two schedule fields, must come from view
 * columns, which Room matches by name to the aliases in VIEW_QUERY.
 */
data class StudyPlanListItem(
    val studyPlanId: String = "",
    val type: StudyPlanType = StudyPlanType.CHECKLIST,
    val position: Int = 0,
    val bookId: Long = 0,
    val title: String = "",
    val imageRenditions: ImageRenditions? = null,
    val progress: Int = 0,
    val reminderEnabled: Boolean = false,

    val totalSections: Int,
    val totalItems: Int,

    val scheduleDaysOfWeek: SelectedDaysOfWeek?,
    val scheduleEndDate: LocalDate?,
) {
    companion object {
        const val VIEW_NAME = "StudyPlanListItem"
        /**
         * The LEFT JOINs keep plans that have no progress, reminder or schedule row and leave
         * those columns NULL. Both subqueries count per plan: items with start dates D1, D1 and D2
         * give totalSections 2 and totalItems 3, and count skips NULL start dates, so such items
         * add nothing to totalSections.
         */
        const val VIEW_QUERY =
            "SELECT StudyPlan.id AS studyPlanId, " +
                    "StudyPlan.type, " +
                    "StudyPlan.position, " +
                    "StudyPlan.title, " +
                    "StudyPlan.imageRenditions, " +
                    "StudyPlan.bookId, " +
                    "StudyPlanProgress.progress, " +
                    "StudyPlanReminder.enabled AS reminderEnabled, " +
                    "(SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, " +
                    "(SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, " +
                    "StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, " +
                    "StudyPlanSchedule.endDate AS scheduleEndDate " +
                    "FROM StudyPlan " +
                    "LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id " +
                    "LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id " +
                    "LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id"
    }
}
