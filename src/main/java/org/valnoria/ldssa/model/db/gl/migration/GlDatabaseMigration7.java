/*
 * Logs the version range and adds an empty DownloadedMusicXml table keyed by itemId, with a locale
 * and an optional installed version; existing tables and rows are untouched.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

public final class GlDatabaseMigration7 extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity severity = Severity.Info;
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(severity) <= 0) {
            logger.processLog(severity, DefaultsJVMKt.internalDefaultTag, "Migrating GL database from [" + startVersion + "] to [" + endVersion + "]", null);
        }
        // IF NOT EXISTS lets the statement succeed when the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedMusicXml` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))");
    }

    /**
     * The versions go to Migration and appear in the log line.
     */
    public GlDatabaseMigration7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
