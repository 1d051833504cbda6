/*
 * Migration that creates the fts_remove_queue table, keyed by item_id and language_id, after
 * logging an Info line. It runs a single statement without an explicit transaction.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

// Adds the fts_remove_queue table
public final class GlDatabaseMigration2 extends Migration {

    /**
     * Creates Migration between [from] and [to]
     */
    public GlDatabaseMigration2(int from, int to) {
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

        // The composite primary key lets one item_id appear once per language_id; for example,
        // item 'a' with languages 1 and 2 is stored as two rows. IF NOT EXISTS makes a rerun do
        // nothing.
        sql = "CREATE TABLE IF NOT EXISTS fts_remove_queue (" +
                "`item_id` TEXT NOT NULL, " +
                "`language_id` INTEGER NOT NULL, " +
                "PRIMARY KEY(`item_id`, `language_id`)" +
                ")";
        database.execSQL(sql);
    }

}
