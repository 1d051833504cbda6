/*
 * Upgrades the UserData database by rebuilding its views inside one transaction, with no table
 * changes. migrate logs the version step at Info, then hands the database and
 * UserDataDatabase.DATABASE_VIEW_QUERIES to DatabaseUtil.recreateAllViews, and marks the
 * transaction successful only if that call returns; a failure ends the transaction without that
 * mark, so the work is rolled back.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import android.database.SQLException;

import org.dbtools.android.room.util.DatabaseUtil;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase;

public final class UserDataMigration15 extends Migration {

    public UserDataMigration15(int i, int i2) {
        // Migration keeps the two versions as startVersion and endVersion, and both log messages
        // use them.
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        BaseLogger logger = Logger$Companion.Companion;
        String str = "Migrating UserData database from [" + this.startVersion + "] to [" + this.endVersion + "]";
        JvmMutableLoggerConfig jvmMutableLoggerConfig = (JvmMutableLoggerConfig) logger.config;
        // The severity check comes before the call, so the message reaches the logger only when
        // Info is at or above the configured minimum.
        if (jvmMutableLoggerConfig._minSeverity.compareTo(Severity.Info) <= 0) {
            logger.processLog(Severity.Info, DefaultsJVMKt.internalDefaultTag, str, null);
        }
        try {
            supportSQLiteDatabase.beginTransaction();
            try {
                DatabaseUtil.recreateAllViews(supportSQLiteDatabase, UserDataDatabase.DATABASE_VIEW_QUERIES);
                supportSQLiteDatabase.setTransactionSuccessful();
            } finally {
                // Runs on both success and failure; if setTransactionSuccessful was not reached,
                // ending the transaction discards the view changes.
                supportSQLiteDatabase.endTransaction();
            }
        } catch (Exception e) {
            // Only SQLException failures are logged; anything else propagates unchanged
            if (!(e instanceof SQLException)) {
                throw e;
            }
            BaseLogger logger2 = Logger$Companion.Companion;
            String str2 = "Failed to Migrate UserData database from " + this.startVersion + " to " + this.endVersion;
            JvmMutableLoggerConfig jvmMutableLoggerConfig2 = (JvmMutableLoggerConfig) logger2.config;
            if (jvmMutableLoggerConfig2._minSeverity.compareTo(Severity.Error) <= 0) {
                logger2.processLog(Severity.Error, DefaultsJVMKt.internalDefaultTag, str2, e);
            }
            // Rethrowing after logging lets Room see that the upgrade failed instead of treating
            // it as done.
            throw e;
        }
    }
}
