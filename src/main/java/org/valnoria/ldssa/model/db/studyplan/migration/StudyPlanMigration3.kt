/*
 * Upgrades the study plan schema from version 2 to 3 inside one transaction. It rebuilds the plan,
 * schedule and reminder tables with renamed columns, and flattens the old section, element and
 * paragraph-aid tables into a single study_plan_item table. It then renumbers item positions
 * within each plan, drops the old tables and recreates the views from
 * StudyPlanDatabase.DATABASE_VIEW_QUERIES. The steps must run in this order: the item copy joins
 * the already rebuilt study_plan, and the views are recreated only after every table change.
 */
package org.valnoria.ldssa.model.db.studyplan.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.db.studyplan.StudyPlanDatabase
import timber.log.Timber

/**
 * Room runs this when it opens a file stored at version 2 and needs version 3 or later.
 * startVersion and endVersion come from these two constructor arguments.
 */
class StudyPlanMigration3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // This outer try only logs a failure and rethrows it, so the exception still reaches the
        // caller and the open fails.
        try {
            Timber.i("Migrating StudyPlan database from [$startVersion] to [$endVersion]")
            // Captured before the transaction starts, so the logged time covers the whole
            // migration.
            val startTimeMillis = System.currentTimeMillis()

            // All schema and data steps commit together. If any statement throws, endTransaction
            // runs without setTransactionSuccessful and everything since this point rolls back,
            // which leaves the version 2 tables in place.
            database.beginTransaction()
            // study_plan, study_plan_schedule and study_plan_reminder are each rebuilt the same
            // way: rename the table to _old, create the new table, copy rows with INSERT ...
            // SELECT, drop the _old table and add an index. The copies map the old item_id to
            // book_id on study_plan and the old schedule_time to time on study_plan_reminder; the
            // other columns keep their names.
            try {
                // Views are dropped before any table is renamed or dropped, and
                // study_plan_element_list is also dropped by name. The item copy below joins each
                // element to its section and then to the rebuilt study_plan, and takes locale and
                // book_id from the plan. It picks the start and end paragraph aids as the
                // lowest-ROWID and highest-ROWID rows for each element. An element with no
                // paragraph rows yields NULL, which the NOT NULL columns reject, and the whole
                // migration then fails.
                DatabaseUtil.dropAllViews(database)

                // Drop old view
                database.execSQL("DROP VIEW IF EXISTS study_plan_element_list")

                // Rename study_plan to study_plan_old
                database.execSQL("ALTER TABLE study_plan RENAME TO study_plan_old")
                // Create new StudyPlan table
                database.execSQL(
                    "CREATE TABLE `study_plan` (" +
                            "`id` TEXT NOT NULL, " +
                            "`type` TEXT NOT NULL, " +
                            "`locale` TEXT, " +
                            "`book_id` TEXT, " +
                            "`title` TEXT NOT NULL, " +
                            "`image_renditions` TEXT, " +
                            "`universal_link_url` TEXT, " +
                            "`position` INTEGER NOT NULL, " +
                            "`last_modified` TEXT, " +
                            "`dirty` INTEGER NOT NULL, " +
                            "`synced_to_server` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
                // Copy data to new StudyPlan table
                database.execSQL("INSERT INTO study_plan (id, type, locale, book_id, title, image_renditions, universal_link_url, position, last_modified, dirty, synced_to_server) SELECT id, type, locale, item_id, title, image_renditions, universal_link_url, position, last_modified, dirty, synced_to_server FROM study_plan_old")

                // Delete old StudyPlan table
                database.execSQL("DROP TABLE IF EXISTS study_plan_old")

                // Create new index for StudyPlan table
                database.execSQL("CREATE INDEX `index_study_plan_book_id` ON `study_plan` (`book_id`)")


                // Rename study_plan_schedule to study_plan_schedule_old
                database.execSQL("ALTER TABLE study_plan_schedule RENAME TO study_plan_schedule_old")
                // Create new study_plan_schedule table
                database.execSQL(
                    "CREATE TABLE `study_plan_schedule` (" +
                            "`id` TEXT NOT NULL, " +
                            "`study_plan_id` TEXT NOT NULL, " +
                            "`start_date` TEXT NOT NULL, " +
                            "`end_date` TEXT, " +
                            "`days_of_week` TEXT NOT NULL, " +
                            "`last_modified` TEXT NOT NULL, " +
                            "`dirty` INTEGER NOT NULL, " +
                            "`synced_to_server` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
                // Copy data to new study_plan_schedule table
                database.execSQL("INSERT INTO study_plan_schedule (id, study_plan_id, start_date, end_date, days_of_week, last_modified, dirty, synced_to_server) SELECT id, study_plan_id, start_date, end_date, days_of_week, last_modified, dirty, synced_to_server FROM study_plan_schedule_old")

                // Delete old study_plan_schedule table
                database.execSQL("DROP TABLE IF EXISTS study_plan_schedule_old")

                // Create new index for StudyPlanSchedule table
                database.execSQL("CREATE INDEX `index_study_plan_schedule_id` ON `study_plan_schedule` (`id`)")


                // Rename study_plan_reminder to study_plan_reminder_old
                database.execSQL("ALTER TABLE study_plan_reminder RENAME TO study_plan_reminder_old")
                // Create new study_plan_reminder table
                database.execSQL(
                    "CREATE TABLE `study_plan_reminder` (" +
                            "`id` TEXT NOT NULL, " +
                            "`study_plan_id` TEXT NOT NULL, " +
                            "`enabled` INTEGER NOT NULL, " +
                            "`start_date` TEXT NOT NULL, " +
                            "`time` TEXT, " +
                            "`days_of_week` TEXT NOT NULL, " +
                            "`last_modified` TEXT NOT NULL, " +
                            "`dirty` INTEGER NOT NULL, " +
                            "`synced_to_server` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
                // Copy data to new study_plan_reminder table
                database.execSQL("INSERT INTO study_plan_reminder (id, study_plan_id, enabled, start_date, time, days_of_week, last_modified, dirty, synced_to_server) SELECT id, study_plan_id, enabled, start_date, schedule_time, days_of_week, last_modified, dirty, synced_to_server FROM study_plan_reminder_old")

                // Delete old study_plan_reminder table
                database.execSQL("DROP TABLE IF EXISTS study_plan_reminder_old")

                // Create new index for StudyPlanReminder table
                database.execSQL("CREATE INDEX `index_study_plan_reminder_id` ON `study_plan_reminder` (`id`)")

                // Create StudyPlanItem table
                database.execSQL(
                    "CREATE TABLE `study_plan_item` (" +
                            "`id` TEXT NOT NULL, " +
                            "`study_plan_id` TEXT NOT NULL, " +
                            "`locale` TEXT, " +
                            "`book_id` TEXT NOT NULL, " +
                            "`doc_id` TEXT NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`subtitle` TEXT, " +
                            "`image_renditions` TEXT, " +
                            "`completed` INTEGER NOT NULL, " +
                            "`position` INTEGER NOT NULL, " +
                            "`start_paragraph_aid` TEXT NOT NULL, " +
                            "`end_paragraph_aid` TEXT NOT NULL, " +
                            "`section_start_date` TEXT, " +
                            "`section_end_date` TEXT, " +
                            "`last_modified` TEXT, " +
                            "`dirty` INTEGER NOT NULL, " +
                            "`synced_to_server` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
                // Create new index for StudyPlanItem table
                database.execSQL("CREATE INDEX `index_study_plan_item_study_plan_id` ON `study_plan_item` (`study_plan_id`)")

                // Copy data to the StudyPlanItem table from the old tables
                database.execSQL(
                    "INSERT INTO study_plan_item (id, " +
                            "study_plan_id, " +
                            "locale, " +
                            "book_id, " +
                            "doc_id, " +
                            "title, " +
                            "subtitle, " +
                            "image_renditions, " +
                            "completed, " +
                            "position, " +
                            "start_paragraph_aid, " +
                            "end_paragraph_aid, " +
                            "section_start_date, " +
                            "section_end_date, " +
                            "last_modified, " +
                            "dirty, " +
                            "synced_to_server) " +
                            "SELECT study_plan_element.id, " +
                            "study_plan_section.study_plan_id, " +
                            "study_plan.locale, " +
                            "study_plan.book_id, " +
                            "study_plan_element.subitem_id, " +
                            "study_plan_element.title, " +
                            "study_plan_element.subtitle, " +
                            "study_plan_element.image_renditions, " +
                            "study_plan_element.completed, " +
                            "study_plan_section.position * 100000 + study_plan_element.position, " +
                            "(SELECT first_paragraph.paragraph_aid FROM study_plan_element_paragraph_aid AS first_paragraph WHERE first_paragraph.study_plan_element_id = study_plan_element.id ORDER BY ROWID ASC LIMIT 1), " +
                            "(SELECT last_paragraph.paragraph_aid FROM study_plan_element_paragraph_aid AS last_paragraph WHERE last_paragraph.study_plan_element_id = study_plan_element.id ORDER BY ROWID DESC LIMIT 1), " +
                            "study_plan_section.start_date, " +
                            "study_plan_section.end_date, " +
                            "study_plan_element.last_modified, " +
                            "study_plan_element.dirty, " +
                            "study_plan_element.synced_to_server " +
                            "FROM study_plan_element " +
                            "JOIN study_plan_section ON study_plan_section.id = study_plan_element.study_plan_section_id " +
                            "JOIN study_plan ON study_plan.id = study_plan_section.study_plan_id"
                )

                // Update positions
                database.query("SELECT id, study_plan_id, position FROM study_plan_item ORDER BY study_plan_id, position").use { courseItemCursor ->
                    var studyPlanId = ""
                    // The copy stored position as section position * 100000 + element position, so
                    // section 2, element 3 became 200003, and sorting by that value keeps sections
                    // in order with their elements inside them. This pass walks the items sorted
                    // by plan and that value, and rewrites position as 0, 1, 2 and so on within
                    // each plan. For example, positions 100001, 100002 and 200000 in one plan
                    // become 0, 1 and 2.
                    var counter = 0
                    while (courseItemCursor.moveToNext()) {
                        val currentStudyPlanId = courseItemCursor.getString(courseItemCursor.getColumnIndex("study_plan_id"))
                        // Rows arrive grouped by plan, so the counter restarts at 0 each time the
                        // plan id changes.
                        if (currentStudyPlanId != studyPlanId) {
                            studyPlanId = currentStudyPlanId
                            counter = 0
                        }
                        val id = courseItemCursor.getString(courseItemCursor.getColumnIndex("id"))
                        // Each item is updated by its id with bound arguments, one statement per
                        // row.
                        database.execSQL("UPDATE study_plan_item SET position = ? WHERE id = ?", arrayOf<Any?>(counter, id))
                        counter++
                    }
                }

                // Delete old tables
                database.execSQL("DROP TABLE IF EXISTS study_plan_section")
                // The old section, element and paragraph-aid tables are dropped only after the
                // item copy, which reads from all three of them.
                database.execSQL("DROP TABLE IF EXISTS study_plan_element")
                database.execSQL("DROP TABLE IF EXISTS study_plan_element_paragraph_aid")


                // Views come back only after every table change, using the same definitions as the
                // 1→2 step.
                DatabaseUtil.recreateAllViews(database, StudyPlanDatabase.DATABASE_VIEW_QUERIES)

                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            // Reached only after a commit; it logs the milliseconds elapsed since startTimeMillis.
            Timber.i("StudyPlan Migration $startVersion to $endVersion complete (${System.currentTimeMillis() - startTimeMillis}ms)")

        } catch (e: Exception) {
            Timber.e(e, "Failed to Migrate StudyPlan database from $startVersion to $endVersion")
            // Rethrowing after logging lets the failure propagate, so the open does not go on as
            // if the database were at version 3.
            throw e
        }
    }

}
