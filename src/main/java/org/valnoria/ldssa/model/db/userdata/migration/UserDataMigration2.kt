/*
 * Applies one step of the Room schema migration for the UserData database. The constructor takes
 * the version pair and a classId, and migrate runs only the branch that matches that classId. Most
 * branches follow the same pattern: log the step, run the statements inside the transaction
 * extension so that a failure rolls back, then log the error and rethrow it. Several branches
 * reorder HomeScreenItem the same way: read a reference row's position, shift every row at or
 * above the target up by one, and insert the new type into the gap. The larger steps are in
 * private helpers, and getCfmStudyPlanIds supplies the study plan ids to migrate23.
 */
package org.valnoria.ldssa.model.db.userdata.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction
import co.touchlab.kermit.Logger
import android.database.SQLException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.max
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase

/**
 * classId picks the branch of migrate that runs. In this class, startVersion and endVersion are
 * passed to Room's Migration and appear only in log messages. Each instance therefore performs
 * exactly one step, so every classId needs its own instance built with the version pair it belongs
 * to.
 */
class UserDataMigration2(startVersion: Int, endVersion: Int, val classId: Int) : Migration(startVersion, endVersion) {
    /**
     * Dispatches on classId. Any value outside 0 through 19 falls to the else branch, which drops
     * Screen.snackbarDeleted. The helper suffixes differ from the classIds that call them: 13 runs
     * migrate23, 15 migrate25, 16 migrate4, 17 migrate6, 18 migrate7 and 19 migrate8.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (classId) {
            0 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                // transaction begins a transaction and runs the block with the database as
                // receiver. It marks the transaction successful only if the block returns
                // normally, so an exception thrown inside rolls back every statement in the block.
                database.transaction {
                    // DROP TABLE without IF EXISTS throws when note_fts is absent, and this branch
                    // has no catch, so the exception propagates without the error log.
                    execSQL("DROP TABLE note_fts")
                }
            }
            1 -> {
                // The four views are dropped and then recreated below from literal SQL.
                // StudyPlanListItem is created last because it joins StudyPlanProgress, which must
                // already exist. This branch runs its statements directly, without the transaction
                // block or the logging used by the other branches.
                database.execSQL("DROP VIEW StudyPlanItemListItem")
                database.execSQL("DROP VIEW StudyPlanProgress")
                database.execSQL("DROP VIEW StudyPlanSectionStatus")
                database.execSQL("DROP VIEW StudyPlanListItem")
                // IF NOT EXISTS leaves an existing PatriarchalBlessingStatus table and its rows
                // untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PatriarchalBlessingStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `requestDate` TEXT, PRIMARY KEY(`id`))")
                // The inner join drops items that have no matching plan, and the WHERE clause
                // keeps only items whose plan status is ACTIVE.
                database.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )
                // Averaging completed and multiplying by 100 yields a percentage: 3 completed
                // items out of 4 gives 0.75 * 100 = 75. The inner join means a plan with no items
                // produces no progress row.
                database.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )
                // Items are grouped by plan and section date range. The two correlated subqueries
                // count all items in that range and the completed ones, so a section of 5 items
                // with 2 completed yields itemCount 5 and itemCompletedCount 2. Because position
                // is a bare column in a grouped query, SQLite takes it from one row of the group.
                database.execSQL(
                    """
                    CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )
                // The LEFT JOINs keep active plans that lack progress, reminder or schedule rows,
                // leaving those columns NULL. totalSections counts distinct section start dates,
                // and totalItems counts every item of the plan.
                database.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }
            2 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                // Branches 2 through 6 catch only android.database.SQLException for logging; any
                // other exception type propagates without the error log.
                try {
                    database.transaction {
                        // Dropping and recreating ItemBadge discards every stored badge. The new
                        // table adds locale and itemIsArchived, and LanguageNotification is keyed
                        // by locale plus uri.
                        execSQL("DROP TABLE ItemBadge")
                        execSQL("CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))")
                        execSQL("CREATE TABLE IF NOT EXISTS `LanguageNotification` (`locale` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`locale`, `uri`))")
                    }
                } catch (e: SQLException) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    // Rethrowing after the rollback makes migrate itself fail, so the error
                    // reaches Room rather than being swallowed here.
                    throw e
                }
            }
            3 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // ItemBadge is dropped once more and rebuilt with collectionUri and
                        // languageNotificationUriType, so any badges stored under the branch 2
                        // layout are lost as well.
                        execSQL("DROP TABLE ItemBadge")
                        execSQL("CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, `collectionUri` TEXT NOT NULL, `languageNotificationUriType` TEXT NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))")
                    }
                } catch (e: SQLException) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            4 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {

                        // The value stays -1 when no COME_FOLLOW_ME row exists. homeScreenItemType
                        // is the table's primary key, so the loop reads at most one row.
                        var comeFollowMePosition = -1
                        query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME'").use { cursor ->
                            while (cursor.moveToNext()) {
                                comeFollowMePosition = cursor.getInt(0)
                            }
                        }

                        // Shifting first opens a gap. With COME_FOLLOW_ME at 2, it and every later
                        // row move up by one, and SCRIPTURES takes position 2, directly ahead of
                        // COME_FOLLOW_ME.
                        execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $comeFollowMePosition")
                        execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('SCRIPTURES', $comeFollowMePosition, 1)")
                    }
                } catch (e: SQLException) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            5 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // History gains a nullable imageRenditions column, and existing rows get
                        // NULL.
                        execSQL("ALTER TABLE History ADD `imageRenditions` TEXT")
                    }
                } catch (e: SQLException) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            6 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // MIN over the whole table always returns exactly one row. SQLite fills
                        // the bare homeScreenItemType from the row that holds the minimum, so the
                        // loop body runs once.
                        query("SELECT MIN(position), homeScreenItemType FROM HomeScreenItem").use { cursor ->
                            while (cursor.moveToNext()) {
                                val minPosition = cursor.getInt(0)
                                // SACRAMENT_MEETING goes directly after a leading BANNER and
                                // otherwise at 0, ahead of everything else. With BANNER at 0, it
                                // lands at 1.
                                val sacramentMeetingPosition = if (cursor.getString(1) == "BANNER") {
                                    minPosition + 1
                                } else {
                                    0
                                }

                                execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $sacramentMeetingPosition")
                                execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('SACRAMENT_MEETING', $sacramentMeetingPosition, 1)")
                            }
                        }

                        // MAX returns a single row holding the largest position among the listed
                        // collection types.
                        var maxComeFollowMeCollectionItemPosition = -1
                        query("SELECT MAX(position) FROM HomeScreenItem WHERE homeScreenItemType IN ('SCRIPTURES','COME_FOLLOW_ME','GENERAL_CONFERENCE','HYMNS','COME_FOLLOW_ME_SUNDAY_SCHOOL','COME_FOLLOW_ME_PRIMARY','COME_FOLLOW_ME_YOUTH')").use { cursor ->
                            while (cursor.moveToNext()) {
                                maxComeFollowMeCollectionItemPosition = cursor.getInt(0)
                            }
                        }

                        // The value stays -1 when no STUDY_TOOLS row exists.
                        var studyToolsPosition = -1
                        query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'STUDY_TOOLS'").use { cursor ->
                            while (cursor.moveToNext()) {
                                studyToolsPosition = cursor.getInt(0)
                            }
                        }

                        // insert at the STUDY_TOOLS position, unless it is not before the last collection item
                        val eldersQuorumLessonPosition = if (studyToolsPosition >= maxComeFollowMeCollectionItemPosition) {
                            // Worked example, taken after the sacrament meeting insert: BANNER 0,
                            // SACRAMENT_MEETING 1, COME_FOLLOW_ME 2, SCRIPTURES 3, STUDY_TOOLS 4.
                            // The collection max is 3, and STUDY_TOOLS at 4 is at least 3, so the
                            // elders quorum position is 3 + 1 = 4. If STUDY_TOOLS sat at 2 with
                            // the collection max at 5, the new items would start at 2 instead.
                            maxComeFollowMeCollectionItemPosition + 1
                        } else {
                            studyToolsPosition
                        }
                        // The three new items take consecutive positions. Each shift-then-insert
                        // pair opens a slot one above the previous insert, which pushes
                        // STUDY_TOOLS further down each time.
                        val reliefSocietyLessonPosition = eldersQuorumLessonPosition + 1
                        val callingsPosition = eldersQuorumLessonPosition + 2

                        // Continuing the example: STUDY_TOOLS moves 4→5→6→7, and
                        // ELDERS_QUORUM_LESSON_CONTENT, RELIEF_SOCIETY_LESSON_CONTENT and CALLINGS
                        // end at 4, 5 and 6.
                        execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $eldersQuorumLessonPosition")
                        execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('ELDERS_QUORUM_LESSON_CONTENT', $eldersQuorumLessonPosition, 1)")

                        execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $reliefSocietyLessonPosition")
                        execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('RELIEF_SOCIETY_LESSON_CONTENT', $reliefSocietyLessonPosition, 1)")

                        execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $callingsPosition")
                        execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('CALLINGS', $callingsPosition, 1)")
                    }
                } catch (e: SQLException) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            7 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // Passes UserDataDatabase.DATABASE_VIEW_QUERIES to
                        // DatabaseUtil.recreateAllViews inside the transaction. No tables change
                        // in this branch.
                        DatabaseUtil.recreateAllViews(database, UserDataDatabase.DATABASE_VIEW_QUERIES)
                    }
                } catch (e: SQLException) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            8 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // The imageAsset columns added here start as NULL, and branch 9 later
                        // renames them to imageAssetId.
                        database.execSQL("ALTER TABLE StudyPlan ADD COLUMN imageAsset TEXT")
                        database.execSQL("ALTER TABLE StudyPlanItem ADD COLUMN imageAsset TEXT")
                        // DailyStudyStreak is keyed by epochDay, so each day appears at most once.
                        // DailyStudyStreakServerData holds one row per id.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `DailyStudyStreak` (`epochDay` INTEGER NOT NULL, PRIMARY KEY(`epochDay`))")
                        database.execSQL("CREATE TABLE IF NOT EXISTS `DailyStudyStreakServerData` (`id` TEXT NOT NULL, `currentStreakStartDate` TEXT NOT NULL, `currentStreakDays` INTEGER NOT NULL, `longestStreakStartDate` TEXT NOT NULL, `longestStreakDays` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                        // The views are recreated last, after the new columns and tables exist.
                        DatabaseUtil.recreateAllViews(database, UserDataDatabase.DATABASE_VIEW_QUERIES)
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            9 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // All views are dropped before columns are renamed and Highlight and Link
                        // are replaced. They are rebuilt from DATABASE_VIEW_QUERIES at the end of
                        // the block.
                        DatabaseUtil.dropAllViews(database)

                        // cleanup imageAsset column
                        execSQL("ALTER TABLE StudyPlan RENAME COLUMN imageAsset TO imageAssetId")
                        execSQL("ALTER TABLE StudyPlanItem RENAME COLUMN imageAsset TO imageAssetId")
                        // The new imageAssetId columns on CustomCollectionItem and History start
                        // as NULL.
                        execSQL("ALTER TABLE CustomCollectionItem ADD COLUMN imageAssetId TEXT")
                        execSQL("ALTER TABLE History ADD COLUMN imageAssetId TEXT")

                        // rebuild Highlight with a generated UUID primary key
                        database.execSQL("CREATE TABLE IF NOT EXISTS `HighlightNew` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `offsetStart` INTEGER NOT NULL, `offsetEnd` INTEGER NOT NULL, `color` TEXT, `style` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

                        // Columns are looked up by name, so the copy does not depend on
                        // Highlight's column order. The old primary key is never read, and each
                        // copied row receives a fresh random UUID.
                        query("SELECT * FROM Highlight").use { cursor ->
                            val annotationIdIndex = cursor.getColumnIndex("annotationId")
                            val paragraphAidIndex = cursor.getColumnIndex("paragraphAid")
                            val offsetStartIndex = cursor.getColumnIndex("offsetStart")
                            val offsetEndIndex = cursor.getColumnIndex("offsetEnd")
                            val colorIndex = cursor.getColumnIndex("color")
                            val styleIndex = cursor.getColumnIndex("style")

                            while (cursor.moveToNext()) {
                                val id = UUID.randomUUID().toString()
                                val annotationId = cursor.getString(annotationIdIndex)
                                val paragraphAid = cursor.getString(paragraphAidIndex)
                                val offsetStart = cursor.getInt(offsetStartIndex)
                                val offsetEnd = cursor.getInt(offsetEndIndex)
                                val color = cursor.getString(colorIndex)
                                val style = cursor.getString(styleIndex)

                                // Values are bound as arguments rather than spliced into the SQL
                                // text. With a new random id per row, INSERT OR REPLACE would
                                // replace only on an id collision.
                                execSQL("INSERT OR REPLACE INTO HighlightNew (id, annotationId, paragraphAid, offsetStart, offsetEnd, color, style) VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf(id, annotationId, paragraphAid, offsetStart, offsetEnd, color, style))
                            }
                        }

                        // The old table is dropped only after every row has been copied. Dropping
                        // it also drops its indexes, so the annotationId index is created again on
                        // the renamed table.
                        execSQL("DROP TABLE IF EXISTS Highlight")
                        execSQL("ALTER TABLE HighlightNew RENAME TO Highlight")
                        execSQL("CREATE INDEX IF NOT EXISTS `index_Highlight_annotationId` ON `Highlight` (`annotationId`)")

                        // rebuild Link with a generated UUID primary key
                        execSQL("CREATE TABLE IF NOT EXISTS `LinkNew` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

                        // Link is copied the same way as Highlight: columns are looked up by name,
                        // each row gets a new UUID, and the old key is left behind.
                        query("SELECT * FROM Link").use { cursor ->
                            val annotationIdIndex = cursor.getColumnIndex("annotationId")
                            val nameIndex = cursor.getColumnIndex("name")
                            val docIdIndex = cursor.getColumnIndex("docId")
                            val paragraphAidIndex = cursor.getColumnIndex("paragraphAid")
                            val contentVersionIndex = cursor.getColumnIndex("contentVersion")
                            val localeIndex = cursor.getColumnIndex("locale")
                            val positionIndex = cursor.getColumnIndex("position")

                            while (cursor.moveToNext()) {
                                val id = UUID.randomUUID().toString()
                                val annotationId = cursor.getString(annotationIdIndex)
                                val name = cursor.getString(nameIndex)
                                val docId = cursor.getString(docIdIndex)
                                val paragraphAid = cursor.getString(paragraphAidIndex)
                                val contentVersion = cursor.getInt(contentVersionIndex)
                                val locale = cursor.getString(localeIndex)
                                val position = cursor.getInt(positionIndex)

                                execSQL("INSERT OR REPLACE INTO LinkNew (id, annotationId, name, docId, paragraphAid, contentVersion, locale, position) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(id, annotationId, name, docId, paragraphAid, contentVersion, locale, position))
                            }
                        }

                        // As with Highlight, dropping Link removes its index, which is then
                        // recreated on the renamed LinkNew.
                        execSQL("DROP TABLE IF EXISTS Link")
                        execSQL("ALTER TABLE LinkNew RENAME TO Link")
                        execSQL("CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)")

                        // The views dropped at the start of this branch are rebuilt here, against
                        // the new Highlight and Link tables and the renamed columns.
                        DatabaseUtil.recreateAllViews(database, UserDataDatabase.DATABASE_VIEW_QUERIES)
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            10 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // Deleting these rows does not renumber the remaining items, so gaps can
                        // remain where they stood.
                        database.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_PRIMARY'")
                        database.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_SUNDAY_SCHOOL'")
                        database.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_YOUTH'")
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            11 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // DROP without IF EXISTS requires MediaHistory to exist. All media history
                        // rows are discarded, and the table comes back keyed by itemId, subitemId
                        // and type.
                        database.execSQL("DROP TABLE MediaHistory")
                        database.execSQL("CREATE TABLE IF NOT EXISTS `MediaHistory` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `type`))")
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            12 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // The type is renamed in place, so the row keeps its position and enabled
                        // flag. HYMNS rows are inserted by migrate8, and migrate25 later deletes
                        // MUSIC.
                        database.execSQL("UPDATE HomeScreenItem SET homeScreenItemType = 'MUSIC' WHERE homeScreenItemType = 'HYMNS'")
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            13 -> {
                // Each delegated helper does its own logging and error handling.
                migrate23(database)
            }
            14 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        DatabaseUtil.dropAllViews(database)
                        // Unlike branch 7, this branch drops the views explicitly before
                        // recreateAllViews runs.
                        DatabaseUtil.recreateAllViews(database, UserDataDatabase.DATABASE_VIEW_QUERIES)
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            15 -> {
                migrate25(database)
            }
            16 -> {
                migrate4(database)
            }
            17 -> {
                migrate6(database)
            }
            18 -> {
                migrate7(database)
            }
            19 -> {
                migrate8(database)
            }
            else -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                try {
                    database.transaction {
                        // Removes the snackbarDeleted column that migrate7 added to Screen.
                        execSQL("ALTER TABLE Screen DROP COLUMN snackbarDeleted")
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
        }
    }

    // Rebuild NoteFts with the HTML tokenizer
    // Add ItemBadge and CatalogBadgeLastChecked
    private fun migrate4(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            database.transaction {
                // NoteFts is an external-content FTS4 table over Note, so it stores no copy of the
                // text, and the 'rebuild' command fills its index from Note's current rows. The
                // tokenize=HTMLTokenizer option names a custom tokenizer, which has to be
                // registered on the connection before the CREATE runs.
                database.execSQL("DROP TABLE IF EXISTS NoteFts")
                database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `NoteFts` USING FTS4(`title`, `content`, tokenize=HTMLTokenizer, content=`Note`)")
                database.execSQL("INSERT INTO NoteFts(NoteFts) VALUES ('rebuild')")

                // IF NOT EXISTS keeps any existing ItemBadge. Branches 2 and 3 drop and rebuild
                // this table with more columns.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ItemBadge` (" +
                        "`itemId` TEXT NOT NULL, " +
                        "`collectionId` INTEGER NOT NULL, " +
                        "`created` TEXT NOT NULL, " +
                        "PRIMARY KEY(`itemId`, `collectionId`))",
                )

                // CatalogBadgeLastChecked holds one row per languageId. Both timestamp columns are
                // NOT NULL, so every insert must supply both.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CatalogBadgeLastChecked` (" +
                        "`languageId` INTEGER NOT NULL, " +
                        "`lastChecked` TEXT NOT NULL, " +
                        "`previousLastChecked` TEXT NOT NULL, " +
                        "PRIMARY KEY(`languageId`))",
                )
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }

    // Add HomeScreenItem table, route and selected bottom nav columns
    private fun migrate6(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            database.transaction {
                // Because homeScreenItemType is the primary key, each type appears at most once.
                // The other HomeScreenItem steps rely on this when they read a single position per
                // type.
                database.execSQL("CREATE TABLE IF NOT EXISTS `HomeScreenItem` (`homeScreenItemType` TEXT NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`homeScreenItemType`))")

                database.execSQL("ALTER TABLE Screen ADD COLUMN route TEXT")
                // Adding a NOT NULL column in SQLite requires a DEFAULT, which also fills existing
                // rows; the UPDATE that follows writes the same value again.
                database.execSQL("ALTER TABLE Screen ADD COLUMN selectedBottomNavType TEXT NOT NULL DEFAULT 'LIBRARY'")
                database.execSQL("UPDATE Screen SET selectedBottomNavType = 'LIBRARY'")

                database.execSQL("ALTER TABLE History ADD COLUMN route TEXT")
                database.execSQL("ALTER TABLE History ADD COLUMN routeBase TEXT")

                // The views are recreated after Screen and History gain their route columns.
                DatabaseUtil.recreateAllViews(database, UserDataDatabase.DATABASE_VIEW_QUERIES)
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }

    // Add snackbarDeleted
    // Add Banner HomeScreenItem
    private fun migrate7(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            database.transaction {
                // The DEFAULT 0 fills existing Screen rows, and the UPDATE sets them to 0 once
                // more.
                database.execSQL("ALTER TABLE Screen ADD COLUMN snackbarDeleted INTEGER NOT NULL DEFAULT 0")
                database.execSQL("UPDATE Screen SET snackbarDeleted = 0")

                // Every existing item moves up by one so that BANNER can take position 0 at the
                // top; items at 0 through 3 become 1 through 4.
                database.execSQL("UPDATE HomeScreenItem SET position = position + 1")
                database.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('BANNER', 0, 1) ")
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }

    // Add Hymns HomeScreenItem
    private fun migrate8(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            database.transaction {
                // Each position stays -1 when its row is absent.
                var comeFollowMePosition = -1
                query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME'").use { cursor ->
                    while (cursor.moveToNext()) {
                        comeFollowMePosition = cursor.getInt(0)
                    }
                }

                var generalConferencePosition = -1
                query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'GENERAL_CONFERENCE'").use { cursor ->
                    while (cursor.moveToNext()) {
                        generalConferencePosition = cursor.getInt(0)
                    }
                }

                // HYMNS goes directly after whichever of the two rows comes later. COME_FOLLOW_ME
                // at 2 and GENERAL_CONFERENCE at 4 give 5. If neither exists, max(-1, -1) + 1 = 0,
                // and HYMNS goes first after every row shifts up.
                val position = max(comeFollowMePosition, generalConferencePosition) + 1

                execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $position")
                execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('HYMNS', $position, 1) ")
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }

    // Fix a section end date of the fixed date study plans
    private fun migrate23(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            // The plan ids are read before the transaction starts. With no FIXED_DATE plans, the
            // method returns without opening a transaction or changing anything.
            val comeFollowMeStudyPlanIds = database.getCfmStudyPlanIds()
            if (comeFollowMeStudyPlanIds.isEmpty()) return

            database.transaction {
                comeFollowMeStudyPlanIds.forEach { id ->
                    database.execSQL("UPDATE StudyPlanItem SET sectionEndDate = '2024-06-23' WHERE studyPlanId = ? AND sectionStartDate = '2024-06-17' AND sectionEndDate = '2024-07-23'", arrayOf(id))
                    // The lastModified value is formatted as an ISO-8601 instant in UTC when each
                    // statement is built. Every FIXED_DATE plan gets it, even when none of its
                    // items matched above.
                    database.execSQL("UPDATE StudyPlan SET lastModified = '${DateTimeFormatter.ISO_INSTANT.format(OffsetDateTime.now())}' WHERE id = ?", arrayOf(id))
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }

    // Add Quick Links HomeScreenItem
    private fun migrate25(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            database.transaction {
                // SCRIPTURES, GENERAL_CONFERENCE and MUSIC are removed first, so the position
                // lookups below see only the remaining rows.
                database.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'SCRIPTURES'")
                database.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'GENERAL_CONFERENCE'")
                database.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'MUSIC'")

                // If a QUICK_LINKS row already exists, the if block below is skipped and the rest
                // of the table is left as it is.
                var quickLinksPosition = -1
                query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'QUICK_LINKS'").use { cursor ->
                    while (cursor.moveToNext()) {
                        quickLinksPosition = cursor.getInt(0)
                    }
                }

                if (quickLinksPosition == -1) {
                    var comeFollowMePosition = -1
                    // Only an enabled COME_FOLLOW_ME row serves as the anchor.
                    query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME' AND enabled = 1").use { cursor ->
                        while (cursor.moveToNext()) {
                            comeFollowMePosition = cursor.getInt(0)
                        }
                    }

                    var maxPosition = -1
                    // MAX over zero enabled rows returns one NULL row, and the isNull check then
                    // keeps maxPosition at -1.
                    query("SELECT MAX(position) FROM HomeScreenItem WHERE enabled = 1").use { cursor ->
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(0)) {
                                maxPosition = cursor.getInt(0)
                            }
                        }
                    }

                    // Worked cases: with neither value found, the position is 1. With no enabled
                    // COME_FOLLOW_ME and an enabled max of 4, it is 5. With an enabled
                    // COME_FOLLOW_ME at 2, it is 3, whatever maxPosition is.
                    val position = if (comeFollowMePosition == -1 && maxPosition == -1) {
                        1
                    } else if (comeFollowMePosition == -1 && maxPosition != -1) {
                        maxPosition + 1
                    } else {
                        comeFollowMePosition + 1
                    }

                    // Shifting rows at or above the chosen slot frees it for QUICK_LINKS without
                    // duplicating any position.
                    execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= $position")
                    execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('QUICK_LINKS', $position, 1)")
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }

    companion object {
        @JvmStatic
        fun SupportSQLiteDatabase.getCfmStudyPlanIds(): ArrayList<String> {
            val studyPlanIds = ArrayList<String>()
            query("SELECT id FROM StudyPlan WHERE type = 'FIXED_DATE'").use { cursor ->
                val idColumnIndex = cursor.getColumnIndex("id")
                while (cursor.moveToNext()) {
                    // getColumnIndex returns -1 when the column is missing; in that case no row is
                    // added and the list comes back empty.
                    if (idColumnIndex != -1) {
                        val studyPlanId = cursor.getString(idColumnIndex)
                        studyPlanIds.add(studyPlanId)
                    }
                }
            }
            return studyPlanIds
        }
    }
}
