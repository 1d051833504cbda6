/*
 * Room database view that computes one progress value per study plan from its items in SQL. Room
 * maps each row of the view into StudyPlanProgress through the column aliases studyPlanId and
 * progress.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanprogress

import androidx.room.DatabaseView

/**
 * Completion percentage of each study plan, averaged over its items
 */
@DatabaseView(
    viewName = StudyPlanProgress.VIEW_NAME,
    value = StudyPlanProgress.VIEW_QUERY
)
data class StudyPlanProgress(
    var studyPlanId: String = "",
    var progress: Int = 0
) {
    companion object {
        const val VIEW_NAME = "StudyPlanProgress"
        /**
         * The inner join keeps only plans that have at least one item, so a plan with no items
         * gets no row. If completed holds 0 or 1, a plan with 1 of 4 items completed averages
         * 0.25, which gives a progress of 25.
         */
        const val VIEW_QUERY = "SELECT StudyPlan.id as studyPlanId" +
                ", avg(StudyPlanItem.completed) * 100 AS progress" +
                " FROM StudyPlanItem" +
                " JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId" +
                " GROUP BY StudyPlan.id"
    }
}
