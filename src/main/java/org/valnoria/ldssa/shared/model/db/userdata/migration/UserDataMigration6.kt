/*
 * Applies one schema or data upgrade to the Room user-data database, chosen by a numeric class id
 * rather than by the version pair. The migrate entry point dispatches to exactly one private
 * routine. Each routine runs raw SQL on the SQLiteConnection it is given, and in the
 * HomeScreenItem routines it first reads positions through prepared statements and then writes
 * with execSQL. Most routines log the start, then log and rethrow any caught failure so that Room
 * aborts the upgrade. The HomeScreenItem routines keep positions unique by shifting every row at
 * or after a target slot down by one before inserting into that slot.
 */
package org.valnoria.ldssa.shared.model.db.userdata.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import co.touchlab.kermit.Logger
import androidx.room.util.getColumnIndexOrThrow
import io.ktor.util.random
import android.database.SQLException
import kotlin.time.Clock
import org.dbtools.room.ext.dropAllViews
import org.dbtools.room.ext.execSQLWithArgs
import org.dbtools.room.ext.recreateAllViews
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase

/**
 * startVersion and endVersion are passed to Room's Migration, and this class only reads them back
 * in log messages. The private classId alone decides which SQL runs, so one class can stand for
 * many version steps.
 */
class UserDataMigration6(startVersion: Int, endVersion: Int, private val classId: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Room calls this once for the version step. It runs the routine mapped to classId. Any id
     * outside 0 through 17, negatives included, falls to the else branch and removes the
     * snackbarDeleted column.
     */
    override fun migrate(connection: SQLiteConnection) {
        when (classId) {
            0 -> migrateUserDataMigration2(connection)
            1 -> migrateUserDataMigration3(connection)
            2 -> migrateUserDataMigration4(connection)
            3 -> migrateUserDataMigration5(connection)
            4 -> migrateUserDataMigration6(connection)
            5 -> migrateUserDataMigration7(connection)
            6 -> migrateUserDataMigration8(connection)
            7 -> migrateUserDataMigration9(connection)
            8 -> migrateUserDataMigration10(connection)
            9 -> migrateUserDataMigration11(connection)
            10 -> migrateUserDataMigration12(connection)
            11 -> migrateUserDataMigration13(connection)
            12 -> migrateUserDataMigration24(connection)
            13 -> migrateUserDataMigration25(connection)
            14 -> migrateUserDataMigration26(connection)
            15 -> migrateUserDataMigration31(connection)
            16 -> migrateUserDataMigrationTest1(connection)
            17 -> migrateUserDataMigrationTest2(connection)
            else -> migrateUserDataMigrationRemoveSnackbarDeleted(connection)
        }
    }

    /**
     *  Add HomeScreenItem table
     *  Add route column to Screen table
     *  Initialize selectedBottomNavType column in Screen table
     *  Add routeBase and route columns to History table
     */
    private fun migrateUserDataMigration2(connection: SQLiteConnection) {
        // Every routine logs the same message, so the version pair in the log is the only way to
        // tell which step was running.
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // The primary key on homeScreenItemType allows one row per type, which is why later
            // routines can look up a single position for a type.
            connection.execSQL(
                sql = "CREATE TABLE IF NOT EXISTS `HomeScreenItem` (`homeScreenItemType` TEXT NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`homeScreenItemType`))"
            )

            connection.execSQL("ALTER TABLE Screen ADD COLUMN route TEXT")
            // Adding a NOT NULL column is only allowed here because of the DEFAULT. SQLite fills
            // existing Screen rows with 'LIBRARY', and the UPDATE below writes that same value to
            // every row.
            connection.execSQL("ALTER TABLE Screen ADD COLUMN selectedBottomNavType TEXT NOT NULL DEFAULT 'LIBRARY'")
            connection.execSQL(sql = "UPDATE Screen SET selectedBottomNavType = 'LIBRARY'")

            // Both new History columns are nullable, so existing History rows keep NULL for them.
            connection.execSQL("ALTER TABLE History ADD COLUMN route TEXT")
            connection.execSQL("ALTER TABLE History ADD COLUMN routeBase TEXT")
        } catch (e: Exception) {
            // Rethrowing after logging lets the failure reach Room. Catching Exception here also
            // logs errors that are not SQLException.
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Update ItemBadge table
     */
    private fun migrateUserDataMigration3(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Dropping instead of altering discards every stored badge. Without IF EXISTS this
            // statement throws when ItemBadge is absent.
            connection.execSQL(sql = "DROP TABLE ItemBadge")

            // The new composite key means a badge is unique per itemId and collectionId pair.
            connection.execSQL(
                sql = "CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, `collectionUri` TEXT NOT NULL, `languageNotificationUriType` TEXT NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))"
            )
        } catch (e: SQLException) {
            // Only SQLException is logged here. Any other exception propagates without
            // being logged.
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Add SCRIPTURES to HomeScreenItem
     * Requires all rows in HomeScreenItem have unique position
     */
    private fun migrateUserDataMigration4(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // -1 remains if no COME_FOLLOW_ME row exists. With more than one row the loop would
            // keep the last position read.
            var comeFollowMePosition = -1
            connection.prepare(sql = "SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME'")
                .use { stmt ->
                    while (stmt.step()) {
                        comeFollowMePosition = stmt.getInt(index = 0)
                    }
                }

            // This opens a slot at the COME_FOLLOW_ME position. For example, with COME_FOLLOW_ME
            // at 2 and another item at 3, they move to 3 and 4, leaving 2 free. With the -1
            // sentinel, every row with position >= -1 is shifted.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $comeFollowMePosition")

            // SCRIPTURES takes the freed slot, so it sits just before COME_FOLLOW_ME and positions
            // stay unique.
            connection.execSQL(
                sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                        "VALUES ('SCRIPTURES', $comeFollowMePosition, 1)"
            )
        } catch (e: SQLException) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Add imageRenditions to History
     */
    private fun migrateUserDataMigration5(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // SQLite accepts ADD without the COLUMN keyword. The new column is nullable, so
            // existing History rows get NULL.
            connection.execSQL(sql = "ALTER TABLE History ADD `imageRenditions` TEXT")
        } catch (e: SQLException) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Add sacrament meeting and Lesson content to HomeScreenItem
     * Requires all rows in HomeScreenItem have unique position
     */
    private fun migrateUserDataMigration6(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Add Sacrament Meeting
            connection.prepare(sql = "SELECT MIN(position), homeScreenItemType FROM HomeScreenItem").use { stmt ->
                while (stmt.step()) {
                    // An aggregate with no GROUP BY yields a single row, so this loop body runs
                    // once. For a bare column next to MIN, SQLite takes homeScreenItemType from
                    // the row that holds the minimum.
                    val bannerPosition = stmt.getInt(index = 0)
                    val homeScreenItemType = stmt.getText(index = 1)
                    // If the first item is BANNER at 0, SACRAMENT_MEETING goes to 1, just after
                    // it. If any other type is first, it goes to 0, at the top.
                    val newPosition =  if (homeScreenItemType == "BANNER") bannerPosition + 1 else 0

                    // This shifts items from newPosition onward down by one so the insert below
                    // does not duplicate a position. For example, with newPosition 1, items at 1,
                    // 2 and 3 move to 2, 3 and 4.
                    connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $newPosition")

                    connection.execSQL(
                        sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                                "VALUES ('SACRAMENT_MEETING', $newPosition, 1)"
                    )
                }
            }

            // Add Lesson Content
            var lessonContentPosition = -1
            // This list is spliced directly into the IN clause below, so it must stay a valid
            // parenthesized SQL list of quoted literals.
            val lessonContentHomeScreenItemTypes =
                "('SCRIPTURES','COME_FOLLOW_ME','GENERAL_CONFERENCE','HYMNS','COME_FOLLOW_ME_SUNDAY_SCHOOL','COME_FOLLOW_ME_PRIMARY','COME_FOLLOW_ME_YOUTH')"
            // This takes the highest position among the lesson-content types, so the new items can
            // be placed after the last of them.
            connection.prepare(sql = "SELECT MAX(position) FROM HomeScreenItem WHERE homeScreenItemType IN $lessonContentHomeScreenItemTypes")
                .use { stmt ->
                    while (stmt.step()) {
                        lessonContentPosition = stmt.getInt(index = 0)
                    }
                }

            // Elders quorum lesson content
            var studyToolsPosition = -1
            // -1 remains when there is no STUDY_TOOLS row.
            connection.prepare(sql = "SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'STUDY_TOOLS'")
                .use { stmt ->
                    while (stmt.step()) {
                        studyToolsPosition = stmt.getInt(index = 0)
                    }
                }

            // If STUDY_TOOLS comes after lesson content, the new item goes right after the last
            // lesson item. Otherwise it takes STUDY_TOOLS's slot and pushes STUDY_TOOLS down. For
            // example, with lesson max 3 and STUDY_TOOLS at 4, eqPosition is 4. With STUDY_TOOLS
            // at 1 and lesson max 3, eqPosition is 1.
            val eqPosition = if (studyToolsPosition >= lessonContentPosition) {
                lessonContentPosition + 1
            } else {
                studyToolsPosition
            }
            // After this shift, the row that held eqPosition and everything after it move down
            // one, which frees eqPosition for the elders quorum item.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $eqPosition")
            connection.execSQL(
                sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                        "VALUES ('ELDERS_QUORUM_LESSON_CONTENT', $eqPosition, 1)"
            )

            // Relief society lesson content
            val rsPosition = eqPosition + 1
            // This repeats the shift-then-insert step one slot lower. Continuing the example,
            // STUDY_TOOLS moves from 5 to 6 and the relief society item lands at 5.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $rsPosition")
            connection.execSQL(
                sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                        "VALUES ('RELIEF_SOCIETY_LESSON_CONTENT', $rsPosition, 1)"
            )

            // Callings
            val callingsPosition = rsPosition + 1
            // Callings follows relief society. In the example it lands at 6 and STUDY_TOOLS ends
            // at 7, so the three new items stay together in order.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $callingsPosition")
            connection.execSQL(
                sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                        "VALUES ('CALLINGS', $callingsPosition, 1)"
            )
        } catch (e: SQLException) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Recreate all views
     */
    private fun migrateUserDataMigration7(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // This rebuilds the views from the query list held by UserDataDatabase without
            // dropping them first here, unlike the routine for id 12, which drops all views
            // beforehand.
            recreateAllViews(connection, UserDataDatabase.DATABASE_VIEW_QUERIES)
        } catch (e: SQLException) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Add imageAsset to StudyPlan and StudyPlanItem
     * Added StudyStreak tables
     * Update StudyPlanListItem view
     */
    private fun migrateUserDataMigration8(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Both columns are nullable, so existing plans and items get NULL for imageAsset.
            connection.execSQL(sql = "ALTER TABLE StudyPlan ADD COLUMN imageAsset TEXT")
            connection.execSQL(sql = "ALTER TABLE StudyPlanItem ADD COLUMN imageAsset TEXT")

            // epochDay is the key, so each day can appear at most once in this table.
            connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `DailyStudyStreak` (`epochDay` INTEGER NOT NULL, PRIMARY KEY(`epochDay`))")

            connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `DailyStudyStreakServerData` (`id` TEXT NOT NULL, `currentStreakStartDate` TEXT NOT NULL, `currentStreakDays` INTEGER NOT NULL, `longestStreakStartDate` TEXT NOT NULL, `longestStreakDays` INTEGER NOT NULL, PRIMARY KEY(`id`))")

            // SQLite cannot alter a view in place, so StudyPlanListItem is dropped and recreated
            // to add imageAsset. DROP VIEW without IF EXISTS throws when the view is absent.
            connection.execSQL(sql = "DROP VIEW `StudyPlanListItem`")
            connection.execSQL(sql = "CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAsset, StudyPlan.bookId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Update HistoryTable
     * Update HighlightTable
     * Update LinkTable
     * Update StudyPlanItemListItem view
     * Update StudyPlanListItemView
     */
    private fun migrateUserDataMigration9(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Both StudyPlan views are dropped before the columns they read are renamed. They are
            // recreated at the end, once Highlight and Link have also been rebuilt.
            connection.execSQL(sql = "DROP VIEW `StudyPlanItemListItem`")
            connection.execSQL(sql = "DROP VIEW `StudyPlanListItem`")

            // After the rename, the recreated views must select imageAssetId, because imageAsset
            // no longer exists.
            connection.execSQL(sql = "ALTER TABLE StudyPlan RENAME COLUMN imageAsset TO imageAssetId")
            connection.execSQL(sql = "ALTER TABLE StudyPlanItem RENAME COLUMN imageAsset TO imageAssetId")

            connection.execSQL(sql = "ALTER TABLE CustomCollectionItem ADD COLUMN imageAssetId TEXT")
            connection.execSQL(sql = "ALTER TABLE History ADD COLUMN imageAssetId TEXT")

            // The table is rebuilt in a new table so it can get an id primary key and a foreign
            // key that cascades deletes from Annotation. The DEFERRABLE INITIALLY DEFERRED clause
            // postpones the key check to commit.
            connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `HighlightNew` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `offsetStart` INTEGER NOT NULL, `offsetEnd` INTEGER NOT NULL, `color` TEXT, `style` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            // Rows are copied one by one instead of with INSERT SELECT because each copy needs a
            // freshly generated id. Columns are found by name, so a missing column throws before
            // any row is copied.
            connection.prepare(sql = "SELECT * FROM Highlight").use { stmt ->
                val annotationIdColumnIndex = getColumnIndexOrThrow(stmt, "annotationId")
                val paragraphAidColumnIndex = getColumnIndexOrThrow(stmt, "paragraphAid")
                val offsetStartColumnIndex = getColumnIndexOrThrow(stmt, "offsetStart")
                val offsetEndColumnIndex = getColumnIndexOrThrow(stmt, "offsetEnd")
                val colorColumnIndex = getColumnIndexOrThrow(stmt, "color")
                val styleColumnIndex = getColumnIndexOrThrow(stmt, "style")
                while (stmt.step()) {
                    // Existing highlight ids are not carried over. Every copied row gets the
                    // string form of the value from random() as its new id.
                    val id = random().toString()
                    val annotationId = stmt.getText(index = annotationIdColumnIndex)
                    val paragraphAid = stmt.getText(index = paragraphAidColumnIndex)
                    val offsetStart = stmt.getInt(index = offsetStartColumnIndex)
                    val offsetEnd = stmt.getInt(index = offsetEndColumnIndex)
                    val color = stmt.getText(index = colorColumnIndex)
                    val style = stmt.getText(index = styleColumnIndex)
                    // With INSERT OR REPLACE, a generated id that matches an earlier row
                    // overwrites that row instead of failing the migration.
                    connection.execSQLWithArgs(
                        sql = "INSERT OR REPLACE INTO HighlightNew (id, annotationId, paragraphAid, offsetStart, offsetEnd, color, style) VALUES (?, ?, ?, ?, ?, ?, ?)",
                        listOf(
                            id,
                            annotationId,
                            paragraphAid,
                            offsetStart,
                            offsetEnd,
                            color,
                            style
                        )
                    )
                }
            }
            // The old table is dropped only after every row is copied. The rename then gives the
            // new table the name the entities expect.
            connection.execSQL(sql = "DROP TABLE IF EXISTS Highlight")
            connection.execSQL(sql = "ALTER TABLE HighlightNew RENAME TO Highlight")
            // The index is created after the rename so it is attached to the table named
            // Highlight.
            connection.execSQL(sql = "CREATE INDEX IF NOT EXISTS `index_Highlight_annotationId` ON `Highlight` (`annotationId`)")

            // Link is rebuilt with the same new-table, copy, drop and rename steps as Highlight,
            // adding an id key and a cascading foreign key to Annotation.
            connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `LinkNew` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            connection.prepare(sql = "SELECT * FROM Link").use { stmt ->
                val annotationIdColumnIndex = getColumnIndexOrThrow(stmt, "annotationId")
                val nameColumnIndex = getColumnIndexOrThrow(stmt, "name")
                val docIdColumnIndex = getColumnIndexOrThrow(stmt, "docId")
                val paragraphAidColumnIndex = getColumnIndexOrThrow(stmt, "paragraphAid")
                val contentVersionColumnIndex = getColumnIndexOrThrow(stmt, "contentVersion")
                val localeColumnIndex = getColumnIndexOrThrow(stmt, "locale")
                val positionColumnIndex = getColumnIndexOrThrow(stmt, "position")
                while (stmt.step()) {
                    // As with Highlight, each copied link gets a new id from random(), and the old
                    // link ids are dropped.
                    val id = random().toString()
                    val annotationId = stmt.getText(index = annotationIdColumnIndex)
                    val name = stmt.getText(index = nameColumnIndex)
                    val docId = stmt.getText(index = docIdColumnIndex)
                    val paragraphAid = stmt.getText(index = paragraphAidColumnIndex)
                    val contentVersion = stmt.getInt(index = contentVersionColumnIndex)
                    val locale = stmt.getText(index = localeColumnIndex)
                    val position = stmt.getInt(index = positionColumnIndex)
                    connection.execSQLWithArgs(
                        sql = "INSERT OR REPLACE INTO LinkNew (id, annotationId, name, docId, paragraphAid, contentVersion, locale, position) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        listOf(
                            id,
                            annotationId,
                            name,
                            docId,
                            paragraphAid,
                            contentVersion,
                            locale,
                            position
                        )
                    )
                }
            }
            // The old Link table is dropped only after all rows are in LinkNew.
            connection.execSQL(sql = "DROP TABLE IF EXISTS Link")
            connection.execSQL(sql = "ALTER TABLE LinkNew RENAME TO Link")
            // The index is recreated on the renamed table so lookups by annotationId stay indexed.
            connection.execSQL(sql = "CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)")

            // This is recreated against the renamed column, exposing studyplanitem.imageAssetId as
            // imageAssetId. Only items whose plan is ACTIVE appear.
            connection.execSQL(sql = "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n" +
                    "                   studyplanitem.bookid           AS planBookId,\n" +
                    "                   studyplan.type                 AS planType,\n" +
                    "                   studyplan.position,\n" +
                    "                   studyplan.locale               AS planLocale,\n" +
                    "                   studyplanitem.sectionstartdate AS sectionStartDate,\n" +
                    "                   studyplanitem.sectionenddate   AS sectionEndDate,\n" +
                    "                   studyplanitem.id               AS itemId,\n" +
                    "                   studyplanitem.bookid           AS itemBookId,\n" +
                    "                   studyplanitem.docid            AS itemDocId,\n" +
                    "                   studyplanitem.position         AS itemPosition,\n" +
                    "                   studyplanitem.title            AS itemTitle,\n" +
                    "                   studyplanitem.subtitle         AS itemSubtitle,\n" +
                    "                   studyplanitem.imagerenditions  AS itemImageRenditions,\n" +
                    "                   studyplanitem.imageAssetId     AS imageAssetId,\n" +
                    "                   studyplanitem.locale           AS itemLocale,\n" +
                    "                   studyplanitem.completed        AS completed\n" +
                    "            FROM   studyplanitem\n" +
                    "                   JOIN studyplan\n" +
                    "                     ON studyplan.id = studyplanitem.studyplanid\n" +
                    "            WHERE  studyplan.status = 'ACTIVE'")
            // Unlike the routine for id 6, this version selects imageAssetId and no longer selects
            // bookId.
            connection.execSQL(sql = "CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Remove extra COME_FOLLOW_ME entries from Home Screen
     */
    private fun migrateUserDataMigration10(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Deleting by type removes these rows outright. The positions they held are left as
            // gaps, and no other rows are renumbered.
            connection.execSQL(sql = "DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_PRIMARY'")
            connection.execSQL(sql = "DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_SUNDAY_SCHOOL'")
            connection.execSQL(sql = "DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_YOUTH'")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Add audioVoiceType to MediaHistory table
     */
    private fun migrateUserDataMigration11(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Dropping the table discards all media history, because the new NOT NULL
            // audioVoiceType column has no default to fill existing rows.
            connection.execSQL(sql = "DROP TABLE MediaHistory")

            connection.execSQL(sql = "CREATE TABLE IF NOT EXISTS `MediaHistory` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `type`))")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Change Hymns to Music
     */
    private fun migrateUserDataMigration12(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // The type is renamed in place, so the item keeps its position and enabled flag.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET homeScreenItemType = 'MUSIC' WHERE homeScreenItemType = 'HYMNS'")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Shift a section end date of the fixed date study plans
     */
    private fun migrateUserDataMigration13(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            val studyPlanIdList = mutableListOf<String>()
            // This collects the ids first and runs the updates only after the statement is closed
            // by use.
            connection.prepare(sql = "SELECT id FROM StudyPlan WHERE type = 'FIXED_DATE'").use { stmt ->
                val idColumnIndex = getColumnIndexOrThrow(stmt, "id")
                while (stmt.step()) {
                    if (idColumnIndex != -1) {
                        studyPlanIdList.add(stmt.getText(idColumnIndex))
                    }
                }
            }
            if (studyPlanIdList.isNotEmpty()) {
                // Each fixed-date plan has only the section that matches both start and end
                // literals shortened. lastModified is then stamped so the change is seen as newer.
                studyPlanIdList.forEach { studyPlanId ->
                    connection.execSQLWithArgs(
                        sql = "UPDATE StudyPlanItem SET sectionEndDate = '2024-06-23' WHERE studyPlanId = ? AND sectionStartDate = '2024-06-17' AND sectionEndDate = '2024-07-23'",
                        listOf(studyPlanId)
                    )

                    // Clock.System.now().toString() stores the current instant as an ISO-8601 text
                    // timestamp.
                    connection.execSQLWithArgs(
                        sql = "UPDATE StudyPlan SET lastModified = ? WHERE id = ?",
                        listOf(Clock.System.now().toString(), studyPlanId)
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Drop and recreate all views
     */
    private fun migrateUserDataMigration24(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // This drops every view first so each view query in UserDataDatabase is created
            // against the current tables.
            dropAllViews(connection)
            recreateAllViews(connection, UserDataDatabase.DATABASE_VIEW_QUERIES)
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Replace scriptures, GC, and music with Quick Links
     */
    private fun migrateUserDataMigration25(connection: SQLiteConnection) {
        try {
            Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")

            // The lookup runs before the deletes below. Those deletes still happen even when
            // QUICK_LINKS already exists and the method returns early.
            var quickLinksPosition = -1
            connection.prepare(sql = "SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'QUICK_LINKS'")
                .use { stmt ->
                    while (stmt.step()) {
                        quickLinksPosition = stmt.getInt(index = 0)
                    }
                }

            // These three types are removed whether or not quick links are added. Their positions
            // are left as gaps.
            connection.execSQL(sql = "DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'SCRIPTURES'")
            connection.execSQL(sql = "DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'GENERAL_CONFERENCE'")
            connection.execSQL(sql = "DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'MUSIC'")

            // When quick links already exists, there is nothing more to do
            if (quickLinksPosition != -1) return

            // Default put quick links after COME_FOLLOW_ME
            var position = -1
            // Only an enabled COME_FOLLOW_ME counts as an anchor. If it is absent or disabled,
            // position stays -1.
            connection.prepare(sql = "SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME' AND enabled = 1")
                .use { stmt ->
                    while (stmt.step()) {
                        position = stmt.getInt(index = 0)
                    }
                }

            var maxPosition = -1
            // MAX yields one row even when no enabled item exists, and its value is then NULL. The
            // isNull check below keeps maxPosition at -1 in that case.
            connection.prepare(sql = "SELECT MAX(position) FROM HomeScreenItem WHERE enabled = 1")
                .use { stmt ->
                    while (stmt.step()) {
                        if (!stmt.isNull(index = 0)) {
                            maxPosition = stmt.getInt(index = 0)
                        }
                    }
                }

            // Without an enabled COME_FOLLOW_ME put quick links after the last enabled item
            val newPosition = if (position == -1 && maxPosition == -1) {
                // For example, with COME_FOLLOW_ME at 2, QUICK_LINKS goes to 3. With no anchor and
                // the last enabled item at 5, it goes to 6. With no enabled items at all, it goes
                // to 1.
                1
            } else if (position == -1 && maxPosition != -1) {
                maxPosition + 1
            } else {
                position + 1
            }

            // This frees newPosition by moving every row at or after it down one before the
            // insert.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $newPosition")

            connection.execSQL(
                sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                        "VALUES ('QUICK_LINKS', $newPosition, 1)"
            )
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * No database changes
     */
    private fun migrateUserDataMigration26(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
    }

    /**
     * Rebuild Screen table and recreate the StudyPlan views
     */
    private fun migrateUserDataMigration31(connection: SQLiteConnection) {
        // Drop the views that depend on the tables
        connection.execSQL("DROP VIEW StudyPlanItemListItem")
        // These views are removed before the Screen rebuild and recreated afterwards.
        // StudyPlanListItem joins StudyPlanProgress, so it is created after that view below.
        connection.execSQL("DROP VIEW StudyPlanProgress")
        connection.execSQL("DROP VIEW StudyPlanSectionStatus")
        connection.execSQL("DROP VIEW StudyPlanListItem")

        // SQLite cannot change column definitions in place, so Screen is rebuilt as a new table.
        // In the new table androidTaskId is a nullable INTEGER with no default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Screen` (`id` TEXT NOT NULL, `androidTaskId` INTEGER, `deviceName` TEXT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `uri` TEXT, `route` TEXT, `selectedBottomNavType` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The explicit column lists copy every listed column by name, so the copy does not depend
        // on column order in the old table.
        connection.execSQL("INSERT INTO `_new_Screen` (`id`,`androidTaskId`,`deviceName`,`name`,`position`,`title`,`subtitle`,`uri`,`route`,`selectedBottomNavType`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) SELECT `id`,`androidTaskId`,`deviceName`,`name`,`position`,`title`,`subtitle`,`uri`,`route`,`selectedBottomNavType`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer` FROM `Screen`")
        // This routine has no try/catch or log call. Any failure here propagates to Room as is.
        connection.execSQL("DROP TABLE `Screen`")
        // The rebuilt table takes the original name only after the copy has finished.
        connection.execSQL("ALTER TABLE `_new_Screen` RENAME TO `Screen`")

        // create new views
        connection.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'")
        // progress is the average of the completed flags times 100. For example, 3 of 4 items
        // completed gives 75.
        connection.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id")
        // This gives one row per plan section, with total and completed item counts from
        // correlated subqueries over the same plan and date range.
        connection.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position")
        // This is created last because it left-joins the StudyPlanProgress view created above.
        connection.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")

        // Clear androidTaskId values of 0
        connection.execSQL("UPDATE Screen SET androidTaskId = NULL WHERE androidTaskId = 0")
    }

    /**
     * Add snackbarDeleted column to Screen table
     * Add banner card
     * Update StudyPlanListItem view
     */
    private fun migrateUserDataMigrationTest1(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // The NOT NULL DEFAULT 0 clause fills existing rows. The UPDATE below sets every row
            // to 0 again.
            connection.execSQL("ALTER TABLE Screen ADD COLUMN snackbarDeleted INTEGER NOT NULL DEFAULT 0");
            connection.execSQL("UPDATE Screen SET snackbarDeleted = 0");

            // Add banner card
            // Move everything down so Home Screen Items have unique positions
            connection.execSQL("UPDATE HomeScreenItem SET position = position + 1")
            // The shift above moved every row down one, so slot 0 is free for the BANNER row at
            // the top.
            connection.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('BANNER', 0, 1) ")

            // update StudyPlanListItem view
            connection.execSQL("DROP VIEW StudyPlanListItem")
            // This version selects bookId and no imageAsset column, matching the StudyPlan schema
            // this routine expects.
            connection.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.bookId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Add HYMNS after COME_FOLLOW_ME and GENERAL_CONFERENCE
     */
    private fun migrateUserDataMigrationTest2(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Each lookup leaves -1 when its type has no row.
            var comeFollowMePosition = -1
            connection.prepare(sql = "SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME'")
                .use { stmt ->
                    while (stmt.step()) {
                        comeFollowMePosition = stmt.getInt(index = 0)
                    }
                }

            var generalConferencePosition = -1
            connection.prepare(sql = "SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'GENERAL_CONFERENCE'")
                .use { stmt ->
                    while (stmt.step()) {
                        generalConferencePosition = stmt.getInt(index = 0)
                    }
                }

            // Move the following items down so Home Screen Items have unique positions
            val hymnsPosition = maxOf(comeFollowMePosition, generalConferencePosition) + 1
            // HYMNS goes right after whichever of COME_FOLLOW_ME or GENERAL_CONFERENCE comes
            // later. For example, positions 2 and 4 give 5. If neither exists, the max is -1 and
            // HYMNS goes to 0. Rows from that slot onward are shifted down first.
            connection.execSQL(sql = "UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $hymnsPosition")
            connection.execSQL(
                sql = "INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') " +
                        "VALUES ('HYMNS', $hymnsPosition, 1) "
            )
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }

    /**
     * Remove snackbarDeleted column from Screen table
     */
    private fun migrateUserDataMigrationRemoveSnackbarDeleted(connection: SQLiteConnection) {
        Logger.i("Migrating UserData database from [$startVersion] to [$endVersion]")
        try {
            // Room reaches this for every classId outside 0 through 17. It throws if Screen has no
            // snackbarDeleted column.
            connection.execSQL(sql = "ALTER TABLE Screen DROP COLUMN snackbarDeleted")
        } catch (e: Exception) {
            Logger.e("Failed to Migrate UserData database from $startVersion to $endVersion", e)
            throw e
        }
    }
}
