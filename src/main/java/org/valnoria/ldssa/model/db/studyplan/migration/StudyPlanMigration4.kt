/*
 * Upgrades the study plan database from schema version 3 to 4 by rebuilding its four tables,
 * renaming their snake_case columns to the camelCase names the Room entities use. For each table
 * it moves the old table aside under an _old name, creates the new table (with a bookId or
 * studyPlanId index for plans and items), and copies every row across with column aliases. The
 * _old tables are dropped only after all four copies succeed, and then the views are rebuilt. The
 * whole sequence runs in one transaction, and any failure is logged and rethrown.
 */
package org.valnoria.ldssa.model.db.studyplan.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.db.studyplan.StudyPlanDatabase
import timber.log.Timber

class StudyPlanMigration4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migrating StudyPlan database from [$startVersion] to [$endVersion]")
        try {
            val startTime = System.currentTimeMillis()

            // If any statement below throws, setTransactionSuccessful is never reached, so
            // endTransaction in the finally block rolls everything back and the version 3 tables
            // stay as they were.
            database.beginTransaction()
            try {
                // Views are dropped first so none still refers to the tables that are renamed and
                // later dropped.
                DatabaseUtil.dropAllViews(database)
                database.execSQL("ALTER TABLE study_plan RENAME TO study_plan_old;")
                database.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlan` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT, `title` TEXT NOT NULL, `imageRenditions` TEXT, `universalLinkUrl` TEXT, `position` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_StudyPlan_bookId` ON `StudyPlan` (`bookId`)")
                // The INSERT has no column list, so the SELECT order must match the CREATE TABLE
                // order above exactly. The old table has no created column, so last_modified fills
                // both created and lastModified. A NULL last_modified would break the NOT NULL
                // created column and roll back the whole migration.
                database.execSQL("INSERT INTO StudyPlan SELECT id, type, locale, book_id AS bookId, title, image_renditions AS imageRenditions, universal_link_url AS universalLinkUrl, position, last_modified AS created, last_modified AS lastModified, dirty, synced_to_server AS syncedToServer FROM study_plan_old;")

                database.execSQL("ALTER TABLE study_plan_item RENAME TO study_plan_item_old;")
                database.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlanItem` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT NOT NULL, `docId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `imageRenditions` TEXT, `completed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `startParagraphAid` TEXT NOT NULL, `endParagraphAid` TEXT NOT NULL, `sectionStartDate` TEXT, `sectionEndDate` TEXT, `created` TEXT NOT NULL, `lastModified` TEXT, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_StudyPlanItem_studyPlanId` ON `StudyPlanItem` (`studyPlanId`)")
                // Same positional copy as for plans. Here lastModified is nullable but created is
                // NOT NULL, so a row with a NULL last_modified still fails the insert.
                database.execSQL("INSERT INTO StudyPlanItem SELECT id, study_plan_id AS studyPlanId, locale, book_id AS bookId, doc_id AS docId, title, subtitle, image_renditions AS imageRenditions, completed, position, start_paragraph_aid AS startParagraphAid, end_paragraph_aid AS endParagraphAid, section_start_date AS sectionStartDate, section_end_date AS sectionEndDate, last_modified AS created, last_modified AS lastModified, dirty, synced_to_server AS syncedToServer FROM study_plan_item_old;")

                database.execSQL("ALTER TABLE study_plan_reminder RENAME TO study_plan_reminder_old;")
                // Reminders and schedules get no secondary index, unlike plans and items.
                database.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlanReminder` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `time` TEXT, `daysOfWeek` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("INSERT INTO StudyPlanReminder SELECT id, study_plan_id AS studyPlanId, enabled, start_date AS startDate, time, days_of_week AS daysOfWeek, last_modified AS created, last_modified AS lastModified, dirty, synced_to_server AS syncedToServer FROM study_plan_reminder_old;")

                database.execSQL("ALTER TABLE study_plan_schedule RENAME TO study_plan_schedule_old;")
                database.execSQL("CREATE TABLE IF NOT EXISTS `StudyPlanSchedule` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `daysOfWeek` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("INSERT INTO StudyPlanSchedule SELECT id, study_plan_id AS studyPlanId, start_date AS startDate, end_date AS endDate, days_of_week AS daysOfWeek, last_modified AS created, last_modified AS lastModified, dirty, synced_to_server AS syncedToServer FROM study_plan_schedule_old;")

                // The old tables are dropped only after every copy has finished, so a failed copy
                // never loses source data.
                database.execSQL("DROP TABLE IF EXISTS study_plan_old")
                database.execSQL("DROP TABLE IF EXISTS study_plan_item_old")
                database.execSQL("DROP TABLE IF EXISTS study_plan_reminder_old")
                database.execSQL("DROP TABLE IF EXISTS study_plan_schedule_old")

                // Rebuilds the views from StudyPlanDatabase.DATABASE_VIEW_QUERIES, now against the
                // new camelCase tables.
                DatabaseUtil.recreateAllViews(database, StudyPlanDatabase.DATABASE_VIEW_QUERIES)

                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            val totalTime = System.currentTimeMillis() - startTime
            Timber.i("StudyPlan Migration $startVersion to $endVersion complete (${totalTime}ms)")
        } catch (e: Exception) {
            Timber.e(e, "Failed to Migrate StudyPlan database from $startVersion to $endVersion")
            // The exception is rethrown after logging so that Room sees the migration fail instead
            // of opening a half-migrated database.
            throw e
        }
    }
}
