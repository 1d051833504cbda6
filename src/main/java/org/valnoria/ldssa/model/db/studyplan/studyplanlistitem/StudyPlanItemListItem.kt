/*
 * Exposes each study plan item joined to its parent plan as one read-only Room view row, so a
 * caller gets item and plan fields from a single query. Room builds the view from VIEW_QUERY and
 * registers it under VIEW_NAME, and StudyPlanListDao reads it filtered by planId.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanlistitem

import androidx.room.DatabaseView
import java.time.LocalDate
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.mobile.image.ImageRenditions

@DatabaseView(
    viewName = StudyPlanItemListItem.VIEW_NAME,
    value = StudyPlanItemListItem.VIEW_QUERY
)
/**
 * Room maps view columns to constructor parameters by name, so each parameter name must match an
 * alias in VIEW_QUERY; StudyPlan.position is selected without an alias and therefore fills
 * position.
 */
data class StudyPlanItemListItem(
    val planId: String = "",
    val planBookId: String = "",
    val planType: StudyPlanType = StudyPlanType.CHECKLIST,
    val position: Int = 0,
    val planLocale: String? = "",

    val sectionStartDate: LocalDate? = LocalDate.now(),
    val sectionEndDate: LocalDate? = LocalDate.now(),

    val itemId: String = "",
    val itemBookId: String = "",
    val itemDocId: String = "",
    val itemPosition: String = "",
    val itemTitle: String? = "",
    val itemSubtitle: String? = "",
    val itemImageRenditions: ImageRenditions? = null,
    val itemLocale: String? = "",
    val completed: Boolean = false,
) {
    companion object {
        const val VIEW_NAME = "StudyPlanItemListItem"
        /**
         * The inner JOIN leaves out any item whose studyPlanId matches no StudyPlan row, and a
         * plan with three items gives three rows that repeat the same plan columns.
         */
        const val VIEW_QUERY =
            "SELECT " +
                    "StudyPlan.id AS planId, " +
                    "StudyPlan.bookId AS planBookId, " +
                    "StudyPlan.type AS planType, " +
                    "StudyPlan.position, " +
                    "StudyPlan.locale AS planLocale, " +
                    "StudyPlanItem.sectionStartDate AS sectionStartDate, " +
                    "StudyPlanItem.sectionEndDate AS sectionEndDate, " +
                    "StudyPlanItem.id AS itemId, " +
                    "StudyPlanItem.bookId AS itemBookId, " +
                    "StudyPlanItem.docId AS itemDocId, " +
                    "StudyPlanItem.position AS itemPosition, " +
                    "StudyPlanItem.title AS itemTitle, " +
                    "StudyPlanItem.subtitle AS itemSubtitle, " +
                    "StudyPlanItem.imageRenditions AS itemImageRenditions, " +
                    "StudyPlanItem.completed AS completed " +
                    "FROM StudyPlanItem " +
                    "JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId"
    }
}
