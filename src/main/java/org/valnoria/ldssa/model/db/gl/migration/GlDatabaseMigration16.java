/*
 * Migration that rewrites voiceType values in DownloadQueueItem. Null and 'UNKNOWN' become
 * 'DEFAULT', 'male' becomes 'AUDIO_SPOKEN_MALE' and 'female' becomes 'AUDIO_SPOKEN_FEMALE'. The
 * four updates run in one transaction, and any error is logged at Error and rethrown after the
 * rollback.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

// Normalizes the voiceType values of the DownloadQueueItem table
public final class GlDatabaseMigration16 extends Migration {

    /**
     * Creates Migration between [from] and [to]
     */
    public GlDatabaseMigration16(int from, int to) {
        super(from, to);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String sql;

        BaseLogger logger = Logger$Companion.Companion;
        Severity severity = Severity.Info;
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, DefaultsJVMKt.internalDefaultTag,
                    "Migrating UserData database from [" + startVersion + "] to [" + endVersion + "]", null);
        }

        // The outer try catches failures from beginTransaction as well as from the updates, logs
        // them with both versions, and then rethrows them.
        try {
            database.beginTransaction();
            try {
                // A separate IS NULL update is needed because voiceType = NULL never matches in
                // SQL.
                sql = "UPDATE DownloadQueueItem SET voiceType = 'DEFAULT' WHERE voiceType IS NULL";
                database.execSQL(sql);

                sql = "UPDATE DownloadQueueItem SET voiceType = 'DEFAULT' WHERE voiceType = 'UNKNOWN'";
                database.execSQL(sql);

                // SQLite compares these strings case-sensitively by default, so 'male' matches,
                // but 'Male' or 'MALE' stays as it is.
                sql = "UPDATE DownloadQueueItem SET voiceType = 'AUDIO_SPOKEN_MALE' WHERE voiceType = 'male'";
                database.execSQL(sql);

                sql = "UPDATE DownloadQueueItem SET voiceType = 'AUDIO_SPOKEN_FEMALE' WHERE voiceType = 'female'";
                database.execSQL(sql);

                // Only when this line runs does endTransaction commit; otherwise, the four updates
                // are undone together.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception error) {
            BaseLogger logger2 = Logger$Companion.Companion;
            Severity severity2 = Severity.Error;
            if (((JvmMutableLoggerConfig) logger2.config)._minSeverity.compareTo(severity2) <= 0) {
                logger2.processLog(severity2, DefaultsJVMKt.internalDefaultTag,
                        "Failed to Migrate UserData database from " + startVersion + " to " + endVersion, error);
            }
            throw error;
        }
    }

}
