/*
 * Room migration that replaces the ItemBadge table with a new schema and adds a
 * LanguageNotification table. Room calls migrate with the database when upgrading across the start
 * and end versions passed to the constructor. Both DDL steps run in one transaction, so a failure
 * leaves neither applied. On failure the exception is logged at Error if it is an SQLException,
 * and it is rethrown to the caller in every case.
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

public final class UserDataMigration10 extends Migration {

    public UserDataMigration10(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity infoSeverity = Severity.Info;
        // The Info message is built and emitted only when the logger's minimum severity is at or
        // below Info.
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(infoSeverity) <= 0) {
            logger.processLog(infoSeverity, DefaultsJVMKt.internalDefaultTag,
                    _BOUNDARY$$ExternalSyntheticOutline0.m("Migrating UserData database from [", startVersion, "] to [", endVersion, "]"), null);
        }
        try {
            database.beginTransaction();
            try {
                // Old ItemBadge rows are discarded, not copied. DROP TABLE has no IF EXISTS, so a
                // database lacking the table fails here and the transaction rolls back.
                database.execSQL("DROP TABLE ItemBadge");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `LanguageNotification` (`locale` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`locale`, `uri`))");
                database.setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached; otherwise
                // both statements are undone.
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
            throw e;
        }
    }
}
