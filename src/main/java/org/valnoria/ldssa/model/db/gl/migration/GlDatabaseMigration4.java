/*
 * Moves the GL database to a schema with camelCase table and column names, running every step
 * inside one transaction so that a failure leaves the old schema untouched. Most tables are
 * rebuilt: the new table and its indexes are created, the rows are copied from the old snake_case
 * table, and the old table is dropped. The history rows are copied one by one so that their
 * epoch-millisecond time can be turned into ISO-8601 text. The remaining tables are renamed in
 * place, column by column. One new, empty table for PDFs is also created.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

@SuppressWarnings("MagicNumber")
public final class GlDatabaseMigration4 extends Migration {
   /**
    * Room compares the start and end versions passed here with the database's stored version to
    * choose this migration, and the log line below reports them.
    */
   public GlDatabaseMigration4(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public void migrate(SupportSQLiteDatabase db) {
      BaseLogger logger = Logger.Companion;
      String tag = DefaultsJVMKt.internalDefaultTag;
      Severity severity = Severity.Info;
      // The message string is only built when the configured minimum severity is Info or lower.
      if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
         logger.processLog(severity, tag, "Migrating GL database from [" + startVersion + "] to [" + endVersion + "]", null);
      }
      // If any statement below throws, the finally block ends the transaction without it being
      // marked successful, so SQLite rolls back every table created, copied, dropped or renamed so
      // far.
      db.beginTransaction();
      try {
         // START: Adding new tables
         db.execSQL("CREATE TABLE IF NOT EXISTS DownloadedPdf (`itemId` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))");
         // END: Adding new tables

         // START: DownloadQueueItem
         db.execSQL("CREATE TABLE IF NOT EXISTS DownloadQueueItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `androidDownloadId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `voiceType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL)");
         // The indexes exist before the copy, so they are filled as the rows arrive.
         db.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)");
         db.execSQL("CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_languageId` ON `DownloadQueueItem` (`languageId`)");
         // SELECT * copies by column position, so download_queue_item must have exactly these 15
         // columns in this order; a different column count makes the insert throw and the
         // migration roll back.
         db.execSQL("INSERT INTO DownloadQueueItem SELECT * FROM download_queue_item");
         // The old table is dropped only after its rows are in the new one.
         db.execSQL("DROP TABLE IF EXISTS download_queue_item");
         // END: DownloadQueueItem

         // START: DownloadedItem
         db.execSQL("CREATE TABLE IF NOT EXISTS DownloadedItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT)");
         // Because this unique index is created before the copy, two rows in downloaded_item with
         // the same itemId make the insert fail and roll back the whole migration.
         db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)");
         db.execSQL("INSERT INTO DownloadedItem SELECT * FROM downloaded_item;");
         db.execSQL("DROP TABLE IF EXISTS downloaded_item");
         // END: DownloadedItem

         // START: DownloadedCatalog
         db.execSQL("CREATE TABLE IF NOT EXISTS DownloadedCatalog (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT)");
         // Each languageId may appear only once, so a duplicate in downloaded_catalog also aborts
         // the migration.
         db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_languageId` ON `DownloadedCatalog` (`languageId`)");
         db.execSQL("INSERT INTO DownloadedCatalog SELECT * FROM downloaded_catalog");
         db.execSQL("DROP TABLE downloaded_catalog");
         // END: DownloadedCatalog

         // START: RoleCatalog
         db.execSQL("CREATE TABLE IF NOT EXISTS RoleCatalog (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL)");
         // Uniqueness covers the pair, so one language may hold several catalogs as long as their
         // names differ.
         db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_languageId_name` ON `RoleCatalog` (`languageId`, `name`)");
         db.execSQL("INSERT INTO RoleCatalog SELECT * FROM role_catalog");
         db.execSQL("DROP TABLE IF EXISTS role_catalog");
         // END: RoleCatalog

         // START: ForceCatalogVersion
         db.execSQL("CREATE TABLE IF NOT EXISTS ForceCatalogVersion (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageId` INTEGER NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT)");
         // As with RoleCatalog, the (languageId, roleCatalogName) pair must be unique in the
         // copied rows.
         db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ForceCatalogVersion_languageId_roleCatalogName` ON `ForceCatalogVersion` (`languageId`, `roleCatalogName`)");
         db.execSQL("INSERT INTO ForceCatalogVersion SELECT * FROM force_catalog_version");
         db.execSQL("DROP TABLE IF EXISTS force_catalog_version");
         // END: ForceCatalogVersion

         // START: History
         // Copy all rows into a new History table, storing the time as ISO-8601 text
         db.execSQL("ALTER TABLE history RENAME TO history_old");
         // SQLite table names ignore case, so "History" and "history" name the same table; without
         // the rename above, this CREATE would be skipped and the old schema kept.
         db.execSQL("CREATE TABLE IF NOT EXISTS History (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `scrollPosition` INTEGER NOT NULL)");
         // The cursor indexes 0 to 7 follow this SELECT list, not the column order of the old
         // table.
         try (Cursor cursor = db.query("SELECT id, time, title, description, language_id, item_id, subitem_id, scroll_position FROM history_old")) {
            while (cursor.moveToNext()) {
               int id = cursor.getInt(0);
               long epochMilli = cursor.getLong(1);
               String title = cursor.getString(2);
               String description = cursor.getString(3);
               int languageId = cursor.getInt(4);
               String itemId = cursor.getString(5);
               String subitemId = cursor.getString(6);
               int scrollPosition = cursor.getInt(7);

               // The system zone affects only this intermediate value, because ISO_INSTANT prints
               // the instant in UTC with a Z suffix: 0 becomes "1970-01-01T00:00:00Z" and 1500
               // becomes "1970-01-01T00:00:01.500Z".
               OffsetDateTime time = OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMilli), ZoneId.systemDefault());
               @SuppressWarnings("ConstantConditions")
               String dateTimeString = time != null ? DateTimeFormatter.ISO_INSTANT.format(time) : null;

               // The old id is inserted explicitly, so each history row keeps its identifier; the
               // values are bound as arguments rather than spliced into the SQL.
               db.execSQL("INSERT INTO History (id, time, title, description, languageId, itemId, subitemId, scrollPosition) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                          new Object[] { id, dateTimeString, title, description, languageId, itemId, subitemId, scrollPosition });
            }
         }
         // The old table is dropped only once the cursor has been closed and every row copied.
         db.execSQL("DROP TABLE IF EXISTS history_old");
         // END: History

         // START: DownloadedAudio
         db.execSQL("ALTER TABLE downloaded_audio RENAME TO DownloadedAudio");
         // Tables handled by renaming keep their rows and column types where they are; only the
         // table name and each listed column name change.
         db.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN language_id TO languageId");
         db.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN item_id TO itemId");
         db.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN subitem_id TO subitemId");
         db.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN audio_id TO audioId");
         db.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN voice_type TO voiceType");
         db.execSQL("ALTER TABLE DownloadedAudio RENAME COLUMN last_accessed TO lastAccessed");
         // END: DownloadedAudio

         // START: DownloadedVideo
         db.execSQL("ALTER TABLE downloaded_video RENAME TO DownloadedVideo");
         // The video table is renamed the same way, with video_id in place of the audio-specific
         // columns.
         db.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN language_id TO languageId");
         db.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN item_id TO itemId");
         db.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN subitem_id TO subitemId");
         db.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN video_id TO videoId");
         db.execSQL("ALTER TABLE DownloadedVideo RENAME COLUMN last_accessed TO lastAccessed");
         // END: DownloadedVideo

         // START: FtsRemoveQueue
         db.execSQL("ALTER TABLE fts_remove_queue RENAME TO FtsRemoveQueue");
         // Each RENAME COLUMN is a separate statement, and their order does not matter because
         // every one names the table by its new name.
         db.execSQL("ALTER TABLE FtsRemoveQueue RENAME COLUMN item_id TO itemId");
         db.execSQL("ALTER TABLE FtsRemoveQueue RENAME COLUMN language_id TO languageId");
         // END: FtsRemoveQueue

         // START: MediaPlaybackPosition
         db.execSQL("ALTER TABLE media_playback_position RENAME TO MediaPlaybackPosition");
         db.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN item_id TO itemId");
         db.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN subitem_id TO subitemId");
         db.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN media_id TO mediaId");
         db.execSQL("ALTER TABLE MediaPlaybackPosition RENAME COLUMN playback_position TO playbackPosition");
         // END: MediaPlaybackPosition

         // START: TipViewed
         db.execSQL("ALTER TABLE tip_viewed RENAME TO TipViewed");
         // This is the last rename before the transaction is marked successful.
         db.execSQL("ALTER TABLE TipViewed RENAME COLUMN tip_id TO tipId");
         // END: TipViewed

         db.setTransactionSuccessful();

      } finally {
         // The migration commits only if setTransactionSuccessful was reached; otherwise every
         // change is rolled back.
         db.endTransaction();
      }
   }
}
