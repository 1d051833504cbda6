/*
 * Moves the user data schema from version 19 to 20 by rebuilding MediaHistory so that its
 * subItemId column is declared as subitemId. It uses SQLite's create, copy, drop, rename sequence.
 * The four study plan views are dropped before the rebuild and recreated after it, with
 * StudyPlanListItem last since it joins StudyPlanProgress. Both version numbers are fixed in the
 * no-argument constructor.
 */
package org.valnoria.ldssa.model.db.userdata;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import okio.Path$Companion;

/** @noinspection unused*/
public final class UserDataDatabase_AutoMigration_19_20_Impl extends Migration {

  public final Path$Companion callback = okio.Path.Companion;

  public UserDataDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase db) {
    // Each view must exist here, since DROP VIEW without IF EXISTS fails on a missing view and
    // stops the migration.
    db.execSQL("DROP VIEW StudyPlanItemListItem");
    db.execSQL("DROP VIEW StudyPlanProgress");
    db.execSQL("DROP VIEW StudyPlanSectionStatus");
    db.execSQL("DROP VIEW StudyPlanListItem");
    // SQLite matches column names case-insensitively, so subitemId and subItemId name the same
    // column to SQL. Only the declared spelling changes; the types, the nullability and the
    // composite key stay as they were.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_MediaHistory` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `type`))");
    // Copies every row and maps old subItemId into subitemId by position in the two column lists.
    // The key columns are unchanged, so no copied row can collide with another.
    db.execSQL("INSERT INTO `_new_MediaHistory` (`itemId`,`subitemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created`) SELECT `itemId`,`subItemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created` FROM `MediaHistory`");
    // The old table has to go before the rename, or the target name MediaHistory would still be
    // taken.
    db.execSQL("DROP TABLE `MediaHistory`");
    db.execSQL("ALTER TABLE `_new_MediaHistory` RENAME TO `MediaHistory`");
    // Joins each item to its plan and keeps only ACTIVE plans. The inner join drops items whose
    // studyplanid matches no plan.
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
    // Plans without items have no row here, so StudyPlanListItem's LEFT JOIN yields NULL progress
    // for them rather than 0.
    db.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id");
    // itemCompletedCount counts only rows with completed = 1, so a section of 4 items with 1 done
    // reports 4 and 1.
    db.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position");
    // Created last because it joins StudyPlanProgress. totalItems uses count(id), so it counts the
    // non-null item ids per plan.
    db.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'");
  }
}
