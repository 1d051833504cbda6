/*
 * Moves the user data schema one step by adding a MediaHistory table and rebuilding four study
 * plan views. All four views are dropped first, then the table is created, then the views are
 * recreated. StudyPlanListItem comes last because it joins StudyPlanProgress. The start and end
 * versions come from the constructor's caller.
 */
package org.valnoria.ldssa.model.db.userdata;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** @noinspection unused*/
public final class UserDataDatabase_AutoMigration_18_19_Impl extends Migration {
  public UserDataDatabase_AutoMigration_18_19_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase db) {
    // DROP VIEW without IF EXISTS raises an error when the view is missing, so all four views must
    // exist before this runs.
    db.execSQL("DROP VIEW StudyPlanItemListItem");
    db.execSQL("DROP VIEW StudyPlanProgress");
    db.execSQL("DROP VIEW StudyPlanSectionStatus");
    db.execSQL("DROP VIEW StudyPlanListItem");
    // Rows are keyed by the itemId, subItemId and type triple, so a second row with the same
    // triple violates the key. IF NOT EXISTS leaves an existing MediaHistory as it is.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MediaHistory` (`itemId` TEXT NOT NULL, `subItemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subItemId`, `type`))");
    // Flattens each item of an ACTIVE plan together with its plan's fields. bookid is read twice,
    // as planBookId and itemBookId. The lowercase unquoted names still match because SQLite
    // compares identifiers without regard to case.
    db.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n"
            + "                   studyplanitem.bookid           AS planBookId,\n"
            + "                   studyplan.type                 AS planType,\n"
            + "                   studyplan.position,\n"
            + "                   studyplan.locale               AS planLocale,\n"
            + "                   studyplanitem.sectionstartdate AS sectionStartDate,\n"
            + "                   studyplanitem.sectionenddate   AS sectionEndDate,\n"
            + "                   studyplanitem.id               AS itemId,\n"
            + "                   studyplanitem.bookid           AS itemBookId,\n"
            + "                   studyplanitem.docid            AS itemDocId,\n"
            + "                   studyplanitem.position         AS itemPosition,\n"
            + "                   studyplanitem.title            AS itemTitle,\n"
            + "                   studyplanitem.subtitle         AS itemSubtitle,\n"
            + "                   studyplanitem.imagerenditions  AS itemImageRenditions,\n"
            + "                   studyplanitem.imageAssetId     AS imageAssetId,\n"
            + "                   studyplanitem.locale           AS itemLocale,\n"
            + "                   studyplanitem.completed        AS completed\n"
            + "            FROM   studyplanitem\n"
            + "                   JOIN studyplan\n"
            + "                     ON studyplan.id = studyplanitem.studyplanid\n"
            + "            WHERE  studyplan.status = 'ACTIVE'");
    // Progress is the mean of completed times 100: items completed 1, 0, 0, 1 give 0.5 * 100 = 50.
    // A plan with no items gets no row here.
    db.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id");
    // Gives one row per plan and section date range. The two correlated subqueries count that
    // range's items and those with completed = 1; for example, three items with two done give
    // itemCount 3 and itemCompletedCount 2. Date equality never matches NULL, so items with a NULL
    // date count 0.
    db.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position");
    // Lists ACTIVE plans. The LEFT JOINs keep plans lacking progress, reminder or schedule rows,
    // with NULL in those columns. totalSections counts distinct start dates, so sections sharing a
    // start date count once.
    db.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'");
  }
}
