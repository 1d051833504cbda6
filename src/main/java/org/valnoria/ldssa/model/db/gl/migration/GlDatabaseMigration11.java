/*
 * Migration that rebuilds MediaPlaybackPosition so that each row gets a random UUID text id. It
 * creates a new table, copies every old row into it, drops the old table, renames the new one and
 * then adds a unique index. All of these steps share one transaction, so a failure rolls
 * everything back, and the error is logged and rethrown.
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

import java.util.UUID;

// Rebuilds the MediaPlaybackPosition table with a UUID text id
public final class GlDatabaseMigration11 extends Migration {

    /**
     * Creates Migration between [from] and [to]
     */
    public GlDatabaseMigration11(int from, int to) {
        super(from, to);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity severity = Severity.Info;
        // The Info line is logged only when the configured minimum severity is Info or lower; a
        // minimum of Warn or Error skips it.
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, DefaultsJVMKt.internalDefaultTag,
                    "Migrating UserData database from [" + startVersion + "] to [" + endVersion + "]", null);
        }

        try {
            // The transaction is begun inside the outer try, so a failure to start it is also
            // logged and rethrown.
            database.beginTransaction();
            try {
                String createTableSql = "CREATE TABLE IF NOT EXISTS `MediaPlaybackPositionNew` (" +
                        "`id` TEXT NOT NULL, " +
                        "`itemId` TEXT NOT NULL, " +
                        "`subitemId` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`mediaId` TEXT NOT NULL, " +
                        "`playbackPosition` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")";
                database.execSQL(createTableSql);

                // the cursor is closed before the old table is dropped
                try (Cursor cursor = database.query("SELECT * FROM MediaPlaybackPosition")) {
                    // Each column index is looked up by name once, before the loop; getColumnIndex
                    // returns -1 for a name the old table lacks.
                    int itemIdColumnIndex = cursor.getColumnIndex("itemId");
                    int subitemIdColumnIndex = cursor.getColumnIndex("subitemId");
                    int typeColumnIndex = cursor.getColumnIndex("type");
                    int mediaIdColumnIndex = cursor.getColumnIndex("mediaId");
                    int playbackPositionColumnIndex = cursor.getColumnIndex("playbackPosition");

                    String createItemSql = "INSERT OR REPLACE INTO MediaPlaybackPositionNew (id, itemId, subitemId, type, mediaId, playbackPosition) VALUES (?, ?, ?, ?, ?, ?)";

                    // When the old table is empty, the loop does nothing, and the empty new table
                    // still replaces the old one.
                    while (cursor.moveToNext()) {
                        // Any id in the old table is never read; every copied row gets a fresh
                        // random UUID string, which is 36 characters long.
                        String idNew = UUID.randomUUID().toString();
                        String itemId = cursor.getString(itemIdColumnIndex);
                        // These are read as text and stored in TEXT columns, so a stored 3 is
                        // copied as '3'.
                        String subitemId = cursor.getString(subitemIdColumnIndex);
                        String type = cursor.getString(typeColumnIndex);
                        String mediaId = cursor.getString(mediaIdColumnIndex);
                        int playbackPosition = cursor.getInt(playbackPositionColumnIndex);

                        // The values are bound as arguments rather than pasted into the SQL, so
                        // quotes inside ids need no escaping.
                        database.execSQL(createItemSql, new Object[]{idNew, itemId, subitemId, type, mediaId, playbackPosition});
                    }
                }

                database.execSQL("DROP TABLE IF EXISTS MediaPlaybackPosition");
                database.execSQL("ALTER TABLE MediaPlaybackPositionNew RENAME TO MediaPlaybackPosition");
                // The index is built after the rename so that it attaches to the final table name;
                // it enforces a unique itemId, subitemId, type and mediaId combination.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MediaPlaybackPosition_itemId_subitemId_type_mediaId` ON `MediaPlaybackPosition` (`itemId`, `subitemId`, `type`, `mediaId`)");

                database.setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; after any
                // exception, it rolls back every step above.
                database.endTransaction();
            }
        } catch (Exception error) {
            BaseLogger logger2 = Logger$Companion.Companion;
            Severity severity2 = Severity.Error;
            if (((JvmMutableLoggerConfig) logger2.config)._minSeverity.compareTo(severity2) <= 0) {
                logger2.processLog(severity2, DefaultsJVMKt.internalDefaultTag,
                        "Failed to Migrate UserData database from " + startVersion + " to " + endVersion, error);
            }
            // Rethrowing the same exception makes Room treat this migration as failed.
            throw error;
        }
    }

}
