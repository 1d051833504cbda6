/*
 * Room migration that adds a nullable imageRenditions text column to the History table inside a
 * transaction, logging the step at Info and any SQLException at Error before rethrowing.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import android.database.SQLException;

public final class UserDataMigration13 extends Migration {

    public UserDataMigration13(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity infoSeverity = Severity.Info;
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(infoSeverity) <= 0) {
            logger.processLog(infoSeverity, DefaultsJVMKt.internalDefaultTag,
                    _BOUNDARY$$ExternalSyntheticOutline0.m("Migrating UserData database from [", startVersion, "] to [", endVersion, "]"), null);
        }
        try {
            database.beginTransaction();
            try {
                // The column allows NULL and has no default, so ALTER TABLE adds it in place:
                // existing History rows keep their data and read NULL for it. Running this a
                // second time fails with a duplicate column error.
                database.execSQL("ALTER TABLE History ADD `imageRenditions` TEXT");
                database.setTransactionSuccessful();
            } finally {
                // If setTransactionSuccessful was not reached, endTransaction rolls the ALTER
                // back.
                database.endTransaction();
            }
        } catch (Exception e) {
            if (e instanceof SQLException) {
                Severity errorSeverity = Severity.Error;
                if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(errorSeverity) <= 0) {
                    logger.processLog(errorSeverity, DefaultsJVMKt.internalDefaultTag,
                            _BOUNDARY$$ExternalSyntheticOutline0.m("Failed to Migrate UserData database from ", startVersion, " to ", endVersion), e);
                }
            }
            // The exception propagates whatever its type; only the logging depends on it being an
            // SQLException.
            throw e;
        }
    }
}
