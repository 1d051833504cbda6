/*
 * Carries a Room database through many separate schema changes, each chosen by a numeric classId
 * instead of by the version pair. Most branches run fixed DDL: they create tables, add or rename
 * columns, rename snake_case tables, or drop and rebuild a set of study plan views. Several
 * branches rebuild a table in four steps. They create a sibling table, copy rows through a
 * prepared SELECT and one insert per row, drop the original, and rename the sibling into its
 * place. Branch 15 hands off to a private helper that moves nine download, catalog and queue
 * tables from integer languageId keys to text locale keys. The only state is the constructor data,
 * and each migrate call reads it without changing it.
 */
package org.valnoria.ldssa.shared.model.db.gl.migration

import androidx.room.migration.Migration
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import co.touchlab.kermit.Logger
import coil3.util.languageIdLocaleMap
import android.database.SQLException
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.dbtools.room.ext.execSQLWithArgs

/**
 * A Room Migration whose startVersion and endVersion go to the Room base class and appear here
 * only in log text, while classId alone decides which branch of migrate runs. Because the when in
 * migrate ends in an else, every classId value runs exactly one branch. No branch has a version
 * check of its own.
 */
@OptIn(ExperimentalUuidApi::class, ExperimentalTime::class)
class GlDatabaseMigration2 constructor(
    /** The migration start version.  */
    startVersion: Int,
    /** The migration end version.  */
    endVersion: Int,
    /** The migration class id.  */
    val classId: Int,
    ) : Migration(startVersion, endVersion) {

    /**
     * Rebuilds each table that is keyed by language so that it holds a text locale instead of an
     * integer languageId. The tables go one after another, each through create-new, copy,
     * drop-old, rename and re-index. Each languageId is looked up in languageIdLocaleMap. A row
     * whose lookup gives null or a blank string is logged and not copied. The old table is then
     * dropped, so that row is gone after the migration. Within a table the order is fixed: the
     * copy loop must finish before the DROP, and the unique index is created only after the
     * rename, so it is attached to the final table name.
     */
    private fun migrateLanguageIdsToLocales(connection: SQLiteConnection) {
        // Kermit takes the message as a lambda, so the string is built only when info logging is
        // enabled.
        Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }
        // Read once into a local variable, and every table's lookup below uses this same
        // reference.
        val languageIdLocaleMap = languageIdLocaleMap

        // The new shape has a TEXT id as primary key and a locale column where languageId was.
        // Because of IF NOT EXISTS, a DownloadedAudioNew table that is already present is kept
        // with its current columns and rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedAudioNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `audioId` TEXT NOT NULL, `voiceType` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))")
        // The indexes in the getX calls below follow the order of this SELECT list, not the column
        // order of the table. The use block closes the statement after the loop. If
        // DownloadedAudio is empty, step returns false at once, nothing is inserted, and the drop
        // and rename still leave an empty table.
        connection.prepare("SELECT languageId, itemId, subitemId, audioId, voiceType, title, size, lastAccessed FROM DownloadedAudio").use { statement ->
            while (statement.step()) {
                // The old id column is never read. Each copied row gets a new random UUID string,
                // so running this twice on the same data gives different keys.
                val id = Uuid.random().toString()
                val languageId = statement.getInt(0)
                val itemId = statement.getText(1)
                val subitemId = statement.getText(2)
                val audioId = statement.getText(3)
                // The value comes from the voiceType column and is written back into voiceType.
                // The name audioType exists only in this local variable.
                val audioType = statement.getText(4)
                val title = statement.getText(5)
                // Read with getInt, so the size travels to the insert as a 32-bit Int.
                val size = statement.getInt(6)
                val lastAccessed = statement.getText(7)

                // A languageId missing from the map gives null. isNullOrBlank treats a mapped
                // empty or whitespace string the same way, so both cases take the logging path.
                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    // No exception is thrown here. The loop goes on with the next row, and the
                    // migration can finish with fewer rows than DownloadedAudio held.
                    Logger.e { "Failed to get locale for DownloadedAudio languageId: [$languageId]" }

                } else {
                    // The list order must match the nine placeholders one for one, so id goes
                    // first and lastAccessed last, the same as the column list in the INSERT.
                    connection.execSQLWithArgs(
                        "INSERT INTO DownloadedAudioNew (id, locale, itemId, subitemId, audioId, voiceType, title, size, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        listOf(id, locale, itemId, subitemId, audioId, audioType, title, size, lastAccessed),
                    )
                }
            }
        }
        // This runs only after the use block has closed the SELECT over this table.
        connection.execSQL("DROP TABLE IF EXISTS DownloadedAudio")
        // After the rename, the new table holds the final name that the rest of the code queries.
        connection.execSQL("ALTER TABLE DownloadedAudioNew RENAME TO DownloadedAudio")
        // If two copied rows share an audioId, this CREATE UNIQUE INDEX fails. The exception then
        // leaves migrate, because nothing in the helper catches it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedAudio_audioId` ON `DownloadedAudio` (`audioId`)")

        // Same create, copy, drop and rename sequence as for audio, applied to video rows. There
        // is no voiceType column, so the SELECT has seven columns instead of eight.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedVideoNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))")
        // Here videoId is at index 3, and title, size and lastAccessed move down one place
        // compared with the audio SELECT.
        connection.prepare("SELECT languageId, itemId, subitemId, videoId, title, size, lastAccessed FROM DownloadedVideo").use { statement ->
            while (statement.step()) {
                // A new random UUID per row, the same as for audio. The old integer id is dropped.
                val id = Uuid.random().toString()
                val languageId = statement.getInt(0)
                val itemId = statement.getText(1)
                val subitemId = statement.getText(2)
                val videoId = statement.getText(3)
                val title = statement.getText(4)
                val size = statement.getInt(5)
                val lastAccessed = statement.getText(6)

                // Same lookup rule as for audio: null or blank skips the row and logs the
                // DownloadedVideo languageId.
                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    Logger.e { "Failed to get locale for DownloadedVideo languageId: [$languageId]" }

                } else {
                    // Eight values bind to eight placeholders in column order.
                    connection.execSQLWithArgs(
                        "INSERT INTO DownloadedVideoNew (id, locale, itemId, subitemId, videoId, title, size, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        listOf(id, locale, itemId, subitemId, videoId, title, size, lastAccessed),
                    )
                }
            }
        }
        connection.execSQL("DROP TABLE IF EXISTS DownloadedVideo")
        connection.execSQL("ALTER TABLE DownloadedVideoNew RENAME TO DownloadedVideo")
        // Duplicate videoId values among the copied rows make this unique index fail and abort the
        // migration.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedVideo_videoId` ON `DownloadedVideo` (`videoId`)")

        // DownloadedItem keeps ftsIndexed as an INTEGER flag and keeps installedVersion and
        // lastAccessed as nullable text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedItemNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))")
        // There is no subitemId here. catalogItemSourceType sits at index 2 and ftsIndexed at
        // index 4 of this SELECT.
        connection.prepare("SELECT languageId, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed FROM DownloadedItem").use { statement ->
            while (statement.step()) {
                val id = Uuid.random().toString()
                val languageId = statement.getInt(0)
                val itemId = statement.getText(1)
                val catalogItemSourceType = statement.getText(2)
                val installedVersion = statement.getText(3)
                // The flag is read as an Int and written back unchanged, so its stored values (for
                // example 0 or 1) stay the same.
                val ftsIndexed = statement.getInt(4)
                val lastAccessed = statement.getText(5)

                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    // A skipped DownloadedItem row is lost together with its ftsIndexed state once
                    // the old table is dropped.
                    Logger.e { "Failed to get locale for DownloadedItem languageId: [$languageId]" }

                } else {
                    connection.execSQLWithArgs(
                        "INSERT INTO DownloadedItemNew (id, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?)",
                        listOf(id, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed),
                    )
                }
            }
        }
        connection.execSQL("DROP TABLE IF EXISTS DownloadedItem")
        connection.execSQL("ALTER TABLE DownloadedItemNew RENAME TO DownloadedItem")
        // itemId must be unique across all copied rows. Two old rows with the same itemId but
        // different languageIds would both be copied and then fail this index.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)")

        // DownloadedCatalog keeps languageName next to the new locale column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedCatalogNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`id`))")
        // Only three columns are read, and the old integer id is replaced by a random UUID below.
        connection.prepare("SELECT languageId, languageName, installedVersion FROM DownloadedCatalog").use { statement ->
            while (statement.step()) {
                val id = Uuid.random().toString()
                val languageId = statement.getInt(0)
                val languageName = statement.getText(1)
                val installedVersion = statement.getText(2)

                // The locale becomes the catalog's natural key through the unique index created
                // further down.
                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    Logger.e { "Failed to get locale for DownloadedCatalog languageId: [$languageId]" }

                } else {
                    connection.execSQLWithArgs(
                        "INSERT INTO DownloadedCatalogNew (id, locale, languageName, installedVersion) VALUES (?, ?, ?, ?)",
                        listOf(id, locale, languageName, installedVersion),
                    )
                }
            }
        }
        connection.execSQL("DROP TABLE IF EXISTS DownloadedCatalog")
        connection.execSQL("ALTER TABLE DownloadedCatalogNew RENAME TO DownloadedCatalog")
        // Two old catalogs whose languageIds map to the same locale string are both inserted.
        // Creating this unique index then fails on the repeated locale.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_locale` ON `DownloadedCatalog` (`locale`)")

        // DownloadedPdf gets no generated id. itemId stays the primary key, and locale replaces
        // languageId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedPdfNew` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))")
        // The SELECT order here differs from the other tables: itemId is at index 0 and languageId
        // at index 1.
        connection.prepare("SELECT itemId, languageId, installedVersion FROM DownloadedPdf").use { statement ->
            while (statement.step()) {
                val itemId = statement.getText(0)
                val languageId = statement.getInt(1)
                val installedVersion = statement.getText(2)

                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    Logger.e { "Failed to get locale for DownloadedPdf languageId: [$languageId]" }

                } else {
                    // A plain INSERT, so a second row with the same itemId would violate the
                    // primary key and throw.
                    connection.execSQLWithArgs(
                        "INSERT INTO DownloadedPdfNew (itemId, locale, installedVersion) VALUES (?, ?, ?)",
                        listOf(itemId, locale, installedVersion),
                    )
                }
            }
        }
        connection.execSQL("DROP TABLE IF EXISTS DownloadedPdf")
        // No extra index is created for DownloadedPdf. Its primary key on itemId is its only
        // uniqueness rule.
        connection.execSQL("ALTER TABLE DownloadedPdfNew RENAME TO DownloadedPdf")

        // We won't keep old download que items
        connection.execSQL("DROP TABLE IF EXISTS DownloadQueueItem")
        // The queue is recreated empty, with a TEXT id, a locale column and a NOT NULL
        // androidDownloadId. Branch 11 drops and recreates DownloadQueueItem with a nullable
        // androidDownloadId and an audioType column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadQueueItem` (`id` TEXT NOT NULL, `androidDownloadId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `voiceType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // A plain index, not a unique one, so several queue rows may share one androidDownloadId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)")
        // Also non-unique. It serves lookups of queued items by locale.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_locale` ON `DownloadQueueItem` (`locale`)")

        // RoleCatalog gets a TEXT id and a locale, and keeps name, baseUrl, catalogItemSourceType,
        // version and installed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoleCatalogNew` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.prepare("SELECT languageId, name, baseUrl, catalogItemSourceType, version, installed FROM RoleCatalog").use { statement ->
            while (statement.step()) {
                val id = Uuid.random().toString()
                val languageId = statement.getInt(0)
                val name = statement.getText(1)
                val baseUrl = statement.getText(2)
                // The local name type holds the catalogItemSourceType column, and it is written
                // back to that same column below.
                val type = statement.getText(3)
                val version = statement.getText(4)
                // installed is read as an Int and copied as is.
                val installed = statement.getInt(5)

                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    // A skipped role catalog row is logged with its languageId and does not
                    // survive the drop below.
                    Logger.e { "Failed to get locale for RoleCatalog languageId: [$languageId]" }

                } else {
                    connection.execSQLWithArgs(
                        "INSERT INTO RoleCatalogNew (id, locale, name, baseUrl, catalogItemSourceType, version, installed) VALUES (?, ?, ?, ?, ?, ?, ?)",
                        listOf(id, locale, name, baseUrl, type, version, installed),
                    )
                }
            }
        }
        connection.execSQL("DROP TABLE IF EXISTS RoleCatalog")
        connection.execSQL("ALTER TABLE RoleCatalogNew RENAME TO RoleCatalog")
        // The pair (locale, name) must be unique. Two languageIds that map to one locale and have
        // the same catalog name make this index fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_locale_name` ON `RoleCatalog` (`locale`, `name`)")

        // The old id column is left out. The composite primary key (locale, roleCatalogName) now
        // identifies each forced version.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ForceCatalogVersionNew` (`locale` TEXT NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT, PRIMARY KEY(`locale`, `roleCatalogName`))")
        // Three columns are read: languageId, roleCatalogName and forceVersion, in that order.
        connection.prepare("SELECT languageId, roleCatalogName, forceVersion FROM ForceCatalogVersion").use { statement ->
            while (statement.step()) {
                val languageId = statement.getInt(0)
                val roleCatalogName = statement.getText(1)
                val forceVersion = statement.getText(2)

                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    Logger.e { "Failed to get locale for ForceCatalogVersion languageId: [$languageId]" }

                } else {
                    // A plain INSERT, so a second row with the same locale and roleCatalogName
                    // breaks the primary key and the exception ends the migration.
                    connection.execSQLWithArgs(
                        "INSERT INTO ForceCatalogVersionNew (locale, roleCatalogName, forceVersion) VALUES (?, ?, ?)",
                        listOf(locale, roleCatalogName, forceVersion),
                    )
                }
            }
        }
        connection.execSQL("DROP TABLE IF EXISTS ForceCatalogVersion")
        connection.execSQL("ALTER TABLE ForceCatalogVersionNew RENAME TO ForceCatalogVersion")
        // This unique index covers the same two columns as the primary key, so it adds no new
        // limit on duplicates.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ForceCatalogVersion_locale_roleCatalogName` ON `ForceCatalogVersion` (`locale`, `roleCatalogName`)")

        // The remove queue is keyed by the pair (itemId, locale), so the same item may be queued
        // once per locale.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FtsRemoveQueueNew` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`itemId`, `locale`))")
        // Two columns only. itemId is read at index 0 and languageId at index 1.
        connection.prepare("SELECT itemId, languageId FROM FtsRemoveQueue").use { statement ->
            while (statement.step()) {
                val itemId = statement.getText(0)
                val languageId = statement.getInt(1)
                val locale = languageIdLocaleMap[languageId]
                if (locale.isNullOrBlank()) {
                    Logger.e { "Failed to get locale for FtsRemoveQueue languageId: [$languageId]" }

                } else {
                    // A plain INSERT, so if two languageIds give the same locale for one itemId,
                    // the second insert throws on the primary key.
                    connection.execSQLWithArgs(
                        "INSERT INTO FtsRemoveQueueNew (itemId, locale) VALUES (?, ?)",
                        listOf(itemId, locale),
                    )
                }
            }
        }
        // The drop comes after the copy loop and the rename comes after the drop, the same order
        // as for every table above.
        connection.execSQL("DROP TABLE IF EXISTS FtsRemoveQueue")
        connection.execSQL("ALTER TABLE FtsRemoveQueueNew RENAME TO FtsRemoveQueue")
    }

    /**
     * Room calls this with an open connection when this migration applies. The when picks one
     * branch by classId, and the branches never call each other except branch 15, which calls the
     * helper. Branches 7 to 10 and the final else log and rethrow failures. The remaining branches
     * let exceptions pass through directly.
     */
    override fun migrate(connection: SQLiteConnection) {
        when (classId) {
            // The snake_case fts_remove_queue created here is the table that branch 13 renames to
            // FtsRemoveQueue.
            0 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // The composite primary key (item_id, language_id) lets one item be queued for
                // removal in several languages.
                connection.execSQL("CREATE TABLE IF NOT EXISTS fts_remove_queue (`item_id` TEXT NOT NULL, `language_id` INTEGER NOT NULL, PRIMARY KEY(`item_id`, `language_id`))")
            }

            1 -> {
                // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given, so
                // every existing Thread row receives this default URI.
                connection.execSQL("ALTER TABLE `Thread` ADD COLUMN `itemUri` TEXT NOT NULL DEFAULT '/manual/general-handbook'")
            }

            2 -> {
                // Existing Banner rows get an empty string as name, which satisfies NOT NULL.
                connection.execSQL("ALTER TABLE `Banner` ADD COLUMN `name` TEXT NOT NULL DEFAULT ''")
            }

            3 -> {
                // The column is nullable, so existing FeaturedStudyPlan rows simply hold NULL.
                connection.execSQL("ALTER TABLE `FeaturedStudyPlan` ADD COLUMN `categoryCode` TEXT DEFAULT NULL")
            }

            4 -> {
                // Creates the card table keyed by comeFollowMeCardItemId. Its columns cfmItemId,
                // cfmtitle, weekTitle, cardImageAssetId and the two extra image ids are renamed or
                // dropped by branch 10.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `cfmItemId` TEXT NOT NULL, `cfmtitle` TEXT, `weekTitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardImageAssetId` TEXT, `cfmImageAssetId` TEXT, `weekImageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))")
                // ON DELETE CASCADE removes the refs of a deleted card. DEFERRABLE INITIALLY
                // DEFERRED delays the check to commit. SQLite enforces both only when foreign keys
                // are enabled on the connection.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefsId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`comeFollowMeCardItemRefsId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            }

            5 -> {
                // Every PDF row already present gets type 'PDF'. Branch 18 recreates DownloadedPdf
                // without this column.
                connection.execSQL("ALTER TABLE `DownloadedPdf` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'PDF'")
            }

            6 -> {
                // One row per bannerId, stored together with a created timestamp.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `BannerNotified` (`bannerId` TEXT NOT NULL, `created` TEXT NOT NULL, PRIMARY KEY(`bannerId`))")
            }

            7 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                // The lambda builds the message only when the catch block below logs it.
                val errMsg = { "Failed to Migrate UserData database from $startVersion$endVersion to " }
                try {
                    // The new table has a TEXT id as primary key. The unique rule on the four
                    // content columns is added only after the rename.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaPlaybackPositionNew` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `playbackPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                    // The SELECT uses * and finds columns by name, so the column order of the old
                    // table does not matter here. A missing column throws, and the catch below
                    // logs that and rethrows it.
                    connection.prepare("SELECT * FROM MediaPlaybackPosition").use { statement ->
                        val columnItemIdIndex = getColumnIndexOrThrow(statement, "itemId")
                        // Each index is looked up once before the loop and reused for every row.
                        val columnSubitemIdIndex = getColumnIndexOrThrow(statement, "subitemId")
                        val columnTypeIndex = getColumnIndexOrThrow(statement, "type")
                        val columnMediaIdIndex = getColumnIndexOrThrow(statement, "mediaId")
                        val columnPlaybackPositionIndex = getColumnIndexOrThrow(statement, "playbackPosition")

                        while (statement.step()) {
                            // A random UUID per row. The old row key is not read.
                            val id = Uuid.random().toString()
                            val itemId = statement.getText(columnItemIdIndex)
                            val subitemId = statement.getText(columnSubitemIdIndex)
                            val type = statement.getText(columnTypeIndex)
                            val mediaId = statement.getText(columnMediaIdIndex)
                            val playbackPosition = statement.getInt(columnPlaybackPositionIndex)
                            // The new table has no unique index yet, so rows that share itemId,
                            // subitemId, type and mediaId are all inserted. The REPLACE clause
                            // conflicts only on the random id.
                            connection.execSQLWithArgs("INSERT OR REPLACE INTO MediaPlaybackPositionNew (id, itemId, subitemId, type, mediaId, playbackPosition) VALUES (?, ?, ?, ?, ?, ?)", listOf(id, itemId, subitemId, type, mediaId, playbackPosition))
                        }
                    }

                    // Runs after the cursor is closed, once every row has been copied.
                    connection.execSQL("DROP TABLE IF EXISTS MediaPlaybackPosition")
                    connection.execSQL("ALTER TABLE MediaPlaybackPositionNew RENAME TO MediaPlaybackPosition")

                    // If the copy above let through duplicates of the four columns, this CREATE
                    // UNIQUE INDEX fails and the catch rethrows the error.
                    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MediaPlaybackPosition_itemId_subitemId_type_mediaId` ON `MediaPlaybackPosition` (`itemId`, `subitemId`, `type`, `mediaId`)")
                } catch (e: Exception) {
                    // Logs the error with the exception and rethrows it unchanged, so Room sees
                    // the migration fail.
                    Logger.e(e) { errMsg() }
                    throw e
                }
            }

            8 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                val errMsg = { "Failed to Migrate UserData database from $startVersion$endVersion to " }
                try {
                    // The NULL case is handled first. Each of the four UPDATEs matches a distinct
                    // original value, so the order among the later three does not change the
                    // result.
                    connection.execSQL("UPDATE DownloadQueueItem SET voiceType = 'DEFAULT' WHERE voiceType IS NULL")
                    // SQLite compares text with = case-sensitively by default, so only the exact
                    // value 'UNKNOWN' becomes 'DEFAULT'.
                    connection.execSQL("UPDATE DownloadQueueItem SET voiceType = 'DEFAULT' WHERE voiceType = 'UNKNOWN'")
                    // Only lowercase 'male' matches. For example, a row holding 'male' ends as
                    // 'AUDIO_SPOKEN_MALE', while 'Male' stays as it was.
                    connection.execSQL("UPDATE DownloadQueueItem SET voiceType = 'AUDIO_SPOKEN_MALE' WHERE voiceType = 'male'")
                    // The same rule applies: 'female' becomes 'AUDIO_SPOKEN_FEMALE', and any other
                    // spelling is left alone.
                    connection.execSQL("UPDATE DownloadQueueItem SET voiceType = 'AUDIO_SPOKEN_FEMALE' WHERE voiceType = 'female'")
                } catch (e: Exception) {
                    // Logs with the exception, then rethrows so the migration does not count as
                    // done.
                    Logger.e(e) { errMsg() }
                    throw e
                }
            }

            9 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                val errMsg = { "Failed to Migrate UserData database from $startVersion$endVersion to " }
                try {
                    // The renames must come first, because the UPDATEs below refer to audioType.
                    // Run in the other order, they would fail with no such column.
                    connection.execSQL("ALTER TABLE DownloadedAudio RENAME voiceType TO audioType")
                    // DownloadQueueItem gets only the rename. Its values are not remapped in this
                    // branch.
                    connection.execSQL("ALTER TABLE DownloadQueueItem RENAME voiceType TO audioType")

                    // Only exact 'UNKNOWN' becomes 'DEFAULT', because the comparison is
                    // case-sensitive.
                    connection.execSQL("UPDATE DownloadedAudio SET audioType = 'DEFAULT' WHERE audioType = 'UNKNOWN'")
                    // This matches uppercase 'MALE', so lowercase 'male' in DownloadedAudio keeps
                    // its value.
                    connection.execSQL("UPDATE DownloadedAudio SET audioType = 'AUDIO_SPOKEN_MALE' WHERE audioType = 'MALE'")
                    connection.execSQL("UPDATE DownloadedAudio SET audioType = 'AUDIO_SPOKEN_FEMALE' WHERE audioType = 'FEMALE'")
                } catch (e: Exception) {
                    // Logs and rethrows, so a failure partway through is reported as a failed
                    // migration.
                    Logger.e(e) { errMsg() }
                    throw e
                }
            }

            10 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                val errMsg = { "Failed to Migrate UserData database from $startVersion$endVersion to " }
                try {
                    // Renames the card columns to generic names. RENAME COLUMN keeps the data in
                    // each column.
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME cfmItemId TO itemId")
                    // SQLite matches column names case-insensitively, so cfmTitle here finds the
                    // column that branch 4 created as cfmtitle.
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME cfmTitle TO title")
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME weekTitle TO subtitle")
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME cardImageAssetId TO imageAssetId")
                    // After this DROP COLUMN and the next one, imageAssetId (formerly
                    // cardImageAssetId) is the only image column left on the card.
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItem DROP COLUMN cfmImageAssetId")
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItem DROP COLUMN weekImageAssetId")

                    // The COLUMN keyword is optional in SQLite's ADD syntax. The new column is
                    // nullable, so no default is needed.
                    connection.execSQL("ALTER TABLE ComeFollowMeCardItemRef ADD `imageAssetId` TEXT")
                } catch (e: Exception) {
                    // Logs and rethrows any failure from these statements.
                    Logger.e(e) { errMsg() }
                    throw e
                }
            }

            11 -> {
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                // Existing queue rows are discarded here, not copied into the new table.
                connection.execSQL("DROP TABLE IF EXISTS `DownloadQueueItem`")
                // Unlike branch 15, androidDownloadId is nullable here and the audio column is
                // named audioType.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadQueueItem` (`id` TEXT NOT NULL, `androidDownloadId` INTEGER, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `audioType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The two non-unique indexes are recreated, because dropping the table above also
                // removed its indexes.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_locale` ON `DownloadQueueItem` (`locale`)")
            }

            12 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // COLUMN is omitted, which SQLite accepts. The new nullable column is NULL on
                // existing rows.
                connection.execSQL("ALTER TABLE downloaded_item ADD `last_accessed` TEXT")
                connection.execSQL("ALTER TABLE downloaded_audio ADD `last_accessed` TEXT")
                // All three download tables get the same column. Branch 13 later renames it to
                // lastAccessed.
                connection.execSQL("ALTER TABLE downloaded_video ADD `last_accessed` TEXT")
            }

            13 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // DownloadedPdf starts out keyed by itemId with an integer languageId. Branch 15
                // converts that languageId to a locale.
                connection.execSQL("CREATE TABLE IF NOT EXISTS DownloadedPdf (`itemId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))")
                // The AUTOINCREMENT integer id keeps the row keys copied from the snake_case table
                // below.
                connection.execSQL("CREATE TABLE IF NOT EXISTS DownloadQueueItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `androidDownloadId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `voiceType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_languageId` ON `DownloadQueueItem` (`languageId`)")
                // INSERT … SELECT * copies by position. download_queue_item must therefore have
                // the same fifteen columns in this order, otherwise a column count mismatch makes
                // the statement fail.
                connection.execSQL("INSERT INTO DownloadQueueItem SELECT * FROM download_queue_item")
                // Dropped only after its rows are in DownloadQueueItem.
                connection.execSQL("DROP TABLE IF EXISTS download_queue_item")

                // The seven columns, ending in lastAccessed, must line up by position with
                // downloaded_item, which got last_accessed in branch 12.
                connection.execSQL("CREATE TABLE IF NOT EXISTS DownloadedItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)")
                // The trailing semicolon ends this single statement and does not start a second
                // one.
                connection.execSQL("INSERT INTO DownloadedItem SELECT * FROM downloaded_item;")
                connection.execSQL("DROP TABLE IF EXISTS downloaded_item")

                // Four columns, matched by position with downloaded_catalog.
                connection.execSQL("CREATE TABLE IF NOT EXISTS DownloadedCatalog (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT)")
                // languageId is unique at this stage. Branch 15 moves that rule to locale.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_languageId` ON `DownloadedCatalog` (`languageId`)")
                connection.execSQL("INSERT INTO DownloadedCatalog SELECT * FROM downloaded_catalog")
                // This DROP has no IF EXISTS. If downloaded_catalog were missing, though, the
                // INSERT above would already have failed.
                connection.execSQL("DROP TABLE downloaded_catalog")

                // Seven columns copied by position from role_catalog. The unique pair here is
                // (languageId, name).
                connection.execSQL("CREATE TABLE IF NOT EXISTS RoleCatalog (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_languageId_name` ON `RoleCatalog` (`languageId`, `name`)")
                connection.execSQL("INSERT INTO RoleCatalog SELECT * FROM role_catalog")
                connection.execSQL("DROP TABLE IF EXISTS role_catalog")

                // This integer id is the column that branch 15 drops when it keys forced versions
                // by locale and roleCatalogName.
                connection.execSQL("CREATE TABLE IF NOT EXISTS ForceCatalogVersion (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ForceCatalogVersion_languageId_roleCatalogName` ON `ForceCatalogVersion` (`languageId`, `roleCatalogName`)")
                connection.execSQL("INSERT INTO ForceCatalogVersion SELECT * FROM force_catalog_version")
                connection.execSQL("DROP TABLE IF EXISTS force_catalog_version")

                // SQLite table names are case-insensitive, so History and history name the same
                // table. Renaming first stops the CREATE below from silently skipping because of
                // IF NOT EXISTS.
                connection.execSQL("ALTER TABLE history RENAME TO history_old")
                connection.execSQL("CREATE TABLE IF NOT EXISTS History (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL)")
                // Reads the snake_case columns by position. The order of the list matches the getX
                // indexes 0 to 7 below.
                connection.prepare("SELECT id, time, title, description, language_id, item_id, subitem_id, scroll_position FROM history_old").use { statement ->
                    while (statement.step()) {
                        val id = statement.getInt(0)
                        // The old time is an epoch millisecond count. For example, 86400000
                        // becomes 1970-01-02T00:00:00Z below.
                        val timeStr = statement.getLong(1)
                        val title = statement.getText(2)
                        val description = statement.getText(3)
                        val languageId = statement.getInt(4)
                        val itemId = statement.getText(5)
                        val subitemId = statement.getText(6)
                        val scrollPosition = statement.getInt(7)
                        
                        // For example, a stored value of 0 becomes the ISO-8601 text for the
                        // epoch.
                        val time = Instant.fromEpochMilliseconds(timeStr).toString()

                        // Each old id is kept, so History rows keep the integer keys they had in
                        // history_old.
                        connection.execSQLWithArgs(
                            "INSERT INTO History (id, time, title, description, languageId, itemId, subitemId, scrollPosition) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                            listOf(id, time, title, description, languageId, itemId, subitemId, scrollPosition),
                        )
                    }
                }
                // Dropped only after every row has been converted and inserted.
                connection.execSQL("DROP TABLE IF EXISTS history_old")

                // Rename the remaining snake_case tables and columns
                connection.execSQL("ALTER TABLE downloaded_audio RENAME TO DownloadedAudio")
                // RENAME COLUMN keeps the data in place. The statements here only change the names
                // to camelCase.
                connection.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN language_id TO languageId")
                connection.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN item_id TO itemId")
                connection.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN subitem_id TO subitemId")
                connection.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN audio_id TO audioId")
                connection.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN voice_type TO voiceType")
                connection.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN last_accessed TO lastAccessed")

                // Same treatment for video: rename the table, then each column one by one.
                connection.execSQL("ALTER TABLE downloaded_video RENAME TO DownloadedVideo")
                connection.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN language_id TO languageId")
                connection.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN item_id TO itemId")
                connection.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN subitem_id TO subitemId")
                connection.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN video_id TO videoId")
                connection.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN last_accessed TO lastAccessed")

                // This is the table created in branch 0. Branch 15 rebuilds it with locale.
                connection.execSQL("ALTER TABLE fts_remove_queue RENAME TO FtsRemoveQueue")
                connection.execSQL("ALTER TABLE FtsRemoveQueue RENAME COLUMN item_id TO itemId")
                connection.execSQL("ALTER TABLE FtsRemoveQueue RENAME COLUMN language_id TO languageId")

                // The columns renamed here must all exist, because no statement in this branch
                // uses IF EXISTS.
                connection.execSQL("ALTER TABLE media_playback_position RENAME TO MediaPlaybackPosition")
                connection.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN item_id TO itemId")
                connection.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN subitem_id TO subitemId")
                connection.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN media_id TO mediaId")
                connection.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN playback_position TO playbackPosition")

                // tip_viewed becomes TipViewed, with tip_id renamed to tipId.
                connection.execSQL("ALTER TABLE tip_viewed RENAME TO TipViewed")
                connection.execSQL("ALTER TABLE TipViewed RENAME COLUMN tip_id TO tipId")
            }

            14 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // Removes History together with the rows that branch 13 converted into it.
                connection.execSQL("DROP TABLE IF EXISTS History")

                // SearchRank rows carry TEXT ids and created and lastModified text stamps.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchRank` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // searchRankId is both the primary key and the foreign key, so each rank has at
                // most one detail row, and deleting the rank deletes that row when foreign keys
                // are enforced.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchRankDetail` (`searchRankId` TEXT NOT NULL, `contentTextWeight` INTEGER NOT NULL, `itemTitleWeight` INTEGER NOT NULL, `subitemTitleWeight` INTEGER NOT NULL, `speakerNameWeight` INTEGER NOT NULL, `speakerNameBoost` INTEGER NOT NULL, `scripturesBoost` INTEGER NOT NULL, `conferenceBoost` INTEGER NOT NULL, `handbookBoost` INTEGER NOT NULL, `magazinesBoost` INTEGER NOT NULL, `videosBoost` INTEGER NOT NULL, `otherBoost` INTEGER NOT NULL, PRIMARY KEY(`searchRankId`), FOREIGN KEY(`searchRankId`) REFERENCES `SearchRank`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
            }

            15 -> {
                // The locale conversion of all nine tables runs in this one branch.
                migrateLanguageIdsToLocales(connection)
            }

            16 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }
                
                // Keyed by itemId alone, with locale and an optional installedVersion.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedMusicXml` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))")
            }

            17 -> {
                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }
                
                // NOT NULL needs a default for existing rows, so every current DownloadedItem gets
                // ftsIndexable 0.
                connection.execSQL("ALTER TABLE DownloadedItem ADD COLUMN ftsIndexable INTEGER NOT NULL DEFAULT 0")
            }

            18 -> {
                // The try expression yields either the collected set or, on any exception, an
                // empty set.
                val currentPdfs = try {
                    val currentPdfs = mutableSetOf<FullPdfItem>()

                    // Only itemId and locale are read, so installedVersion and the type column
                    // from branch 5 are not carried over.
                    connection.prepare("SELECT itemId, locale FROM DownloadedPdf").use { statement ->
                        while (statement.step()) {
                            val itemId = statement.getText(0)
                            val locale = statement.getText(1)
                            // Rows with a null itemId or locale are skipped rather than copied.
                            if (itemId != null && locale != null) {
                                currentPdfs.add(FullPdfItem(itemId, locale))
                            }
                        }
                    }

                    currentPdfs
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to migrate old Full PDF itemIds" }
                    emptySet()
                }

                Logger.i { "Migrating GL database from [$startVersion] to [$endVersion]" }

                // The old table goes only after its rows are held in memory.
                connection.execSQL("DROP TABLE IF EXISTS DownloadedPdf")

                // The key is now the pair (itemId, subitemId), and installedVersion is nullable.
                connection.execSQL("CREATE TABLE IF NOT EXISTS DownloadedPdf (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`, `subitemId`))")

                // INSERT OR REPLACE means that of two entries with the same itemId and subitemId,
                // the later one is kept. installedVersion is not given, so it is NULL.
                currentPdfs.forEach { pdf ->
                    connection.execSQLWithArgs(
                        "INSERT OR REPLACE INTO DownloadedPdf (itemId, subitemId, locale) VALUES (?, ?, ?)",
                        listOf(pdf.itemId, pdf.subitemId, pdf.locale),
                    )
                }
            }

            19 -> {
                Logger.i { "Migrating Language database from [$startVersion] to [$endVersion]" }

                // Delete language_name table if it exists
                connection.execSQL("DROP TABLE IF EXISTS language_name")
            }

            20 -> {
                // Nullable, so existing QuoteOfTheDay rows get NULL.
                connection.execSQL("ALTER TABLE `QuoteOfTheDay` ADD COLUMN `imageAssetId` TEXT DEFAULT NULL")
            }

            21 -> {
                // Recreate SearchTerm table with a composite primary key of id and locale
                val tableName = "SearchTerm"
                // The temporary name becomes _new_SearchTerm.
                val tempTableName = "_new_$tableName"

                connection.execSQL("CREATE TABLE IF NOT EXISTS `$tempTableName` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `term` TEXT NOT NULL, PRIMARY KEY(`id`, `locale`))")
                // A plain INSERT over named columns. If an (id, locale) pair occurs twice in
                // SearchTerm, the statement fails on the new primary key.
                connection.execSQL("INSERT INTO `$tempTableName` (`id`,`locale`,`term`) SELECT `id`,`locale`,`term` FROM `$tableName`")
                // No IF EXISTS here. SearchTerm has already been read by the INSERT above, so it
                // exists at this point.
                connection.execSQL("DROP TABLE `$tableName`")
                // After the rename, SearchTerm has the composite key.
                connection.execSQL("ALTER TABLE `$tempTableName` RENAME TO `$tableName`")
            }

            22 -> {
                // Nullable, so existing UnitProgramSubitem rows get NULL.
                connection.execSQL("ALTER TABLE `UnitProgramSubitem` ADD COLUMN `imageAssetId` TEXT DEFAULT NULL")
            }

            // The when matches on value, so listing 30 before 23 does not change which branch runs
            // for any classId.
            30 -> {
                // One row per id, linked by text to a unitProgramItemId. No foreign key is
                // declared.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaFileNotification` (`id` TEXT NOT NULL, `unitProgramItemId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }

            23 -> {
                // Add MediaHistory table for storing media history
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                // None of the DROP VIEW statements has IF EXISTS, so all four views must already
                // exist or this branch throws.
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")

                // The primary key (itemId, subItemId, type) allows one history row per item,
                // subitem and media type.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaHistory` (`itemId` TEXT NOT NULL, `subItemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subItemId`, `type`))")
                // Joins each item to its plan and keeps only plans whose status is ACTIVE. bookid
                // appears twice, as planBookId and itemBookId. In this branch the item image is
                // exposed as imageAssetId, while branches 24 to 28 name it itemImageAssetId.
                connection.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS imageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )

                // For example, a plan with three items completed as 1, 1 and 0 averages to about
                // 0.667, which gives progress of about 66.7.
                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )

                // Groups items by plan and section dates. For example, a section of four items
                // with one marked completed = 1 yields itemCount 4 and itemCompletedCount 1.
                connection.execSQL(
                    """
                        CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )

                // The LEFT JOINs keep plans that have no items, reminder or schedule, with NULL in
                // those columns. totalSections counts distinct sectionStartDate values and reads
                // progress from the StudyPlanProgress view.
                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }

            24 -> {
                // Add PatriarchalBlessing table for storing patriarchal blessing data
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")

                // PatriarchalBlessing is keyed by an INTEGER id, and its other columns are all
                // nullable except type.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PatriarchalBlessing` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `date` TEXT, `alternativeDate` TEXT, `patriarchName` TEXT, `text` TEXT, `version` INTEGER, PRIMARY KEY(`id`))")
                // Identical to branch 23 except that the item image column is aliased
                // itemImageAssetId.
                connection.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )

                // Same progress definition as in branch 23.
                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )

                // Same section status definition as in branch 23.
                connection.execSQL(
                    """
                        CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )

                // Same list definition as in branch 23, still reading StudyPlanProgress.
                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }

            25 -> {
                // The views are dropped before the StudyPlan ALTER and rebuilt after it.
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")

                // Nullable, so existing plans get NULL. The rebuilt StudyPlanListItem names its
                // StudyPlan columns explicitly, so it does not expose categoryCode.
                connection.execSQL("ALTER TABLE `StudyPlan` ADD COLUMN `categoryCode` TEXT DEFAULT NULL")
                // The view definitions below match those of branch 24.
                connection.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                        CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }

            26 -> {
                // Add PatriarchalBlessingStatus table for storing patriarchal blessing status
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")

                // One status row per text id, with an optional requestDate.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PatriarchalBlessingStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `requestDate` TEXT, PRIMARY KEY(`id`))")

                connection.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                        CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }

            27 -> {
                // This branch only drops the four views and recreates them, with no table change
                // in between.
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")

                // After this branch the views have the branch 24 definitions, including the
                // itemImageAssetId alias.
                connection.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                        CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }

            28 -> {
                // The four views are dropped again before the playlist tables are added.
                connection.execSQL("DROP VIEW StudyPlanItemListItem")
                connection.execSQL("DROP VIEW StudyPlanProgress")
                connection.execSQL("DROP VIEW StudyPlanSectionStatus")
                connection.execSQL("DROP VIEW StudyPlanListItem")

                // The dirty, lastUsedDirty and syncedToServer flags are stored as INTEGER columns
                // on each playlist.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `position` INTEGER NOT NULL, `shareKey` TEXT, `shareType` TEXT NOT NULL, `createdByApp` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `lastUsed` TEXT, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `lastUsedDirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // ON DELETE CASCADE removes a playlist's items when the playlist is deleted. The
                // check is deferred to commit, and only takes effect while foreign keys are
                // enforced.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItem` (`id` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `position` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `publication` TEXT, `mediaType` TEXT NOT NULL, `locale` TEXT NOT NULL, `imageAssetId` TEXT, `shareUrl` TEXT, `added` TEXT, `sourceType` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`playlistId`) REFERENCES `Playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                // A non-unique index on playlistId, which matches the foreign key column.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItem_playlistId` ON `PlaylistItem` (`playlistId`)")
                // SharedWithMe has an optional playlistId with no foreign key, so it can name a
                // playlist that is not in Playlist.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SharedWithMe` (`id` TEXT NOT NULL, `sharedType` TEXT NOT NULL, `shareKey` TEXT NOT NULL, `shareAccepted` TEXT, `ownerModified` TEXT, `playlistId` TEXT, `lastModified` TEXT NOT NULL, `lastUsed` TEXT, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `lastUsedDirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // The views are recreated with the same text as in branches 24 to 27.
                connection.execSQL(
                    "CREATE VIEW `StudyPlanItemListItem` AS SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanProgress` AS SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                        CREATE VIEW `StudyPlanSectionStatus` AS SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position
                    """.trimIndent(),
                )

                connection.execSQL(
                    """
                    CREATE VIEW `StudyPlanListItem` AS SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'
                    """.trimIndent(),
                )
            }

            else -> {
                // Any classId outside 0–28 and 30 runs this block.
                Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

                // Built lazily and used only in the catch below.
                val errMsg = { "Failed to Migrate UserData database from $startVersion$endVersion to " }
                try {
                    // There is no IF EXISTS, so a missing ItemBadge throws. Any existing badge
                    // rows are discarded.
                    connection.execSQL("DROP TABLE ItemBadge")
                    // Rebuilt with the composite key (itemId, collectionId), so one item can carry
                    // a badge in several collections.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))")

                    // Keyed by (locale, uri). It stores both locale and languageId for each
                    // notification.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `LanguageNotification` (`locale` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`locale`, `uri`))")
                } catch (e: SQLException) {
                    // Only android.database.SQLException is caught, logged and rethrown. Other
                    // exception types leave migrate without this log line.
                    Logger.e(e) { errMsg() }
                    throw e
                }
            }
        }
    }
}
