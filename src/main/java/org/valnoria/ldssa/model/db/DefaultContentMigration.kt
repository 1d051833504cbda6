/*
 * Upgrades Room-managed SQLite schemas one step at a time: each DefaultContentMigration carries a
 * classId that picks one branch of migrate, and that branch runs its DDL and data copies against
 * the SupportSQLiteDatabase passed in. Most branches are single ALTER, CREATE or DROP statements.
 * Others rebuild a table: they create a replacement, copy the rows, drop the old table and rename
 * the new one. The companion helpers do this rebuild for the tables that move from an integer
 * languageId to a text locale, and branch 18 calls them inside one transaction with a single
 * shared id-to-locale map. Several branches rename or copy columns that earlier branches created,
 * so they rely on those branches having already run.
 */
package org.valnoria.ldssa.model.db

import android.database.sqlite.SQLiteConstraintException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.tracing.Trace
import co.touchlab.kermit.Logger
import coil3.util.getLanguageIdLocaleMap
import java.io.IOException
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import org.valnoria.ldssa.model.db.gl.migration.FullPdfItem

/**
 * A Room Migration whose start and end versions live in the base class, while classId alone picks
 * the branch that migrate runs. The primary constructor sets the two independently, so a caller
 * can pair any version range with any branch.
 */
