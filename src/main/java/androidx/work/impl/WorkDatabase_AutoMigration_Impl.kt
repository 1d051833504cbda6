/*
 * Runs one single-version upgrade step of a database schema, chosen by the integer passed to the
 * constructor. The constructor asks startVersionOf for the start version and adds one for the end,
 * so each instance covers exactly one step, for example 13 to 14. migrate then switches on the
 * same integer to run that step's SQL on the connection Room hands in. Each table that changes
 * shape is rebuilt in a fixed order: create a _new_ table, copy the old rows into it, drop the old
 * table, then rename the new one.
 */
package androidx.work.impl

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The program's generated auto-migrations, which R8 merged into one class under WorkManager's
 * package (the callers named it WorkDatabase_AutoMigration_14_15_Impl, the name of WorkManager's
 * own 14 to 15 migration, which stays the library's). [classId] picks the migration and its
 * versions: 2, 3 and 4 take the GL database from 12 to 13, 13 to 14 and 14 to 15; 5 takes the
 * UserData database from 19 to 20.
 */
class WorkDatabase_AutoMigration_Impl(
    private val classId: Int,
) : Migration(startVersionOf(classId), startVersionOf(classId) + 1) {

    /**
     * The statements run one after another on the given connection, in the order written, so each
     * copy reads the old table before that table is dropped; any statement that fails throws out
     * of migrate.
     */
    override fun migrate(connection: SQLiteConnection) {
        // The same classId that fixed the versions in the constructor picks the statements here,
        // so the version range and the SQL always belong to the same step.
        when (classId) {
            2 -> {
                // Renames the refs primary key column and adds two paragraph columns by rebuilding
                // the table, since SQLite cannot change a primary key in place.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `startParagraphAid` TEXT NOT NULL DEFAULT '', `endParagraphAid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`comeFollowMeCardItemRefId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // The copy reads the old key column comeFollowMeCardItemRefsId into the new key
                // comeFollowMeCardItemRefId. The INSERT names only six columns, so every copied
                // row gets '' in startParagraphAid and endParagraphAid from their defaults.
                connection.execSQL("INSERT INTO `_new_ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title`) SELECT `comeFollowMeCardItemRefsId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title` FROM `ComeFollowMeCardItemRefs`")
                connection.execSQL("DROP TABLE `ComeFollowMeCardItemRefs`")
                connection.execSQL("ALTER TABLE `_new_ComeFollowMeCardItemRefs` RENAME TO `ComeFollowMeCardItemRefs`")
                // The copy filled the rebuilt table without a foreign key check, so its rows are
                // checked against the parent card item table here; a row whose parent id is
                // missing makes the check throw and the step fail.
                foreignKeyCheck(connection, "ComeFollowMeCardItemRefs")
            }
            3 -> {
                // In 13 to 14 the refs table only changes name, so a plain rename keeps all its
                // rows; the card item table is then rebuilt.
                connection.execSQL("ALTER TABLE `ComeFollowMeCardItemRefs` RENAME TO `ComeFollowMeCardItemRef`")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `cfmItemId` TEXT NOT NULL, `cfmTitle` TEXT, `weekTitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardImageAssetId` TEXT, `cfmImageAssetId` TEXT, `weekImageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))")
                // Each column keeps its name except the old cfmtitle, which is read into cfmTitle.
                connection.execSQL("INSERT INTO `_new_ComeFollowMeCardItem` (`comeFollowMeCardItemId`,`cfmItemId`,`cfmTitle`,`weekTitle`,`startDate`,`endDate`,`cardImageAssetId`,`cfmImageAssetId`,`weekImageAssetId`) SELECT `comeFollowMeCardItemId`,`cfmItemId`,`cfmtitle`,`weekTitle`,`startDate`,`endDate`,`cardImageAssetId`,`cfmImageAssetId`,`weekImageAssetId` FROM `ComeFollowMeCardItem`")
                connection.execSQL("DROP TABLE `ComeFollowMeCardItem`")
                connection.execSQL("ALTER TABLE `_new_ComeFollowMeCardItem` RENAME TO `ComeFollowMeCardItem`")
            }
            4 -> {
                // 14 to 15 only drops TipViewed, together with all its rows; nothing is copied.
                connection.execSQL("DROP TABLE `TipViewed`")
            }
            else -> {
                // The study plan views are dropped before the MediaHistory rebuild and created
                // again after it.
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_MediaHistory` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `type`))")
                // The old table's subItemId column is read into the new subitemId; every other
                // column keeps its name and position.
                connection.execSQL("INSERT INTO `_new_MediaHistory` (`itemId`,`subitemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created`) SELECT `itemId`,`subItemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created` FROM `MediaHistory`")
                connection.execSQL("DROP TABLE `MediaHistory`")
                connection.execSQL("ALTER TABLE `_new_MediaHistory` RENAME TO `MediaHistory`")
                connection.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS imageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'")
                // StudyPlanProgress is created before StudyPlanListItem because
                // StudyPlanListItem's SELECT joins StudyPlanProgress.
                connection.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id")
                connection.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position")
                connection.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
            }
        }
    }

    private companion object {
        /**
         * Every classId other than 2, 3 or 4 maps to 19, the same case that migrate sends to its
         * else branch, so any other id builds a 19 to 20 step. For example, classId 3 gives 13,
         * and the constructor then builds Migration(13, 14).
         */
        fun startVersionOf(classId: Int): Int = when (classId) {
            2 -> 12
            3 -> 13
            4 -> 14
            else -> 19
        }
    }
}
