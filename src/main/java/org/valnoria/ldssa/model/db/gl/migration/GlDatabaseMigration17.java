/*
 * Migration that renames the voiceType column to audioType in both DownloadedAudio and
 * DownloadQueueItem. It then maps the DownloadedAudio values 'UNKNOWN', 'MALE' and 'FEMALE' to
 * 'DEFAULT', 'AUDIO_SPOKEN_MALE' and 'AUDIO_SPOKEN_FEMALE'. The renames and updates share one
 * transaction, and an error is logged and rethrown.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

// Renames voiceType to audioType and normalizes the DownloadedAudio audio types
public final class GlDatabaseMigration17 extends Migration {

    /**
     * Creates Migration between [from] and [to]
     */
    public GlDatabaseMigration17(int from, int to) {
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

        try {
            database.beginTransaction();
            try {
                // The renames must come first because the updates below name the audioType column,
                // which does not exist until then.
                sql = "ALTER TABLE DownloadedAudio RENAME voiceType TO audioType";
                database.execSQL(sql);

                // DownloadQueueItem is only renamed here; this migration does not rewrite its
                // values.
                database.execSQL("ALTER TABLE DownloadQueueItem RENAME voiceType TO audioType");

                sql = "UPDATE DownloadedAudio SET audioType = 'DEFAULT' WHERE audioType = 'UNKNOWN'";
                database.execSQL(sql);

                // Matches are case-sensitive, so only an upper-case 'MALE' is changed; a
                // lower-case 'male' would stay as it is.
                sql = "UPDATE DownloadedAudio SET audioType = 'AUDIO_SPOKEN_MALE' WHERE audioType = 'MALE'";
                database.execSQL(sql);

                sql = "UPDATE DownloadedAudio SET audioType = 'AUDIO_SPOKEN_FEMALE' WHERE audioType = 'FEMALE'";
                database.execSQL(sql);

                // The changes are committed only at this point; a failing rename or update rolls
                // all five statements back.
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
            // The exception is rethrown so that the migration fails rather than reporting success.
            throw error;
        }
    }

}
