/*
 * Room migration that rebuilds ItemBadge with two extra NOT NULL text columns, collectionUri and
 * languageNotificationUriType, and keeps the composite key on itemId and collectionId. The drop
 * and the create share one transaction. Any exception ends that transaction without a commit, is
 * logged at Error if it is an SQLException, and is rethrown.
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

public final class UserDataMigration11 extends Migration {

    public UserDataMigration11(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity infoSeverity = Severity.Info;
        // The Info log is skipped entirely when the configured minimum severity is above Info.
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(infoSeverity) <= 0) {
            logger.processLog(infoSeverity, DefaultsJVMKt.internalDefaultTag,
                    _BOUNDARY$$ExternalSyntheticOutline0.m("Migrating UserData database from [", startVersion, "] to [", endVersion, "]"), null);
        }
        try {
            database.beginTransaction();
            try {
                // SQLite's ALTER TABLE cannot add a NOT NULL column without a default, so the
                // table is dropped and recreated instead; every existing badge row is lost.
                database.execSQL("DROP TABLE ItemBadge");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, `collectionUri` TEXT NOT NULL, `languageNotificationUriType` TEXT NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            // Other exception types skip the Error log but are still rethrown below.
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
