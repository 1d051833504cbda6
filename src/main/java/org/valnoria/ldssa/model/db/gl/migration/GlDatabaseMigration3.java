/*
 * Migration that adds a nullable last_accessed TEXT column to downloaded_item, downloaded_audio
 * and downloaded_video. All three changes run inside one transaction, so either all three tables
 * gain the column or none do.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

// Adds the last_accessed column to the downloaded item tables
public final class GlDatabaseMigration3 extends Migration {

    /**
     * Creates Migration between [from] and [to]
     */
    public GlDatabaseMigration3(int from, int to) {
        super(from, to);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String sql;

        BaseLogger logger = Logger$Companion.Companion;
        Severity severity = Severity.Info;
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, DefaultsJVMKt.internalDefaultTag,
                    "Migrating GL database from [" + startVersion + "] to [" + endVersion + "]", null);
        }

        database.beginTransaction();
        try {
            // ADD has no IF NOT EXISTS form, so this throws if a table already holds
            // last_accessed; existing rows get NULL in the new column.
            sql = "ALTER TABLE downloaded_item ADD `last_accessed` TEXT";
            database.execSQL(sql);

            sql = "ALTER TABLE downloaded_audio ADD `last_accessed` TEXT";
            database.execSQL(sql);

            sql = "ALTER TABLE downloaded_video ADD `last_accessed` TEXT";
            database.execSQL(sql);

            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful above was not reached, this rolls the changes back.
            // Exceptions then propagate without being logged, because this migration has no catch
            // block.
            database.endTransaction();
        }
    }

}