class DefaultContentMigration(
    startVersion: Int,
    endVersion: Int,
    val classId: Int,
) : Migration(startVersion, endVersion) {
    /**
     * Target of branch 0. It issues no SQL, so running classId 0 leaves both the schema and the
     * data exactly as they were.
     */
    private fun migrateDefaultContentMigration(database: SupportSQLiteDatabase) {
        // Nothing to migrate
    }

    /**
     * The helpers keep no state of their own. Each one takes the open database and a
     * languageId-to-locale map and rebuilds one table in place. Branch 18 calls them in sequence
     * under a single transaction.
     */
    companion object {
        /**
         * Rebuilds DownloadedAudio so that each row is keyed by a fresh text UUID and carries a
         * locale string instead of the integer languageId. The old table's own id column is never
         * read. The create, copy, drop and rename steps only land together because the caller
         * wraps them in a transaction.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateDownloadedAudio(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedAudioNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `audioId` TEXT NOT NULL, `voiceType` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))")

            // Copy the data
            database.query("SELECT languageId, itemId, subitemId, audioId, voiceType, title, size, lastAccessed FROM DownloadedAudio").use { cursor ->
                while (cursor.moveToNext()) {
                    // A new random UUID is made for each copied row, so the new primary key has no
                    // link to the old row's key.
                    val id = UUID.randomUUID().toString()
                    val languageId = cursor.getInt(0)
                    val itemId = cursor.getString(1)
                    val subitemId = cursor.getString(2)
                    val audioId = cursor.getString(3)
                    val voiceType = cursor.getString(4)
                    val title = cursor.getString(5)
                    val size = cursor.getInt(6)
                    val lastAccessed = cursor.getString(7)
                    // Looks up the shared map. For example, a map holding 3 to "fr" turns
                    // languageId 3 into "fr", while a languageId missing from the map yields null.
                    val locale = languageIdLocaleMap[languageId]
                    // Both a null and a blank locale fail this check. Such rows are logged and
                    // never inserted, so they are gone once the old table is dropped below.
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for DownloadedAudio languageId: [$languageId]" }
                    } else {
                        // Values are bound as arguments in the same order as the column list. That
                        // order must stay in step with the nine placeholders and with the columns
                        // of the CREATE above.
                        database.execSQL(
                            "INSERT INTO ${"DownloadedAudioNew"} (id, locale, itemId, subitemId, audioId, voiceType, title, size, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(id, locale, itemId, subitemId, audioId, voiceType, title, size, lastAccessed)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS DownloadedAudio")
            // The old table is dropped first because the final name has to be free before the
            // rename. The unique audioId index is created after the rename so it attaches to the
            // final table name.
            database.execSQL("ALTER TABLE DownloadedAudioNew RENAME TO DownloadedAudio")

            // Add indices to match the schema
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedAudio_audioId` ON `DownloadedAudio` (`audioId`)")
        }

        /**
         * Same rebuild for DownloadedCatalog: a fresh UUID key plus a locale. The index added at
         * the end is unique on locale, so two old rows whose languageIds map to the same locale
         * make that CREATE INDEX throw, and branch 18's transaction fails.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateDownloadedCatalog(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedCatalogNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`id`))")

            // Copy the data
            database.query("SELECT languageId, languageName, installedVersion FROM DownloadedCatalog").use { cursor ->
                while (cursor.moveToNext()) {
                    val id = UUID.randomUUID().toString()
                    val languageId = cursor.getInt(0)
                    // languageName is copied as read. It is independent of the locale the map
                    // supplies for the same row.
                    val languageName = cursor.getString(1)
                    val installedVersion = cursor.getString(2)
                    val locale = languageIdLocaleMap[languageId]
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for DownloadedCatalog languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"DownloadedCatalogNew"} (id, locale, languageName, installedVersion) VALUES (?, ?, ?, ?)",
                            arrayOf(id, locale, languageName, installedVersion)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS DownloadedCatalog")
            // Swaps the catalog table by name. Any index that belonged to the dropped table goes
            // with it, which is why the locale index is recreated next.
            database.execSQL("ALTER TABLE DownloadedCatalogNew RENAME TO DownloadedCatalog")

            // Add indices to match the schema
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_locale` ON `DownloadedCatalog` (`locale`)")
        }

        /**
         * Same rebuild for DownloadedItem. It generates a fresh UUID key, derives the locale from
         * the map, and adds a unique index on itemId after the swap. ftsIndexed and lastAccessed
         * are carried over unchanged.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateDownloadedItem(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedItemNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))")

            // Copy the data
            database.query("SELECT languageId, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed FROM DownloadedItem").use { cursor ->
                while (cursor.moveToNext()) {
                    val id = UUID.randomUUID().toString()
                    val languageId = cursor.getInt(0)
                    val itemId = cursor.getString(1)
                    val catalogItemSourceType = cursor.getString(2)
                    val installedVersion = cursor.getString(3)
                    // ftsIndexed is read as an Int and written back into an INTEGER NOT NULL
                    // column without conversion.
                    val ftsIndexed = cursor.getInt(4)
                    val lastAccessed = cursor.getString(5)
                    val locale = languageIdLocaleMap[languageId]
                    if (locale.isNullOrBlank()) {
                        // As in the other helpers, an unmapped languageId only logs. That item's
                        // row is not copied and is lost with the old table.
                        Logger.e { "Failed to get locale for DownloadedItem languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"DownloadedItemNew"} (id, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(id, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS DownloadedItem")
            // If two copied rows share an itemId, the unique index created after this rename
            // throws, and the whole branch 18 transaction rolls back.
            database.execSQL("ALTER TABLE DownloadedItemNew RENAME TO DownloadedItem")

            // Add indices to match the schema
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)")
        }

        /**
         * Rebuilds DownloadedPdf without generating ids: itemId stays the primary key and is
         * copied as is. No extra index is added after the swap, so the primary key is the only
         * uniqueness rule.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateDownloadedPdf(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedPdfNew` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))")

            // Copy the data
            database.query("SELECT itemId, languageId, installedVersion FROM DownloadedPdf").use { cursor ->
                while (cursor.moveToNext()) {
                    val itemId = cursor.getString(0)
                    val languageId = cursor.getInt(1)
                    val installedVersion = cursor.getString(2)
                    // Same map lookup as the other helpers. Only itemId, the derived locale and
                    // installedVersion reach the new table.
                    val locale = languageIdLocaleMap[languageId]
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for DownloadedPdf languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"DownloadedPdfNew"} (itemId, locale, installedVersion) VALUES (?, ?, ?)",
                            arrayOf(itemId, locale, installedVersion)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS DownloadedPdf")
            // Nothing runs after this rename. The new table's primary key on itemId is declared
            // inline in the CREATE.
            database.execSQL("ALTER TABLE DownloadedPdfNew RENAME TO DownloadedPdf")
        }

        /**
         * Same rebuild for DownloadedVideo. Each row gets a fresh UUID and a locale, and a unique
         * index on videoId is added after the swap.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateDownloadedVideo(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedVideoNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))")

            // Copy the data
            database.query("SELECT languageId, itemId, subitemId, videoId, title, size, lastAccessed FROM DownloadedVideo").use { cursor ->
                while (cursor.moveToNext()) {
                    val id = UUID.randomUUID().toString()
                    val languageId = cursor.getInt(0)
                    val itemId = cursor.getString(1)
                    val subitemId = cursor.getString(2)
                    val videoId = cursor.getString(3)
                    val title = cursor.getString(4)
                    // size is read with getInt and stored in the INTEGER NOT NULL size column.
                    val size = cursor.getInt(5)
                    val lastAccessed = cursor.getString(6)
                    val locale = languageIdLocaleMap[languageId]
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for DownloadedVideo languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"DownloadedVideoNew"} (id, locale, itemId, subitemId, videoId, title, size, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(id, locale, itemId, subitemId, videoId, title, size, lastAccessed)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS DownloadedVideo")
            // The rename precedes the index so that the index is created on the final
            // DownloadedVideo name.
            database.execSQL("ALTER TABLE DownloadedVideoNew RENAME TO DownloadedVideo")

            // Add indices to match the schema
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedVideo_videoId` ON `DownloadedVideo` (`videoId`)")
        }

        /**
         * Rebuilds ForceCatalogVersion with no generated key: the composite primary key (locale,
         * roleCatalogName) replaces the old integer id. A plain INSERT is used, so two old rows
         * that map to the same locale and name throw a constraint error and abort branch 18.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateForceCatalogVersion(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `ForceCatalogVersionNew` (`locale` TEXT NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT, PRIMARY KEY(`locale`, `roleCatalogName`))")

            // Copy the data
            database.query("SELECT languageId, roleCatalogName, forceVersion FROM ForceCatalogVersion").use { cursor ->
                while (cursor.moveToNext()) {
                    val languageId = cursor.getInt(0)
                    val roleCatalogName = cursor.getString(1)
                    val forceVersion = cursor.getString(2)
                    val locale = languageIdLocaleMap[languageId]
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for ForceCatalogVersion languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"ForceCatalogVersionNew"} (locale, roleCatalogName, forceVersion) VALUES (?, ?, ?)",
                            arrayOf(locale, roleCatalogName, forceVersion)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS ForceCatalogVersion")
            // After the rename, a unique index is created on the same two columns that already
            // form the primary key.
            database.execSQL("ALTER TABLE ForceCatalogVersionNew RENAME TO ForceCatalogVersion")

            // Add indices to match the schema
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ForceCatalogVersion_locale_roleCatalogName` ON `ForceCatalogVersion` (`locale`, `roleCatalogName`)")
        }

        /**
         * Rebuilds FtsRemoveQueue with the composite primary key (itemId, locale). No separate
         * index follows the swap.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateFtsRemoveQueue(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `FtsRemoveQueueNew` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`itemId`, `locale`))")

            // Copy the data
            database.query("SELECT itemId, languageId FROM FtsRemoveQueue").use { cursor ->
                while (cursor.moveToNext()) {
                    val itemId = cursor.getString(0)
                    val languageId = cursor.getInt(1)
                    val locale = languageIdLocaleMap[languageId]
                    // Rows whose languageId has no usable locale are dropped from the queue rather
                    // than kept with a placeholder.
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for FtsRemoveQueue languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"FtsRemoveQueueNew"} (itemId, locale) VALUES (?, ?)",
                            arrayOf(itemId, locale)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS FtsRemoveQueue")
            database.execSQL("ALTER TABLE FtsRemoveQueueNew RENAME TO FtsRemoveQueue")
        }

        /**
         * Rebuilds RoleCatalog with a fresh UUID key per row and a locale column. After the swap
         * it adds a unique index on (locale, name).
         */
        @JvmStatic
        @Throws(IOException::class)
        fun migrateRoleCatalog(
            database: SupportSQLiteDatabase,
            languageIdLocaleMap: Map<Int, String>,
        ) {
            // Create the new table with the final schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `RoleCatalogNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL, PRIMARY KEY(`id`))")

            // Copy the data
            database.query("SELECT languageId, name, baseUrl, catalogItemSourceType, version, installed FROM RoleCatalog").use { cursor ->
                while (cursor.moveToNext()) {
                    val id = UUID.randomUUID().toString()
                    val languageId = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val baseUrl = cursor.getString(2)
                    val catalogItemSourceType = cursor.getString(3)
                    val version = cursor.getString(4)
                    // installed is read as an Int and copied into the INTEGER NOT NULL column
                    // unchanged.
                    val installed = cursor.getInt(5)
                    val locale = languageIdLocaleMap[languageId]
                    if (locale.isNullOrBlank()) {
                        Logger.e { "Failed to get locale for RoleCatalog languageId: [$languageId]" }
                    } else {
                        database.execSQL(
                            "INSERT INTO ${"RoleCatalogNew"} (id, locale, name, baseUrl, catalogItemSourceType, version, installed) VALUES (?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(id, locale, name, baseUrl, catalogItemSourceType, version, installed)
                        )
                    }
                }
            }

            // Swap the tables
            database.execSQL("DROP TABLE IF EXISTS RoleCatalog")
            // Once renamed, RoleCatalog gets its unique (locale, name) index. Duplicate pairs
            // produced by the locale mapping would make that statement throw.
            database.execSQL("ALTER TABLE RoleCatalogNew RENAME TO RoleCatalog")

            // Add indices to match the schema
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_locale_name` ON `RoleCatalog` (`locale`, `name`)")
        }
    }

    /**
     * Derives the version pair from classId and passes classId through. For example, classId 5
     * gives Migration(12, 13) and classId 27 gives Migration(19, 20). Any unlisted id, such as 18,
     * gets (0, 1).
     */
    constructor(classId: Int) : this(
        when (classId) {
            // The start versions for the four listed ids.
            27 -> 19
            7 -> 14
            6 -> 13
            5 -> 12
            else -> 0
        },
        when (classId) {
            // Each end version is exactly one above the start version chosen for the same id, so
            // every listed pair covers a single step.
            27 -> 20
            7 -> 15
            6 -> 14
            5 -> 13
            else -> 1
        },
        classId,
    )

    /**
     * Dispatches on classId. Ids 0 through 28 each have their own branch, and any other value
     * falls into else. Exceptions thrown by a branch propagate out of migrate.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (classId) {
            0 -> {
                migrateDefaultContentMigration(database)
            }
            1 -> {
                // SQLite needs a non-null default when a NOT NULL column is added, so every
                // existing Thread row receives the default string given here.
                database.execSQL("ALTER TABLE `Thread` ADD COLUMN `itemUri` TEXT NOT NULL DEFAULT '/manual/general-handbook'")
            }
            2 -> {
                // Existing Banner rows receive an empty name, which satisfies NOT NULL.
                database.execSQL("ALTER TABLE `Banner` ADD COLUMN `name` TEXT NOT NULL DEFAULT ''")
            }
            3 -> {
                // The new column is nullable, so existing FeaturedStudyPlan rows read NULL for
                // categoryCode.
                database.execSQL("ALTER TABLE `FeaturedStudyPlan` ADD COLUMN `categoryCode` TEXT DEFAULT NULL")
            }
            4 -> {
                // Parent table, keyed by comeFollowMeCardItemId. The refs table created next
                // points at it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `cfmItemId` TEXT NOT NULL, `cfmtitle` TEXT, `weekTitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardImageAssetId` TEXT, `cfmImageAssetId` TEXT, `weekImageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))")
                // The foreign key is deferred until commit and cascades deletes, so removing a
                // card item also removes its refs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefsId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`comeFollowMeCardItemRefsId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            }
            5 -> {
                // Replacement refs table. The key column is renamed from
                // comeFollowMeCardItemRefsId to comeFollowMeCardItemRefId, and two NOT NULL
                // paragraph columns are added with '' as their default.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `startParagraphAid` TEXT NOT NULL DEFAULT '', `endParagraphAid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`comeFollowMeCardItemRefId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // Only six columns are listed, so startParagraphAid and endParagraphAid take their
                // '' defaults. Each old key value is copied into the renamed key column.
                database.execSQL("INSERT INTO `_new_ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title`) SELECT `comeFollowMeCardItemRefsId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title` FROM `ComeFollowMeCardItemRefs`")
                database.execSQL("DROP TABLE `ComeFollowMeCardItemRefs`")
                // The drop comes before the rename so the original table name is free for the
                // rebuilt table.
                database.execSQL("ALTER TABLE `_new_ComeFollowMeCardItemRefs` RENAME TO `ComeFollowMeCardItemRefs`")

                // Verify the foreign keys of the rebuilt table
                database.query("PRAGMA foreign_key_check(`ComeFollowMeCardItemRefs`)").use { cursor ->
                    if (cursor.count > 0) {
                        throw SQLiteConstraintException(Trace.processForeignKeyCheckFailure(cursor))
                    }
                }
            }
            6 -> {
                // The child table is renamed first. Its foreign key clause still names
                // ComeFollowMeCardItem, and after the steps below that name again refers to the
                // rebuilt parent.
                database.execSQL("ALTER TABLE `ComeFollowMeCardItemRefs` RENAME TO `ComeFollowMeCardItemRef`")
                // The rebuilt parent spells the title column cfmTitle. Every other column keeps
                // its name and position.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `cfmItemId` TEXT NOT NULL, `cfmTitle` TEXT, `weekTitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardImageAssetId` TEXT, `cfmImageAssetId` TEXT, `weekImageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))")
                // The copy reads the old cfmtitle column and writes it to cfmTitle. All other
                // values are carried over column for column.
                database.execSQL("INSERT INTO `_new_ComeFollowMeCardItem` (`comeFollowMeCardItemId`,`cfmItemId`,`cfmTitle`,`weekTitle`,`startDate`,`endDate`,`cardImageAssetId`,`cfmImageAssetId`,`weekImageAssetId`) SELECT `comeFollowMeCardItemId`,`cfmItemId`,`cfmtitle`,`weekTitle`,`startDate`,`endDate`,`cardImageAssetId`,`cfmImageAssetId`,`weekImageAssetId` FROM `ComeFollowMeCardItem`")
                database.execSQL("DROP TABLE `ComeFollowMeCardItem`")
                database.execSQL("ALTER TABLE `_new_ComeFollowMeCardItem` RENAME TO `ComeFollowMeCardItem`")
            }
            7 -> {
                // There is no IF EXISTS here, so execSQL throws if TipViewed is absent.
                database.execSQL("DROP TABLE `TipViewed`")
            }
            8 -> {
                // Existing DownloadedPdf rows all receive type 'PDF' through the column default.
                database.execSQL("ALTER TABLE `DownloadedPdf` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'PDF'")
            }
            9 -> {
                // New table, keyed by bannerId. It starts empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS `BannerNotified` (`bannerId` TEXT NOT NULL, `created` TEXT NOT NULL, PRIMARY KEY(`bannerId`))")
            }
            10 -> {
                // Branches 10 through 13 wrap their statements in a transaction inside an outer
                // catch. The catch logs the failure with both versions and rethrows it, so the
                // error still leaves migrate.
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }
                try {
                    // endTransaction in the finally block commits only if setTransactionSuccessful
                    // was reached. An exception before that point leaves the transaction unmarked
                    // and rolls back every statement in it.
                    database.beginTransaction()
                    try {
                        database.execSQL("CREATE TABLE IF NOT EXISTS `MediaPlaybackPositionNew` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `playbackPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                        // The query uses SELECT *, and column positions are looked up by name. The
                        // copy therefore does not depend on the old table's column order, and the
                        // old table's key is not copied.
                        database.query("SELECT * FROM MediaPlaybackPosition").use { cursor2 ->
                            val itemIdColumnIndex = cursor2.getColumnIndex("itemId")
                            val subitemIdColumnIndex = cursor2.getColumnIndex("subitemId")
                            val typeColumnIndex = cursor2.getColumnIndex("type")
                            val mediaIdColumnIndex = cursor2.getColumnIndex("mediaId")
                            val playbackPositionColumnIndex = cursor2.getColumnIndex("playbackPosition")
                            while (cursor2.moveToNext()) {
                                // Each copied row gets a fresh UUID as its primary key.
                                val id = UUID.randomUUID().toString()
                                val itemId = cursor2.getString(itemIdColumnIndex)
                                // subitemId and type are read as text into the new TEXT
                                // columns.
                                val subitemId = cursor2.getString(subitemIdColumnIndex)
                                val type = cursor2.getString(typeColumnIndex)
                                val mediaId = cursor2.getString(mediaIdColumnIndex)
                                // playbackPosition is read as an Int and stored in the INTEGER NOT
                                // NULL column.
                                val playbackPosition = cursor2.getInt(playbackPositionColumnIndex)
                                // OR REPLACE only acts on constraints that exist during the
                                // insert. At this point that is the id primary key, because the
                                // unique index is created after the copy.
                                database.execSQL(
                                    "INSERT OR REPLACE INTO MediaPlaybackPositionNew (id, itemId, subitemId, type, mediaId, playbackPosition) VALUES (?, ?, ?, ?, ?, ?)",
                                    arrayOf(id, itemId, subitemId, type, mediaId, playbackPosition),
                                )
                            }
                        }
                        database.execSQL("DROP TABLE IF EXISTS MediaPlaybackPosition")
                        database.execSQL("ALTER TABLE MediaPlaybackPositionNew RENAME TO MediaPlaybackPosition")
                        // The unique index is built over rows that are already copied. If two rows
                        // share all four values, this statement throws and the transaction rolls
                        // back.
                        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MediaPlaybackPosition_itemId_subitemId_type_mediaId` ON `MediaPlaybackPosition` (`itemId`, `subitemId`, `type`, `mediaId`)")
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            11 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }
                try {
                    database.beginTransaction()
                    try {
                        // These four updates normalise voiceType. NULL and 'UNKNOWN' become
                        // 'DEFAULT', and lowercase 'male' and 'female' become the AUDIO_SPOKEN
                        // values. '=' compares text case-sensitively by default, so 'MALE' and any
                        // other value are left unchanged.
                        database.execSQL("UPDATE DownloadQueueItem SET voiceType = 'DEFAULT' WHERE voiceType IS NULL")
                        database.execSQL("UPDATE DownloadQueueItem SET voiceType = 'DEFAULT' WHERE voiceType = 'UNKNOWN'")
                        database.execSQL("UPDATE DownloadQueueItem SET voiceType = 'AUDIO_SPOKEN_MALE' WHERE voiceType = 'male'")
                        database.execSQL("UPDATE DownloadQueueItem SET voiceType = 'AUDIO_SPOKEN_FEMALE' WHERE voiceType = 'female'")
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            12 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }
                try {
                    database.beginTransaction()
                    try {
                        // The column renames come first because the updates below refer to
                        // audioType. RENAME keeps the stored values.
                        database.execSQL("ALTER TABLE DownloadedAudio RENAME voiceType TO audioType")
                        database.execSQL("ALTER TABLE DownloadQueueItem RENAME voiceType TO audioType")
                        // Only DownloadedAudio values are remapped, and here the match is on
                        // uppercase 'MALE' and 'FEMALE'. DownloadQueueItem keeps whatever branch
                        // 11 left in the renamed column.
                        database.execSQL("UPDATE DownloadedAudio SET audioType = 'DEFAULT' WHERE audioType = 'UNKNOWN'")
                        database.execSQL("UPDATE DownloadedAudio SET audioType = 'AUDIO_SPOKEN_MALE' WHERE audioType = 'MALE'")
                        database.execSQL("UPDATE DownloadedAudio SET audioType = 'AUDIO_SPOKEN_FEMALE' WHERE audioType = 'FEMALE'")
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            13 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }
                try {
                    database.beginTransaction()
                    try {
                        // These renames expect the column names produced by branch 6's rebuild,
                        // such as cfmTitle. On a table with other names, a statement throws and
                        // the transaction rolls back.
                        database.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME cfmItemId TO itemId")
                        database.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME cfmTitle TO title")
                        database.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME weekTitle TO subtitle")
                        database.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME cardImageAssetId TO imageAssetId")
                        // The two dropped image columns lose their data. imageAssetId, renamed
                        // from cardImageAssetId above, is kept.
                        database.execSQL("ALTER TABLE ComeFollowMeCardItem DROP COLUMN cfmImageAssetId")
                        database.execSQL("ALTER TABLE ComeFollowMeCardItem DROP COLUMN weekImageAssetId")
                        // A nullable column is added to the child table, so existing refs read
                        // NULL for imageAssetId.
                        database.execSQL("ALTER TABLE ComeFollowMeCardItemRef ADD `imageAssetId` TEXT")
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
                    throw e
                }
            }
            14 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // Creates a snake_case table with an integer language_id. Branch 16 later renames
                // it to FtsRemoveQueue and renames its columns to itemId and languageId.
                database.execSQL("CREATE TABLE IF NOT EXISTS fts_remove_queue (`item_id` TEXT NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`item_id`, `language_id`))")
            }
            15 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // The three ADDs share one transaction, so either all three tables get
                // last_accessed or none do. Branch 16 renames the column on the audio and video
                // tables and copies downloaded_item's by position.
                database.beginTransaction()
                try {
                    database.execSQL("ALTER TABLE downloaded_item ADD `last_accessed` TEXT")
                    database.execSQL("ALTER TABLE downloaded_audio ADD `last_accessed` TEXT")
                    database.execSQL("ALTER TABLE downloaded_video ADD `last_accessed` TEXT")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            16 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                database.beginTransaction()
                try {
                    // DownloadedPdf is created empty here with an integer languageId. Branch 18
                    // rebuilds it with a locale.
                    database.execSQL("CREATE TABLE IF NOT EXISTS DownloadedPdf (`itemId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))")

                    database.execSQL("CREATE TABLE IF NOT EXISTS DownloadQueueItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `androidDownloadId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `voiceType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL)")

                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_languageId` ON `DownloadQueueItem` (`languageId`)")

                    // SELECT * copies by position, so download_queue_item must have these same 15
                    // columns in this order. A different column count makes the INSERT throw.
                    database.execSQL("INSERT INTO DownloadQueueItem SELECT * FROM download_queue_item")

                    database.execSQL("DROP TABLE IF EXISTS download_queue_item")

                    database.execSQL("CREATE TABLE IF NOT EXISTS DownloadedItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT)")

                    // The unique index is created before the copy, so a duplicate itemId in
                    // downloaded_item makes the INSERT below throw.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)")

                    // Another positional copy, this time of seven columns. last_accessed, appended
                    // by branch 15, is the final column and lines up with lastAccessed here.
                    database.execSQL("INSERT INTO DownloadedItem SELECT * FROM downloaded_item;")

                    database.execSQL("DROP TABLE IF EXISTS downloaded_item")

                    database.execSQL("CREATE TABLE IF NOT EXISTS DownloadedCatalog (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT)")

                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_languageId` ON `DownloadedCatalog` (`languageId`)")

                    // This positional copy expects four columns: id, languageId, languageName and
                    // installedVersion, in that order.
                    database.execSQL("INSERT INTO DownloadedCatalog SELECT * FROM downloaded_catalog")

                    database.execSQL("DROP TABLE downloaded_catalog")

                    database.execSQL("CREATE TABLE IF NOT EXISTS RoleCatalog (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL)")

                    // The unique index on (languageId, name) is in place before the copy below, so
                    // duplicate pairs in role_catalog make that copy throw.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_languageId_name` ON `RoleCatalog` (`languageId`, `name`)")

                    database.execSQL("INSERT INTO RoleCatalog SELECT * FROM role_catalog")

                    database.execSQL("DROP TABLE IF EXISTS role_catalog")

                    database.execSQL("CREATE TABLE IF NOT EXISTS ForceCatalogVersion (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT)")

                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ForceCatalogVersion_languageId_roleCatalogName` ON `ForceCatalogVersion` (`languageId`, `roleCatalogName`)")

                    // Copies by position into the four ForceCatalogVersion columns, under the
                    // unique index created just above.
                    database.execSQL("INSERT INTO ForceCatalogVersion SELECT * FROM force_catalog_version")

                    database.execSQL("DROP TABLE IF EXISTS force_catalog_version")

                    // SQLite table names are case-insensitive, so history and History name the
                    // same table. The old table is moved aside first so that History can be
                    // created.
                    database.execSQL("ALTER TABLE history RENAME TO history_old")

                    database.execSQL("CREATE TABLE IF NOT EXISTS History (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL)")

                    // Reads the snake_case columns from the old table. Its time column holds epoch
                    // milliseconds and is read as a long.
                    database.query("SELECT id, time, title, description, language_id, item_id, subitem_id, scroll_position FROM history_old").use { cursor ->
                        while (cursor.moveToNext()) {
                            val id = cursor.getInt(0)
                            // The milliseconds become an OffsetDateTime. ISO_INSTANT writes the
                            // instant in UTC, so the system zone does not change the result; for
                            // example, 1500 produces a string ending in 00:00:01.500Z.
                            val time = OffsetDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(1)), ZoneId.systemDefault())
                            val title = cursor.getString(2)
                            val description = cursor.getString(3)
                            val languageId = cursor.getInt(4)
                            val itemId = cursor.getString(5)
                            val subitemId = cursor.getString(6)
                            val scrollPosition = cursor.getInt(7)

                            // The old id is inserted explicitly, so existing ids are kept even
                            // though the new id column is AUTOINCREMENT.
                            database.execSQL(
                                "INSERT INTO ${"History"} (id, time, title, description, languageId, itemId, subitemId, scrollPosition) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                                arrayOf(id, time?.let { DateTimeFormatter.ISO_INSTANT.format(it) }, title, description, languageId, itemId, subitemId, scrollPosition),
                            )
                        }
                    }

                    // history_old is dropped only after every row has been converted and inserted
                    // into History.
                    database.execSQL("DROP TABLE IF EXISTS history_old")

                    // The remaining snake_case tables are renamed in place, keeping their rows,
                    // and then their columns are renamed one by one. Each RENAME COLUMN needs the
                    // old column to exist, for example the last_accessed column from branch 15.
                    database.execSQL("ALTER TABLE downloaded_audio RENAME TO DownloadedAudio")
                    database.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN language_id TO languageId")
                    database.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN item_id TO itemId")
                    database.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN subitem_id TO subitemId")
                    database.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN audio_id TO audioId")
                    database.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN voice_type TO voiceType")
                    database.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN last_accessed TO lastAccessed")

                    database.execSQL("ALTER TABLE downloaded_video RENAME TO DownloadedVideo")
                    database.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN language_id TO languageId")
                    database.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN item_id TO itemId")
                    database.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN subitem_id TO subitemId")
                    database.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN video_id TO videoId")
                    database.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN last_accessed TO lastAccessed")

                    // fts_remove_queue comes from branch 14. Its composite primary key follows the
                    // renamed columns.
                    database.execSQL("ALTER TABLE fts_remove_queue RENAME TO FtsRemoveQueue")
                    database.execSQL("ALTER TABLE FtsRemoveQueue RENAME COLUMN item_id TO itemId")
                    database.execSQL("ALTER TABLE FtsRemoveQueue RENAME COLUMN language_id TO languageId")

                    // media_playback_position gets camelCase names here. Branch 10 later rebuilds
                    // it with a text UUID key.
                    database.execSQL("ALTER TABLE media_playback_position RENAME TO MediaPlaybackPosition")
                    database.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN item_id TO itemId")
                    database.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN subitem_id TO subitemId")
                    database.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN media_id TO mediaId")
                    database.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN playback_position TO playbackPosition")

                    // tip_viewed becomes TipViewed, the table that branch 7 drops.
                    database.execSQL("ALTER TABLE tip_viewed RENAME TO TipViewed")
                    database.execSQL("ALTER TABLE TipViewed RENAME COLUMN tip_id TO tipId")

                    // The transaction is marked successful only after every statement above, so a
                    // failure anywhere in branch 16 undoes all of its copies and renames.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            17 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                database.beginTransaction()
                try {
                    // Drops the History table built in branch 16, together with the rows converted
                    // into it.
                    database.execSQL("DROP TABLE IF EXISTS History")
                    database.execSQL("CREATE TABLE IF NOT EXISTS `SearchRank` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // SearchRankDetail holds one row per SearchRank, keyed by searchRankId. Its
                    // deferred foreign key deletes it along with its parent.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `SearchRankDetail` (`searchRankId` TEXT NOT NULL, `contentTextWeight` INTEGER NOT NULL, `itemTitleWeight` INTEGER NOT NULL, `subitemTitleWeight` INTEGER NOT NULL, `speakerNameWeight` INTEGER NOT NULL, `speakerNameBoost` INTEGER NOT NULL, `scripturesBoost` INTEGER NOT NULL, `conferenceBoost` INTEGER NOT NULL, `handbookBoost` INTEGER NOT NULL, `magazinesBoost` INTEGER NOT NULL, `videosBoost` INTEGER NOT NULL, `otherBoost` INTEGER NOT NULL, PRIMARY KEY(`searchRankId`), FOREIGN KEY(`searchRankId`) REFERENCES `SearchRank`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            18 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // The map is fetched once, before the transaction, and shared by every helper
                // below, so all tables turn a given languageId into the same locale.
                val languageIdLocaleMap = getLanguageIdLocaleMap()
                database.beginTransaction()
                try {
                    // Every helper runs inside this single transaction. Each helper drops its old
                    // table, so a failure in a later helper also rolls back the drops already
                    // made.
                    migrateDownloadedAudio(database, languageIdLocaleMap)
                    migrateDownloadedVideo(database, languageIdLocaleMap)
                    migrateDownloadedItem(database, languageIdLocaleMap)
                    migrateDownloadedCatalog(database, languageIdLocaleMap)
                    migrateDownloadedPdf(database, languageIdLocaleMap)

                    // DownloadQueueItem is dropped and recreated empty with a text id and a locale
                    // column. Queued rows are not copied across.
                    database.execSQL("DROP TABLE IF EXISTS DownloadQueueItem")
                    // The new table still has voiceType, which branches 11 and 12 later update and
                    // rename.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadQueueItem` (`id` TEXT NOT NULL, `androidDownloadId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `voiceType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_locale` ON `DownloadQueueItem` (`locale`)")

                    // The catalog tables are converted after the queue table has been recreated,
                    // still inside the same transaction.
                    migrateRoleCatalog(database, languageIdLocaleMap)

                    migrateForceCatalogVersion(database, languageIdLocaleMap)

                    migrateFtsRemoveQueue(database, languageIdLocaleMap)

                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            19 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // New table keyed by itemId. It starts empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedMusicXml` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))")
            }
            20 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // The column is NOT NULL with a default of 0, so every existing row reads 0.
                database.execSQL("ALTER TABLE DownloadedItem ADD COLUMN ftsIndexable INTEGER NOT NULL DEFAULT 0")
            }
            21 -> {
                // Starts empty. If reading the old rows fails, the catch leaves it empty, the
                // table is still rebuilt below, and the old rows are not carried over.
                var fullPdfSet = emptySet<FullPdfItem>()

                try {
                    // Reads the locale column, so it expects the layout left by branch 18.
                    database.query("SELECT itemId, locale FROM DownloadedPdf").use { cursor ->
                        val fullPdfItems = mutableSetOf<FullPdfItem>()
                        while (cursor.moveToNext()) {
                            val itemId = cursor.getString(0)
                            val locale = cursor.getString(1)
                            // Rows with a null itemId or a null locale are skipped.
                            if (itemId != null && locale != null) {
                                val fullPdfItem = FullPdfItem(itemId, locale)
                                fullPdfItems += fullPdfItem
                            }
                        }
                        // The set is assigned only after the whole loop finishes, so an exception
                        // partway through leaves fullPdfSet empty rather than half filled.
                        fullPdfSet = fullPdfItems
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to migrate old Full PDF itemIds" }
                }

                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }
                // The drop runs whether or not the read above succeeded.
                database.execSQL("DROP TABLE IF EXISTS DownloadedPdf")
                // The new primary key is (itemId, subitemId).
                database.execSQL("CREATE TABLE IF NOT EXISTS DownloadedPdf (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`, `subitemId`))")

                for (item in fullPdfSet) {
                    // installedVersion is not supplied, so it is stored as NULL. With OR REPLACE,
                    // a later item with the same (itemId, subitemId) overwrites an earlier one.
                    database.execSQL(
                        "INSERT OR REPLACE INTO DownloadedPdf (itemId, subitemId, locale) VALUES (?, ?, ?)",
                        arrayOf(item.itemId, item.subitemId, item.locale)
                    )
                }
            }
            22 -> {
                Logger.i { "Migrating HelpTips database from [$startVersion] to [$endVersion]" }
                database.beginTransaction()
                try {
                    // Every HelpTipCollection row is deleted, and HelpTip and HelpTipButton are
                    // dropped and recreated, so all existing tip data is discarded. These drops
                    // have no IF EXISTS; if a table is missing, they throw and the transaction
                    // rolls back.
                    database.execSQL("DELETE FROM HelpTipCollection")
                    database.execSQL("DROP TABLE HelpTip")
                    // HelpTip is keyed by (id, tipCollectionId), so the same tip id can appear
                    // once per collection.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `HelpTip` (`id` TEXT NOT NULL, `tipCollectionId` TEXT NOT NULL, `rootId` TEXT NOT NULL, `appVersion` TEXT, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `description` TEXT, `searchableText` TEXT, `hlsDistributionUrl` TEXT, `videoDistributionUrl` TEXT, `thumbnailImageAssetId` TEXT, PRIMARY KEY(`id`, `tipCollectionId`))")
                    database.execSQL("DROP TABLE HelpTipButton")
                    database.execSQL("CREATE TABLE IF NOT EXISTS `HelpTipButton` (`id` TEXT NOT NULL, `helpTipId` TEXT NOT NULL, `text` TEXT, `link` TEXT, PRIMARY KEY(`id`))")
                    // HelpTipOfWeek is keyed by (rootId, startDate).
                    database.execSQL("CREATE TABLE IF NOT EXISTS `HelpTipOfWeek` (`rootId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`rootId`, `startDate`))")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            23 -> {
                Logger.i { "Migrating Language database from [$startVersion] to [$endVersion]" }
                // IF EXISTS makes this a no-op when language_name is already gone.
                database.execSQL("DROP TABLE IF EXISTS language_name")
            }
            24 -> {
                // The nullable column is added, so existing QuoteOfTheDay rows read NULL.
                database.execSQL("ALTER TABLE `QuoteOfTheDay` ADD COLUMN `imageAssetId` TEXT DEFAULT NULL")
            }
            25 -> {
                // The nullable column is added, so existing UnitProgramSubitem rows read NULL.
                database.execSQL("ALTER TABLE `UnitProgramSubitem` ADD COLUMN `imageAssetId` TEXT DEFAULT NULL")
            }
            26 -> {
                // The four views are dropped first and recreated at the end of the branch. DROP
                // VIEW has no IF EXISTS, so a missing view makes it throw.
                database.execSQL("DROP VIEW StudyPlanItemListItem")
                database.execSQL("DROP VIEW StudyPlanProgress")
                database.execSQL("DROP VIEW StudyPlanSectionStatus")
                database.execSQL("DROP VIEW StudyPlanListItem")
                // MediaHistory is keyed by (itemId, subItemId, type). Branch 27 renames subItemId
                // to subitemId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MediaHistory` (`itemId` TEXT NOT NULL, `subItemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subItemId`, `type`))")
                // The view joins items to their plan and keeps only plans with status 'ACTIVE',
                // giving one row per item.
                database.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS imageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'")
                // progress is the average of completed multiplied by 100. For example, items with
                // completed 1, 1 and 0 give about 66.67. The inner join leaves out plans that have
                // no items.
                database.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id")
                // Produces one row per (plan, start date, end date) section. For example, a
                // section of four items with one completed gives itemCount 4 and
                // itemCompletedCount 1.
                database.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position")
                // Created last because it reads StudyPlanProgress. The LEFT JOINs keep plans
                // without progress, reminder or schedule rows and leave NULL in those columns.
                // totalSections counts distinct sectionStartDate values.
                database.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
            }
            27 -> {
                // The views are dropped before the MediaHistory rebuild and recreated after it.
                database.execSQL("DROP VIEW StudyPlanItemListItem")
                database.execSQL("DROP VIEW StudyPlanProgress")
                database.execSQL("DROP VIEW StudyPlanSectionStatus")
                database.execSQL("DROP VIEW StudyPlanListItem")
                // The rebuilt MediaHistory spells the key column subitemId. Every other column
                // keeps its name and type.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_MediaHistory` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `type`))")
                // The copy reads subItemId and writes it to subitemId. The other nine columns are
                // carried over unchanged.
                database.execSQL("INSERT INTO `_new_MediaHistory` (`itemId`,`subitemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created`) SELECT `itemId`,`subItemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created` FROM `MediaHistory`")
                database.execSQL("DROP TABLE `MediaHistory`")
                // The drop precedes the rename so the original name is free for the rebuilt table.
                database.execSQL("ALTER TABLE `_new_MediaHistory` RENAME TO `MediaHistory`")
                // The views are recreated with the same definitions as in branch 26.
                database.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS imageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'")
                database.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id")
                database.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position")
                database.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
            }
            28 -> {
                database.execSQL("DROP VIEW StudyPlanItemListItem")
                database.execSQL("DROP VIEW StudyPlanProgress")
                database.execSQL("DROP VIEW StudyPlanSectionStatus")
                database.execSQL("DROP VIEW StudyPlanListItem")
                // New table keyed by an integer id. Every column other than id and type is
                // nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PatriarchalBlessing` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `date` TEXT, `alternativeDate` TEXT, `patriarchName` TEXT, `text` TEXT, `version` INTEGER, PRIMARY KEY(`id`))")
                // This differs from branches 26 and 27 only in aliasing imageAssetId as
                // itemImageAssetId.
                database.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'")
                database.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id")
                database.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position")
                database.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
            }
            else -> {
                // Runs for any classId outside 0 through 28. It drops the views, adds a nullable
                // categoryCode to StudyPlan, and recreates the views.
                database.execSQL("DROP VIEW StudyPlanItemListItem")
                database.execSQL("DROP VIEW StudyPlanProgress")
                database.execSQL("DROP VIEW StudyPlanSectionStatus")
                database.execSQL("DROP VIEW StudyPlanListItem")
                // Existing StudyPlan rows read NULL for categoryCode. None of the views recreated
                // below select this column.
                database.execSQL("ALTER TABLE `StudyPlan` ADD COLUMN `categoryCode` TEXT DEFAULT NULL")
                // Same definition as branch 28, including the itemImageAssetId alias.
                database.execSQL("CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'")
                database.execSQL("CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id")
                database.execSQL("CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position")
                // Created after StudyPlanProgress, which it reads through a LEFT JOIN.
                database.execSQL("CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'")
            }
        }
    }
}
