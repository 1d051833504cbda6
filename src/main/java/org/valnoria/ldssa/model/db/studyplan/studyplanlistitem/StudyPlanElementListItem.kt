/*
 * Read-only Room view that flattens each active study plan element, together with its section and
 * plan, into one row for list display. The query joins element to section to plan by id. Each
 * column alias in the query must match a @ColumnInfo name in the data class so Room can map the
 * columns to properties.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanlistitem

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import org.valnoria.pds.model.webservice.note.type.PdsStudyPlanItemType
import org.threeten.bp.LocalDate

/**
 * The view name and SQL come from companion constants, so the query stays next to the properties
 * it fills.
 */
@DatabaseView(
    viewName = StudyPlanElementListItem.VIEW_NAME,
    value = StudyPlanElementListItem.VIEW_QUERY
)
/**
 * The position column keeps its source name because the query selects study_plan.position without
 * an alias. completed reads the element_completed alias. Room must convert plan_type to
 * PdsStudyPlanItemType and the date columns to LocalDate.
 */
data class StudyPlanElementListItem(
    @ColumnInfo(name = "plan_id")
    val planId: String = "",
    @ColumnInfo(name = "plan_item_id")
    val planItemId: String = "",
    @ColumnInfo(name = "plan_type")
    val planType: PdsStudyPlanItemType = PdsStudyPlanItemType.CHECKLIST,
    @ColumnInfo(name = "position")
    val position: Int = 0,
    @ColumnInfo(name = "locale")
    val locale: String? = "",
    @ColumnInfo(name = "section_id")
    val sectionId: String = "",
    @ColumnInfo(name = "section_position")
    val sectionPosition: String = "",
    @ColumnInfo(name = "section_start_date")
    val sectionStartDate: LocalDate? = LocalDate.now(),
    @ColumnInfo(name = "section_end_date")
    val sectionEndDate: LocalDate? = LocalDate.now(),
    @ColumnInfo(name = "element_id")
    val elementId: String = "",
    @ColumnInfo(name = "element_subitem_id")
    val elementSubitemId: String = "",
    @ColumnInfo(name = "element_position")
    val elementPosition: String = "",
    @ColumnInfo(name = "element_title")
    val elementTitle: String? = "",
    @ColumnInfo(name = "element_subtitle")
    val elementSubtitle: String? = "",
    @ColumnInfo(name = "element_image_renditions")
    val elementImageRenditions: String? = "",
    @ColumnInfo(name = "element_completed")
    val completed: Boolean = false
) {
    companion object {
        const val VIEW_NAME = "study_plan_element_list"
        /**
         * Inner joins drop any element whose section or plan row is missing. Only the element's
         * record_status is filtered, so an ACTIVE element in an existing section and plan gives
         * one row, and the same element with any other status gives none.
         */
        const val VIEW_QUERY = "SELECT " +
                "study_plan.id AS plan_id, study_plan.item_id AS plan_item_id," +
                "study_plan.type AS plan_type, study_plan.position, study_plan.locale AS locale, " +
                "study_plan_section.id AS section_id, study_plan_section.position AS section_position, " +
                "study_plan_section.start_date AS section_start_date, study_plan_section.end_date AS section_end_date," +
                "study_plan_element.id AS element_id," +
                "study_plan_element.subitem_id AS element_subitem_id," +
                "study_plan_element.position AS element_position," +
                "study_plan_element.title AS element_title, " +
                "study_plan_element.subtitle AS element_subtitle, " +
                "study_plan_element.image_renditions AS element_image_renditions, " +
                "study_plan_element.completed AS element_completed " +
                "FROM study_plan_element " +
                "JOIN study_plan_section ON study_plan_section.id = study_plan_element.study_plan_section_id " +
                "JOIN study_plan ON study_plan.id = study_plan_section.study_plan_id " +
                "WHERE study_plan_element.record_status = 'ACTIVE'"
    }
}
