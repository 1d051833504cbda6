/*
 * Converts the GL database's per-language tables from an integer languageId to a locale string.
 * migrate loads one languageId-to-locale map, opens a transaction and passes that map and the
 * database to one helper per table. Each helper builds a copy table named with a "New" suffix,
 * copies every old row while resolving its id through the map, drops the old table and renames the
 * copy to the old name; six of the eight helpers then build a unique index. Rows whose id maps to
 * no locale are logged and left out, so they vanish with the old table. DownloadQueueItem is not
 * copied but dropped and recreated empty, and nothing is committed unless every step finishes.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import java.util.Map;
import java.util.UUID;

import kotlin.reflect.TypesJVMKt;
import kotlin.text.StringsKt__StringsKt;

/**
 * A Room Migration: the start and end versions go to the superclass through the constructor, and
 * Room calls migrate with the open database.
 */
public final class GlDatabaseMigration6 extends Migration {
    /**
     * Copies DownloadedAudio into a layout keyed by a fresh UUID, with locale in place of
     * languageId, and makes audioId unique at the end. It relies on the caller's transaction: on
     * its own, an exception after the drop would leave the rows only in DownloadedAudioNew.
     */
    public static void migrateDownloadedAudio(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        // Create the new temporary table
        String newTableName = "DownloadedAudioNew";
        // The locale column replaces the old integer languageId, and id becomes a TEXT primary key
        // that the loop fills with UUIDs.
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `audioId` TEXT NOT NULL, `voiceType` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))";
        database.execSQL(createTableSql);

        // Migrate the data
        try (Cursor cursor = database.query("SELECT languageId, itemId, subitemId, audioId, voiceType, title, size, lastAccessed FROM DownloadedAudio")) {
            while (cursor.moveToNext()) {
                // The old row's key is not carried over; every copied row gets a new random id.
                String uuid = UUID.randomUUID().toString();
                int oldLanguageId = cursor.getInt(0);
                String itemId = cursor.getString(1);
                String subitemId = cursor.getString(2);
                String audioId = cursor.getString(3);
                String voiceType = cursor.getString(4);
                String title = cursor.getString(5);
                int size = cursor.getInt(6);
                String lastAccessed = cursor.getString(7);
                // Example: if the map holds 3 -> "de", a row with languageId 3 is copied with
                // locale "de"; a languageId absent from the map yields null.
                String locale = languageIdLocaleMap.get(oldLanguageId);
                // A null locale would break the NOT NULL locale column, and a blank one (empty or
                // only whitespace) is rejected too. Such a row is logged, not inserted, and is
                // gone once the old table is dropped.
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    // The message is built and sent only when the configured minimum severity is
                    // Error or lower.
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for DownloadedAudio languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (id, locale, itemId, subitemId, audioId, voiceType, title, size, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // Values are bound in the same order as the column list above. lastAccessed may be
                // null because that is the only nullable column here.
                database.execSQL(insertSql, new Object[]{uuid, locale, itemId, subitemId, audioId, voiceType, title, size, lastAccessed});
            }
        }

        // Drop the old table
        database.execSQL("DROP TABLE IF EXISTS DownloadedAudio");

        // Rename the new table to the old table name
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO DownloadedAudio";
        // The drop above frees the name DownloadedAudio, so the rename must come after it.
        // Dropping a SQLite table also drops its indexes, which frees the index name for the next
        // step.
        database.execSQL(renameTableSql);

        // Create the index
        String createIndexSql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedAudio_audioId` ON `DownloadedAudio` (`audioId`)";
        // Built after the rename so it sits on DownloadedAudio. If two copied rows share an
        // audioId this statement fails, and that failure rolls back the whole migration.
        database.execSQL(createIndexSql);
    }

    /**
     * Same copy, drop and rename steps as the audio helper, with a UUID id per row. languageName
     * and installedVersion are carried over unchanged.
     */
    public static void migrateDownloadedCatalog(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        String newTableName = "DownloadedCatalogNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`id`))";
        database.execSQL(createTableSql);

        try (Cursor cursor = database.query("SELECT languageId, languageName, installedVersion FROM DownloadedCatalog")) {
            while (cursor.moveToNext()) {
                String uuid = UUID.randomUUID().toString();
                int oldLanguageId = cursor.getInt(0);
                String languageName = cursor.getString(1);
                String installedVersion = cursor.getString(2);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for DownloadedCatalog languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (id, locale, languageName, installedVersion) VALUES (?, ?, ?, ?)";
                database.execSQL(insertSql, new Object[]{uuid, locale, languageName, installedVersion});
            }
        }

        database.execSQL("DROP TABLE IF EXISTS DownloadedCatalog");
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO DownloadedCatalog";
        database.execSQL(renameTableSql);
        // Both rows are still inserted when two languageIds map to the same locale, because id is
        // a UUID. This index creation then fails on the duplicate locale and the transaction is
        // rolled back.
        String createIndexSql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_locale` ON `DownloadedCatalog` (`locale`)";
        database.execSQL(createIndexSql);
    }

    /**
     * Same pattern for DownloadedItem: a UUID id, locale from the map, and the other columns
     * copied as they are.
     */
    public static void migrateDownloadedItem(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        String newTableName = "DownloadedItemNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))";
        database.execSQL(createTableSql);

        try (Cursor cursor = database.query("SELECT languageId, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed FROM DownloadedItem")) {
            while (cursor.moveToNext()) {
                String uuid = UUID.randomUUID().toString();
                int oldLanguageId = cursor.getInt(0);
                String itemId = cursor.getString(1);
                String catalogItemSourceType = cursor.getString(2);
                String installedVersion = cursor.getString(3);
                // ftsIndexed is read as an int and written to an INTEGER NOT NULL column.
                int ftsIndexed = cursor.getInt(4);
                String lastAccessed = cursor.getString(5);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for DownloadedItem languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (id, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?)";
                database.execSQL(insertSql, new Object[]{uuid, locale, itemId, catalogItemSourceType, installedVersion, ftsIndexed, lastAccessed});
            }
        }

        database.execSQL("DROP TABLE IF EXISTS DownloadedItem");
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO DownloadedItem";
        database.execSQL(renameTableSql);
        // itemId alone must be unique. Old rows that share an itemId under different languageIds
        // make this statement fail and roll back the migration.
        String createIndexSql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)";
        database.execSQL(createIndexSql);
    }

    /**
     * Unlike most helpers, this one keeps itemId as the primary key instead of adding a UUID, and
     * it creates no extra index.
     */
    public static void migrateDownloadedPdf(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        String newTableName = "DownloadedPdfNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))";
        database.execSQL(createTableSql);

        try (Cursor cursor = database.query("SELECT itemId, languageId, installedVersion FROM DownloadedPdf")) {
            while (cursor.moveToNext()) {
                String itemId = cursor.getString(0);
                int oldLanguageId = cursor.getInt(1);
                String installedVersion = cursor.getString(2);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for DownloadedPdf languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (itemId, locale, installedVersion) VALUES (?, ?, ?)";
                // An itemId that has already been copied makes this insert throw under PRIMARY
                // KEY(itemId), which aborts the migration.
                database.execSQL(insertSql, new Object[]{itemId, locale, installedVersion});
            }
        }

        database.execSQL("DROP TABLE IF EXISTS DownloadedPdf");
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO DownloadedPdf";
        database.execSQL(renameTableSql);
    }

    /**
     * Mirrors the audio helper with videoId in place of audioId and no voiceType column. Rows get
     * UUID ids, and videoId becomes unique at the end.
     */
    public static void migrateDownloadedVideo(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        // Create the new temporary table
        String newTableName = "DownloadedVideoNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))";
        database.execSQL(createTableSql);

        // Migrate the data
        try (Cursor cursor = database.query("SELECT languageId, itemId, subitemId, videoId, title, size, lastAccessed FROM DownloadedVideo")) {
            while (cursor.moveToNext()) {
                String uuid = UUID.randomUUID().toString();
                int oldLanguageId = cursor.getInt(0);
                String itemId = cursor.getString(1);
                String subitemId = cursor.getString(2);
                String videoId = cursor.getString(3);
                String title = cursor.getString(4);
                // The cursor column order differs from the audio query: size is at index 5 here.
                int size = cursor.getInt(5);
                String lastAccessed = cursor.getString(6);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for DownloadedVideo languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (id, locale, itemId, subitemId, videoId, title, size, lastAccessed) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
                database.execSQL(insertSql, new Object[]{uuid, locale, itemId, subitemId, videoId, title, size, lastAccessed});
            }
        }

        // Drop the old table
        database.execSQL("DROP TABLE IF EXISTS DownloadedVideo");

        // Rename the new table to the old table name
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO DownloadedVideo";
        database.execSQL(renameTableSql);

        // Create the index
        String createIndexSql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedVideo_videoId` ON `DownloadedVideo` (`videoId`)";
        // Fails on a videoId that two copied rows share, rolling back everything, just as the
        // audio index does.
        database.execSQL(createIndexSql);
    }

    /**
     * Keyed by the pair (locale, roleCatalogName) rather than a UUID, so the new locale is part of
     * the identity of each row.
     */
    public static void migrateForceCatalogVersion(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        String newTableName = "ForceCatalogVersionNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`locale` TEXT NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT, PRIMARY KEY(`locale`, `roleCatalogName`))";
        database.execSQL(createTableSql);

        try (Cursor cursor = database.query("SELECT languageId, roleCatalogName, forceVersion FROM ForceCatalogVersion")) {
            while (cursor.moveToNext()) {
                int oldLanguageId = cursor.getInt(0);
                String roleCatalogName = cursor.getString(1);
                String forceVersion = cursor.getString(2);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for ForceCatalogVersion languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (locale, roleCatalogName, forceVersion) VALUES (?, ?, ?)";
                // The insert throws if two old languageIds resolve to the same locale for the same
                // roleCatalogName, because the pair is the primary key.
                database.execSQL(insertSql, new Object[]{locale, roleCatalogName, forceVersion});
            }
        }

        database.execSQL("DROP TABLE IF EXISTS ForceCatalogVersion");
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO ForceCatalogVersion";
        database.execSQL(renameTableSql);
        // This covers the same column pair as the primary key. It is created after the rename so
        // it sits on ForceCatalogVersion.
        String createIndexSql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_ForceCatalogVersion_locale_roleCatalogName` ON `ForceCatalogVersion` (`locale`, `roleCatalogName`)";
        database.execSQL(createIndexSql);
    }

    /**
     * Rows are keyed by (itemId, locale), with no UUID and no extra index.
     */
    public static void migrateFtsRemoveQueue(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        String newTableName = "FtsRemoveQueueNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`itemId`, `locale`))";
        database.execSQL(createTableSql);

        try (Cursor cursor = database.query("SELECT itemId, languageId FROM FtsRemoveQueue")) {
            while (cursor.moveToNext()) {
                String itemId = cursor.getString(0);
                int oldLanguageId = cursor.getInt(1);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for FtsRemoveQueue languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (itemId, locale) VALUES (?, ?)";
                // Two old rows for one itemId whose languageIds map to the same locale would break
                // the composite key and abort the migration.
                database.execSQL(insertSql, new Object[]{itemId, locale});
            }
        }

        database.execSQL("DROP TABLE IF EXISTS FtsRemoveQueue");
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO FtsRemoveQueue";
        database.execSQL(renameTableSql);
    }

    /**
     * RoleCatalog rows get UUID ids, and the pair (locale, name) is made unique at the end.
     */
    public static void migrateRoleCatalog(SupportSQLiteDatabase database, Map<Integer, String> languageIdLocaleMap) {
        String newTableName = "RoleCatalogNew";
        String createTableSql = "CREATE TABLE IF NOT EXISTS `" + newTableName + "` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL, PRIMARY KEY(`id`))";
        database.execSQL(createTableSql);

        try (Cursor cursor = database.query("SELECT languageId, name, baseUrl, catalogItemSourceType, version, installed FROM RoleCatalog")) {
            while (cursor.moveToNext()) {
                String uuid = UUID.randomUUID().toString();
                int oldLanguageId = cursor.getInt(0);
                String name = cursor.getString(1);
                String baseUrl = cursor.getString(2);
                String catalogItemSourceType = cursor.getString(3);
                String version = cursor.getString(4);
                int installed = cursor.getInt(5);
                String locale = languageIdLocaleMap.get(oldLanguageId);
                if (locale == null || StringsKt__StringsKt.isBlank(locale)) {
                    BaseLogger logger = Logger$Companion.Companion;
                    Severity severity = Severity.Error;
                    if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Failed to get locale for RoleCatalog languageId: [" + oldLanguageId + "]", null);
                    }
                    continue;
                }
                String insertSql = "INSERT INTO " + newTableName + " (id, locale, name, baseUrl, catalogItemSourceType, version, installed) VALUES (?, ?, ?, ?, ?, ?, ?)";
                database.execSQL(insertSql, new Object[]{uuid, locale, name, baseUrl, catalogItemSourceType, version, installed});
            }
        }

        database.execSQL("DROP TABLE IF EXISTS RoleCatalog");
        String renameTableSql = "ALTER TABLE " + newTableName + " RENAME TO RoleCatalog";
        database.execSQL(renameTableSql);
        String createIndexSql = "CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_locale_name` ON `RoleCatalog` (`locale`, `name`)";
        // This fails when two copied rows end up with the same locale and name, for example when
        // two languageIds map to one locale.
        database.execSQL(createIndexSql);
    }

    /**
     * Logs the version range, then runs every table rewrite in one transaction with a single
     * shared locale map.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity severity = Severity.Info;
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Migrating GL database from [" + startVersion + "] to [" + endVersion + "]", null);
        }
        // The map is fetched once, before the transaction, and reused by every helper.
        Map<Integer, String> languageIdLocaleMap = TypesJVMKt.getLanguageIdLocaleMap();
        // If any step throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back every table change.
        db.beginTransaction();
        try {
            migrateDownloadedAudio(db, languageIdLocaleMap);
            migrateDownloadedVideo(db, languageIdLocaleMap);
            migrateDownloadedItem(db, languageIdLocaleMap);
            migrateDownloadedCatalog(db, languageIdLocaleMap);
            migrateDownloadedPdf(db, languageIdLocaleMap);

            // DownloadQueueItem
            db.execSQL("DROP TABLE IF EXISTS DownloadQueueItem");
            // The old queue table was dropped just above, so queued entries are discarded rather
            // than converted. The table is recreated empty with a locale column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadQueueItem` (`id` TEXT NOT NULL, `androidDownloadId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `voiceType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // These two indexes are not unique, so several queue rows may share an
            // androidDownloadId or a locale.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_locale` ON `DownloadQueueItem` (`locale`)");

            // These helpers touch only their own tables, so running them after the queue rebuild
            // does not change their result.
            migrateRoleCatalog(db, languageIdLocaleMap);
            migrateForceCatalogVersion(db, languageIdLocaleMap);
            migrateFtsRemoveQueue(db, languageIdLocaleMap);

            // Reached only when every step above has returned normally.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The versions are kept by Migration and shown in the log line in migrate.
     */
    public GlDatabaseMigration6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
