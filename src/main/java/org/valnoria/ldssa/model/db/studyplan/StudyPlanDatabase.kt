/*
 * Declares the Room database for study plans: it exposes one DAO per table group, and its
 * companion holds the file name and the SQL for four read-only views that the migrations recreate.
 * The views join StudyPlan with its items, reminder and schedule, and compute counts and
 * percentages in SQL. StudyPlanListItem also reads progress from the StudyPlanProgress view.
 */
package org.valnoria.ldssa.model.db.studyplan

import androidx.room.RoomDatabase
import org.dbtools.android.room.DatabaseViewQuery
import org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlanDao
import org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItemDao
import org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanListDao
import org.valnoria.ldssa.model.db.studyplan.studyplanreminder.StudyPlanReminderDao
import org.valnoria.ldssa.model.db.studyplan.studyplanschedule.StudyPlanScheduleDao

abstract class StudyPlanDatabase : RoomDatabase() {
    /**
     * Room supplies the implementations of these abstract DAO accessors, and all of them work on
     * this one database instance.
     */
    abstract val studyPlanDao: StudyPlanDao

    abstract val studyPlanItemDao: StudyPlanItemDao

    abstract val studyPlanReminderDao: StudyPlanReminderDao

    abstract val studyPlanScheduleDao: StudyPlanScheduleDao

    abstract val studyPlanListDao: StudyPlanListDao

    companion object {
        /**
         * File name that the wrapper passes to Room.databaseBuilder.
         */
        const val DATABASE_NAME = "studyplan.db"

        /**
         * View definitions passed to DatabaseUtil.recreateAllViews. StudyPlanListItem gives one
         * row per plan; its LEFT JOINs keep plans that have no progress, reminder or schedule,
         * with NULLs in those columns. Its totalSections counts distinct non-NULL sectionStartDate
         * values. StudyPlanProgress is avg(completed) * 100 per plan, so 3 completed out of 4
         * items gives 75, and a plan with no items has no row. StudyPlanSectionStatus groups items
         * by plan and section dates and counts all items and completed items. For a section with
         * NULL dates, the equality tests in its subqueries match nothing, so both counts are 0.
         */
        val DATABASE_VIEW_QUERIES = listOf(
            DatabaseViewQuery(
                "StudyPlanListItem",
                "SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.title, StudyPlan.imageRenditions, StudyPlan.bookId, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id"
            ),
            DatabaseViewQuery(
                "StudyPlanItemListItem",
                "SELECT StudyPlan.id AS planId, StudyPlan.bookId AS planBookId, StudyPlan.type AS planType, StudyPlan.position, StudyPlan.locale AS planLocale, StudyPlanItem.sectionStartDate AS sectionStartDate, StudyPlanItem.sectionEndDate AS sectionEndDate, StudyPlanItem.id AS itemId, StudyPlanItem.bookId AS itemBookId, StudyPlanItem.docId AS itemDocId, StudyPlanItem.position AS itemPosition, StudyPlanItem.title AS itemTitle, StudyPlanItem.subtitle AS itemSubtitle, StudyPlanItem.imageRenditions AS itemImageRenditions, StudyPlanItem.completed AS completed FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId"
            ),
            DatabaseViewQuery(
                "StudyPlanProgress",
                "SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id"
            ),
            DatabaseViewQuery(
                "StudyPlanSectionStatus",
                "SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position"
            ),
        )
    }
}
