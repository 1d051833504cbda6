/*
 * Room migration that inserts a SCRIPTURES home screen item into the slot held by the
 * COME_FOLLOW_ME item, pushing that item and every later one down by one. It reads the slot
 * through a cursor and closes it, then runs a shift UPDATE followed by the INSERT. All of this
 * happens in one transaction, so a failure leaves the positions unchanged.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import android.database.SQLException;

import kotlin.io.CloseableKt;

public final class UserDataMigration12 extends Migration {

    public UserDataMigration12(int startVersion, int endVersion) {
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
                Cursor cursor = database.query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME'");
                // Stays -1 when no COME_FOLLOW_ME row exists; if several rows match, the last one
                // read wins.
                int position = -1;
                try {
                    while (cursor.moveToNext()) {
                        position = cursor.getInt(0);
                    }
                } catch (Throwable throwable) {
                    // Closes the cursor without losing the original throwable, then rethrows it so
                    // the transaction is never marked successful.
                    CloseableKt.closeFinally(cursor, throwable);
                    throw throwable;
                }
                // The cursor is closed before the writes that follow.
                CloseableKt.closeFinally(cursor, null);
                // Shifting before inserting keeps positions distinct. Example: with COME_FOLLOW_ME
                // at 2, rows at 2, 3 and beyond become 3, 4 and so on, and SCRIPTURES is then
                // inserted at 2.
                database.execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= " + position);
                database.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('SCRIPTURES', " + position + ", 1)");
                database.setTransactionSuccessful();
            } finally {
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
