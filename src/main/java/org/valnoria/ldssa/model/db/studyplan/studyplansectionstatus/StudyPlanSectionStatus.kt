/*
 * Read-only Room view that summarises study plan items per section: one row per plan and section
 * date range, carrying its item count and completed count, ordered by plan and then position.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplansectionstatus

import androidx.room.DatabaseView
import java.time.LocalDate

@DatabaseView(viewName = StudyPlanSectionStatus.VIEW_NAME, value = StudyPlanSectionStatus.VIEW_QUERY)
data class StudyPlanSectionStatus(
    var studyPlanId: String = "",
    var studyPlanSectionId: String = "",
    var position: Int = 0,
    var sectionStartDate: LocalDate? = null,
    var sectionEndDate: LocalDate? = null,
    var itemCount: Int = 0,
    var itemCompletedCount: Int = 0,
) {
    companion object {
        const val VIEW_NAME = "StudyPlanSectionStatus"
        /**
         * The counts come from correlated subqueries that match plan, start date and end date;
         * null section dates never compare equal, so such groups count 0, and position is taken
         * from one row of each group.
         */
        const val VIEW_QUERY = "SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position"
    }
}
